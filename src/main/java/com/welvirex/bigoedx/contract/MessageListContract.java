/*
 * The presenter loads messages or refreshes them by id, and the view shows them as
 * QuestionTypeBean items under a title, with a click listener and an empty state.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.QuestionTypeBean;

import java.util.List;

public interface MessageListContract {
    interface Presenter {
        void loadMessages();

        void refresh(String id);
    }

    interface View2 extends BaseView<Presenter> {
        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setTitle(String title);

        void showItems(List<QuestionTypeBean> list);

        void showEmpty();

        void hideEmpty();
    }
}
