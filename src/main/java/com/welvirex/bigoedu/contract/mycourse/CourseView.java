/*
 * My-course screen as its presenter drives it. A header shows either the user's name, head image
 * and learning record, or the logged-out prompts. Below it is a paged course list with empty and
 * loading states. The presenter installs the scroll, row and dismiss listeners, and turns scroll
 * distance into the title's alpha.
 */
package com.welvirex.bigoedu.contract.mycourse;

import android.widget.AbsListView;

import com.welvirex.bigoedu.adapter.MyCourseAdapter;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.CourseContract;
import com.welvirex.bigoedu.entity.MyCourseBean;

import java.util.List;

public interface CourseView {
    void setPresenter(CourseContract.CoursePresenter presenter);

    void setListViewImpl(DismissCallback implement);

    /**
     * Row actions arrive through the adapter's OnRemoveListener type.
     */
    void setItemClickListener(MyCourseAdapter.OnRemoveListener listener);

    void setOnScrollListener(AbsListView.OnScrollListener listener);

    /**
     * Fades the title in by the list's scroll distance in pixels.
     */
    void setTitleAlpha(int distanceY);

    void setUserName(String name);

    void setHeadImage(String url);

    void showUserName();

    void hideUserName();

    void showRecord();

    void hideRecord();

    void showNotLoginText();

    void hideNotLoginText();

    void showLogRegText();

    void hideLogRegText();

    /**
     * These values arrive as text that is ready to show.
     */
    void setLastLearnDay(String day);

    void setTotalCount(String count);

    void showCourses(List<MyCourseBean> list);

    void showEmptyView();

    void hideEmptyView();

    void showLoading();

    void hideLoading();

    /**
     * Called when a page was full, so more may follow.
     */
    void hideListLoadingView();

    /**
     * Called when the last page has been loaded.
     */
    void showListLoading();

    void startLoginActivity();
}
