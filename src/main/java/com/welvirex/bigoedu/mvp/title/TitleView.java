/*
 * Default methods turn ViewExposureContract.View calls into the page's own title methods, so a
 * page implements only the abstract ones. The expanded state shows the title views and the
 * collapsed state hides them; the floating view is the title image. setPresenter does not keep the
 * exposure presenter itself. Instead it hands the page an ExposureTitlePresenter that wraps it, so
 * the page's title clicks reach bind, expand and collapse.
 */
package com.welvirex.bigoedu.mvp.title;

import android.view.View;
import android.widget.AbsListView;

import com.welvirex.bigoedu.contract.ViewExposureContract;

/**
 * A question page with a floating title. It is driven by ViewExposurePresenter, so it is also a
 * {@link ViewExposureContract.View}: the presenter's calls are passed on to the methods below, and
 * the presenter reaches the page as its TitlePresenter (title image click expands, pull-up click
 * collapses).
 */
public interface TitleView extends ViewExposureContract.View {

    /**
     * Page lifecycle calls, which do not go through the exposure presenter.
     */
    void onPageSelected();

    void onPageDeselected();

    void setListener(TitlePresenter listener);

    void setOnTouchListener(View.OnTouchListener onTouchListener);

    void setOnScrollListener(AbsListView.OnScrollListener onScrollListener);

    /**
     * Shows the floating title text with its pull-up image.
     */
    void showTitleViews();

    void hideTitleViews();

    /**
     * Shows the image that opens the floating title.
     */
    void showTitleImage();

    void hideTitleImage();

    @Override
    default void setPresenter(ViewExposureContract.Presenter presenter) {
        // Each call builds a new wrapper around the given presenter.
        setListener(new ExposureTitlePresenter(presenter));
    }

    @Override
    default void showExpanded() {
        showTitleViews();
    }

    @Override
    default void showCollapsed() {
        hideTitleViews();
    }

    @Override
    default void showFloatingView() {
        showTitleImage();
    }

    @Override
    default void hideFloatingView() {
        hideTitleImage();
    }
}
