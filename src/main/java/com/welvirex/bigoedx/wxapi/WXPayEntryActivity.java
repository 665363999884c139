/*
 * Receives WeChat payment results through the shared IWXAPI and turns them into a
 * PayResultActivity launch. A success closes any open CommonBuyActivity and passes pay_code "9000"
 * with the course id and order type from UserSession. An error (-1) or a cancel (-2) both pass
 * "7000". Other response types or codes start nothing and leave this activity open.
 */
package com.welvirex.bigoedx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welvirex.bigoedx.activity.PayResultActivity;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.viewimpl.CommonBuyActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = MyApplication.getInstance().getWxApi();
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Lets a reused instance process the new result the same way onCreate does.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; other response types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    // 支付成功
                    if (CommonBuyActivity.instance != null) {
                        CommonBuyActivity.instance.finish();
                    }
                    // Course id and order type are read from UserSession at this moment, so they
                    // reflect what was stored there before the payment began.
                    startActivity(new Intent(WXPayEntryActivity.this, PayResultActivity.class)
                            .putExtra("pay_code", "9000")
                            .putExtra("course_id", UserSession.getInstance().getCourseId())
                            .putExtra("order_type", UserSession.getInstance().getOrderType()));
                    finish();
                    break;
                // A general error maps to the same "7000" code as a cancel, so PayResultActivity
                // cannot tell them apart.
                case -1:
                    startActivity(new Intent(WXPayEntryActivity.this, PayResultActivity.class)
                            .putExtra("pay_code", "7000"));
                    finish();
                    break;
                case -2:
                    // 取消支付
                    startActivity(new Intent(WXPayEntryActivity.this, PayResultActivity.class)
                            .putExtra("pay_code", "7000"));
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    private IWXAPI wxApi;
}
