/*
 * Implemented by ExposureTitlePresenter, which forwards each of these to the exposure presenter. A
 * page receives it through TitleView.setListener.
 */
package com.welvirex.bigoedu.mvp.title;

import android.view.View;

/**
 * Actions of a question page whose title floats over the list once the header has scrolled by.
 */
public interface TitlePresenter {

    /**
     * @param listView   view that holds the header
     * @param headerView header whose visibility decides whether the floating title is offered
     */
    void bindHeader(View listView, View headerView);

    void onTitleImageClick();

    void onPullUpClick();
}
