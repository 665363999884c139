/*
 * Handles the server's reply to the WeChat login request that WXEntryActivity starts, and each
 * branch ends by hiding the loading view and finishing that activity. A failure, or a reply
 * without data, shows a login-failed toast. A user whose permission is "0" gets a no-permission
 * toast and notifyTertiary fires. Any other user is marked logged in, saved through the activity,
 * and notifyPrimary fires.
 */
package com.welvirex.bigoedx.wxapi;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.manager.ListenerDispatcher;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.UserInfo;
import com.welvirex.bigoedx.util.ToastUtils;

class LoginCallback implements ResultCallback {

        LoginCallback(WXEntryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(int code, String message) {

            activity.hideLoading();
            ToastUtils.showToast(activity.getResources().getString(R.string.weixin_login_login_failed));
            activity.finish();

        }

        @Override
        public void onSuccess(ApiResponse response) {

            // A reply with no data is handled exactly like a transport failure.
            if (response.data == null) {

                activity.hideLoading();
                ToastUtils.showToast(activity.getResources().getString(R.string.weixin_login_login_failed));
                activity.finish();

                return;
            } else {
                UserInfo userInfo = (UserInfo) response.data;

                // "0" means the account has no permission to log in
                if (userInfo.getPermission().equals("0")) {

                    activity.hideLoading();
                    ToastUtils.showToastRes(R.string.login_failed_not_permission);
                    ListenerDispatcher.notifyTertiary();

                    activity.finish();

                } else {

                    UserSession.getInstance().setLoggedIn(true);

                    activity.saveLoginInfo(userInfo);
                    // Listeners are notified only after saveLoginInfo has committed the
                    // credentials.
                    ListenerDispatcher.notifyPrimary();

                    activity.hideLoading();
                    activity.finish();

                }
            }
        }

        /**
         * Owning activity, whose loading view and lifecycle this callback drives; the reference
         * keeps it reachable until the request completes.
         */
        final WXEntryActivity activity;

    }
