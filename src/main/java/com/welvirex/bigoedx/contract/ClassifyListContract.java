/*
 * The presenter loads or refreshes question-type classifications, and the view takes an item click
 * listener and list wiring, shows the items under a title, and switches between the list, the
 * empty state and loading.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.QuestionTypeBean;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.List;

public interface ClassifyListContract {
    interface Presenter {
        void loadClassify();

        void refresh();
    }

    interface View2 extends BaseView<Presenter> {
        void showEmpty();

        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setListView(ListViewImpl listView);

        void setTitle(String title);

        void showItems(List<QuestionTypeBean> list);

        void hideEmpty();

        void showList();

        void hideList();
    }
}
