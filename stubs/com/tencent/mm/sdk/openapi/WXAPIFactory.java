/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served); WeChat is not installed here, so
 * no login or payment ever happens.
 * This class: makes the IWXAPI, which answers that WeChat is not installed and sends no request.
 * It hands a pay answer that reaches the app's entry activity (the extras PayResp.toBundle
 * writes, as the WeChat app would send them) to the handler. Only a test may have it answer as
 * installed (setInstalledForTest); a payment request then comes back unpaid, the way the WeChat
 * app answers one that was not paid: WeChat Pay's error answer to <package>.wxapi.WXPayEntryActivity.
 * A login request comes back refused (a SendAuth.Resp with ERR_AUTH_DENIED) to
 * <package>.wxapi.WXEntryActivity.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {

    private static volatile boolean installedForTest;

    private WXAPIFactory() {
    }

    /**
     * For tests only: whether WeChat answers as installed (default false). It still pays nothing.
     */
    public static void setInstalledForTest(boolean installed) {
        installedForTest = installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are ignored here, while the SDK keeps the appId and, when
        // asked, checks WeChat's signature.
        return new NotInstalledApi(context.getApplicationContext());
    }

    private static final class NotInstalledApi implements IWXAPI {
        private final Context context;

        NotInstalledApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always false here, even after setInstalledForTest(true), where the SDK returns true
            // once the app is registered.
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installedForTest;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            String entry;
            if (installedForTest && req instanceof PayReq) {
                PayResp payResp = new PayResp();
                payResp.errCode = BaseResp.ErrCode.ERR_COMM;
                payResp.errStr = "WeChat Pay is not available";
                payResp.prepayId = ((PayReq) req).prepayId;
                resp = payResp;
                entry = ".wxapi.WXPayEntryActivity";
            } else if (installedForTest && req instanceof SendAuth.Req) {
                resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
                resp.errStr = "WeChat sign-in is not available";
                entry = ".wxapi.WXEntryActivity";
            } else {
                return false;
            }
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            final Intent answer = new Intent()
                    .setClassName(context, context.getPackageName() + entry)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtras(extras);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(answer);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Any intent whose extras carry a known command type is taken here, with no check that
            // it came from WeChat, which the SDK makes before handing anything on.
            Bundle extras = intent == null ? null : intent.getExtras();
            int type = extras == null ? 0 : extras.getInt("_wxapi_command_type");
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                resp = new PayResp();
            } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                resp = new SendAuth.Resp();
            } else {
                return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
