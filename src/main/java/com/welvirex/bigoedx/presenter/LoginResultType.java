/*
 * Gson type token for ApiResponse<LoginUser>, so the phoneRegist data arrives as the LoginUser
 * that LoginCallback2 casts it to.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.LoginUser;
import com.google.gson.reflect.TypeToken;

class LoginResultType extends TypeToken<ApiResponse<LoginUser>>
{
  final LoginPresenter2 presenter;

  LoginResultType(LoginPresenter2 loginPresenter2)
  {
    presenter = loginPresenter2;
  }
}
