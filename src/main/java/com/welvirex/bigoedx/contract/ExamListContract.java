/*
 * The presenter loads or refreshes exams, and the view gets a title, list wiring and a click
 * listener, renders CollectionItem entries, and toggles between the list, the empty state and
 * loading.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.CollectionItem;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.List;

public interface ExamListContract {
    interface Presenter {
        void loadExams();

        void refresh();
    }

    interface View2 extends BaseView<Presenter> {
        void showEmpty();

        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setListView(ListViewImpl listView);

        void setTitle(String title);

        void showItems(List<CollectionItem> list);

        void hideEmpty();

        void showList();

        void hideList();
    }
}
