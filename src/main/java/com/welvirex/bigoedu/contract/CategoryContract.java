/*
 * Connects the two-list category screen to its presenter. The view gets the presenter and one
 * shared item-click listener through setters, and start takes the classify id to load. Each side
 * is filled through its own setter, so the right list can be refilled without touching the left.
 */
package com.welvirex.bigoedu.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedu.entity.AllPaperClassfyBean;

import java.util.List;

/**
 * Paper categories in two lists (PaperFirstClassfyActivity, CategoryController): the left list's
 * selection decides what the right list shows.
 */
public interface CategoryContract {
    interface CategoryPresenter {
        void start(String classifyId);
    }

    interface CategoryView {
        void setPresenter(CategoryPresenter presenter);

        void setItemClickListener(AdapterView.OnItemClickListener clickListener);

        void setLeftItems(List<AllPaperClassfyBean> data);

        void setRightItems(List<AllPaperClassfyBean> data);

        void showLoading();

        void hideLoading();
    }
}
