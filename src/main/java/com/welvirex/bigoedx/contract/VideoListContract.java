/*
 * Video course list: the presenter loads or refreshes videos. The view tracks a page index, takes
 * scroll, click and long-press listeners, and shows a title, subtitle and hint. It renders
 * HomeCourseItem entries, receiving an adapter-level click listener together with the list, and
 * toggles the list and the empty state.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AbsListView;
import android.widget.AdapterView;

import com.welvirex.bigoedx.adapter.HomeCourseAdapter;
import com.welvirex.bigoedx.entity.HomeCourseItem;

import java.util.List;

public interface VideoListContract {
    interface Presenter {
        void loadVideos();

        void refresh();
    }

    interface View2 extends BaseView<Presenter> {
        void setPageIndex(int index);

        void setOnScrollListener(AbsListView.OnScrollListener listener);

        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setTitle(String title);

        void showItems(List<HomeCourseItem> list, HomeCourseAdapter.OnItemClickListener adapterListener);

        void setOnItemLongClickListener(AdapterView.OnItemClickListener listener);

        void setSubtitle(String s);

        void setHint(String hint);

        void showEmpty();

        void hideEmpty();

        void showList();

        void hideList();
    }
}
