/*
 * Handles the server's reply to the WeChat login request sent from WXEntryActivity, and every
 * outcome hides the loading view and finishes that activity. A null payload or an error reply
 * shows the login-failed toast. A payload whose status is "0" shows a no-permission toast and
 * calls LifecycleDispatcher.notifyDestroy. Any other status marks the session logged in, saves the
 * user fields through the activity and calls notifyCreate.
 */
package com.welvirex.bigoedu.wxapi;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.WeixinBean;
import com.welvirex.bigoedu.util.ToastUtil;

class LoginCallback implements ResultCallback {
    final WXEntryActivity activity;

    LoginCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Result result) {
        if (result.data == null) {
            activity.hideLoading();
            ToastUtil.show(activity.getResources().getString(R.string.weixin_login_login_failed));
            activity.finish();
        } else {
            WeixinBean weixinBean = (WeixinBean) result.data;
            if(weixinBean.getStatus().equals("0")){
                activity.hideLoading();
                ToastUtil.show(R.string.login_failed_not_permission);
                LifecycleDispatcher.notifyDestroy();
                activity.finish();
            }else{
                // The logged-in flag is set before saveUserInfo and notifyCreate run, so anything
                // reacting to notifyCreate already sees it set and the saved fields written.
                UserSession.getInstance().setLoggedIn(true);
                activity.saveUserInfo(weixinBean);
                LifecycleDispatcher.notifyCreate();
                activity.hideLoading();
                activity.finish();
            }
        }
    }

    @Override
    public void error(int errCode, String errMsg) {
        activity.hideLoading();
        ToastUtil.show(activity.getResources().getString(R.string.weixin_login_login_failed));
        activity.finish();
    }
}
