/*
 * Detail screen for a paper classification: the presenter loads the detail and deletes questions
 * by question id. The view shows the entries either as plain detail beans or as key-value tagged
 * rows, with a title, a subtitle and empty, list and error states.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.KeyValueBean;
import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.List;

public interface PaperClassifyDetailContract {
    interface Presenter {
        void loadDetail();

        void onDelete(String question_id);
    }

    interface View2 extends BaseView<Presenter> {
        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setListView(ListViewImpl listView);

        void setTitle(String title);

        void showItems(List<PaperClassfyDetailBean> list);

        void setSubtitle(String string);

        void showItemsWithTag(List<KeyValueBean> list);

        void showEmpty();

        void hideEmpty();

        void showList();

        void hideList();

        void showError();
    }
}
