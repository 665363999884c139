/*
 * Receives the home-page sections for HomeController. On success it stores the list in homePages,
 * where the group click listener reads it, and shows the list. On error it shows an empty list and
 * leaves homePages unchanged. Both paths hide the loading indicator.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.PaperHomePageBean;
import com.welvirex.bigoedu.entity.Result;

import java.util.ArrayList;
import java.util.List;

class HomePageCallback implements ResultCallback {
    final HomeController presenter;

    HomePageCallback(HomeController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result result) {
        // The unchecked cast relies on HomePageTypeToken having told the API to parse data as a
        // list of PaperHomePageBean.
        presenter.homePages = (List<PaperHomePageBean>) result.data;
        presenter.view.showPaperHome(presenter.homePages);
        presenter.view.hideLoading();
    }

    @Override
    public void error(int code, String msg) {
        presenter.view.showPaperHome(new ArrayList<PaperHomePageBean>());
        presenter.view.hideLoading();
    }
}
