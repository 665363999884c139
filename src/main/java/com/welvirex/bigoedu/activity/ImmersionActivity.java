/*
 * Base activity whose onCreate only removes the window title bar; this must happen before any
 * setContentView that runs after the super call.
 */
package com.welvirex.bigoedu.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

public class ImmersionActivity extends Activity {

	private int themeColor = Color.parseColor("#4ede91");
	private String layoutTypeKey = "type_layout";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

}
