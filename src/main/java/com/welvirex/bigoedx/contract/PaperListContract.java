/*
 * Paged paper list: the presenter loads, refreshes, loads more and searches, and the view takes
 * click and long-click listeners plus list wiring. The view shows CourseItem entries under a title
 * and toggles the list, the empty state and a load-more footer.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.CourseItem;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.List;

public interface PaperListContract {
    interface Presenter {
        void loadPapers();

        void refresh();

        void loadMore();

        void search();
    }

    interface View2 extends BaseView<Presenter> {
        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener);

        void setListView(ListViewImpl listView);

        void setTitle(String title);

        void showItems(List<CourseItem> list);

        void showEmpty();

        void hideEmpty();

        void showList();

        void hideList();

        void showLoadMore();

        void hideLoadMore();
    }
}
