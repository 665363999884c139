/*
 * Adapter from TitlePresenter to ViewExposureContract.Presenter. TitleView.setPresenter wraps the
 * exposure presenter in it, and each title action is forwarded one to one: the header binding goes
 * to bind, the title image click to expand and the pull-up click to collapse.
 */
package com.welvirex.bigoedu.mvp.title;

import android.view.View;

import com.welvirex.bigoedu.contract.ViewExposureContract;

/**
 * Hands a page's title actions to its ViewExposureContract presenter.
 */
final class ExposureTitlePresenter implements TitlePresenter {
    private final ViewExposureContract.Presenter presenter;

    ExposureTitlePresenter(ViewExposureContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindHeader(View listView, View headerView) {
        presenter.bind(listView, headerView);
    }

    @Override
    public void onTitleImageClick() {
        presenter.expand();
    }

    @Override
    public void onPullUpClick() {
        presenter.collapse();
    }
}
