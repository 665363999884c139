/*
 * Receives WeChat pay results through the shared IWXAPI and turns them into a PayResultActivity
 * launch. onCreate and onNewIntent both pass their intent to the SDK, which calls onResp, and only
 * pay-command responses are acted on. Codes -2 and -1 open the result screen with pay_code "7000".
 * Code 0 first finishes any open CommonBuyActivity, then opens it with "9000" plus course and
 * order values. Each handled code finishes this activity; other codes leave it open.
 */
package com.welvirex.bigoedu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welvirex.bigoedu.activity.PayResultActivity;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.viewimpl.CommonBuyActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = MyApplication.getInstance().getWxApi();
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
			case -2:
				startActivity(new Intent(WXPayEntryActivity.this, PayResultActivity.class).putExtra("pay_code", "7000"));
				finish();
				break;
			case -1:
				startActivity(new Intent(WXPayEntryActivity.this, PayResultActivity.class).putExtra("pay_code", "7000"));
				finish();
				break;
			case 0:
				if (null != CommonBuyActivity.instance) {
					CommonBuyActivity.instance.finish();
				}
				// course_id and order_type take whatever UserSession returns from getRealName and
				// getHeadImage at this moment.
				startActivity(new Intent(WXPayEntryActivity.this, PayResultActivity.class)
						.putExtra("pay_code", "9000").putExtra("course_id", UserSession.getInstance().getRealName())
						.putExtra("order_type", UserSession.getInstance().getHeadImage()));
				finish();
				break;
			default:
				break;
			}
		}
	}
}
