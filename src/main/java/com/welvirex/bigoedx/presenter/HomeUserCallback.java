/*
 * Shows the user's learning times on the home view. On success it caches the values from the
 * response in UserSession and displays them. On failure it displays the values UserSession already
 * holds.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.entity.AnswerHintBean;
import com.welvirex.bigoedx.entity.ApiResponse;

class HomeUserCallback implements ResultCallback {
    final HomePresenter presenter;

    HomeUserCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.showLastLearnTime(UserSession.getInstance().getLastLearnTime());
        presenter.view.showTotalLearnTime(UserSession.getInstance().getTotalLearnTime());
    }

    @Override
    public void onSuccess(ApiResponse response) {
        AnswerHintBean bean = (AnswerHintBean) response.data;
        if (bean != null) {
            // answerText is stored as the total learn time and answerKey as the last learn time; a
            // null bean leaves both the cache and the view untouched.
            UserSession.getInstance().setTotalLearnTime(bean.getAnswerText());
            UserSession.getInstance().setLastLearnTime(bean.getAnswerKey());
            presenter.view.showLastLearnTime(bean.getAnswerKey());
            presenter.view.showTotalLearnTime(bean.getAnswerText());
        }
    }
}
