/*
 * Handles the scan-code reply for CouponPresenter. An enterprise flagged as system is stored as
 * the current one in EnterpriseStore, UserSession and the database, and error data is cleared. The
 * user then goes to the main screen, first through the logout request when logged in.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.EnterpriseStore;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.EnterPriseInfo;
import com.welvirex.bigoedu.entity.Result;

class EnterpriseInfoCallback implements ResultCallback {
    final CouponPresenter presenter;

    EnterpriseInfoCallback(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result result) {
        EnterPriseInfo info = (EnterPriseInfo) result.data;
        // Only "1" and "0" are handled; any other value makes no view call, so the loading view
        // stays shown.
        if (info.getIs_system().equals("1")) {
            EnterpriseStore.getInstance().setEnterpriseCode(info.getCode());
            EnterpriseStore.getInstance().setEnterpriseName(info.getName());
            // deleteEnterPriseInfo runs for this code before info.save() stores the reply's entry.
            ErrorDbManager.getInstance().deleteEnterPriseInfo(info.getCode());
            UserSession.getInstance().setSchool(info.getCode());
            UserSession.getInstance().setUserClass(info.getName());
            info.save();
            ErrorDbManager.getInstance().clearErrorData();
            // When logged in, the loading view stays up here, and EnterpriseListCallback hides it
            // once the logout request returns.
            if (UserSession.getInstance().isLoggedIn()) {
                presenter.loadEnterpriseList();
                return;
            }
            presenter.view.hideLoading();
            presenter.view.navigateToMain();
        } else if (info.getIs_system().equals("0")) {
            presenter.view.hideLoading();
            presenter.view.showQrcodeError();
        }
    }

    @Override
    public void error(int code, String msg) {
        presenter.view.hideLoading();
    }
}
