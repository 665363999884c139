/*
 * Completes the final registration request sent by LoginPresenter2.requestLogin. If the returned
 * user's login permission is "0", it shows a refusal and broadcasts notifyLoginDenied without
 * saving anything. Any other user has the server message shown, the session saved through
 * saveUserSession, and notifyLogin broadcast. A null user only hides loading.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.manager.ListenerDispatcher;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.LoginUser;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.util.ToastUtils;

class LoginCallback2 implements ResultCallback
{
  final LoginPresenter2 presenter;

  LoginCallback2(LoginPresenter2 loginPresenter2)
  {
    presenter = loginPresenter2;
  }

  @Override
  public void onSuccess(ApiResponse apiResponse)
  {
    presenter.view.hideLoading();
    // The cast relies on LoginResultType asking Gson for ApiResponse<LoginUser>.
    LoginUser loginUser = (LoginUser) apiResponse.data;
    if (loginUser != null) {
      if (loginUser.getLoginPermission().equals("0")) {//0为禁止登陆.
        ToastUtils.showToastRes(R.string.login_failed_not_permission);
        ListenerDispatcher.notifyLoginDenied();
        return;
      } else {
        ToastUtils.showToast(apiResponse.msg);
        // Saving comes before the notifyLogin broadcast, so the login flag and token are already
        // stored when it is sent.
        presenter.saveUserSession((LoginUser)apiResponse.data);
        ListenerDispatcher.notifyLogin();
      }
    }
  }

  @Override
  public void onFailure(int statusCode, String errorMessage)
  {
    presenter.view.hideLoading();
    ToastUtils.showToast(errorMessage);
  }
}
