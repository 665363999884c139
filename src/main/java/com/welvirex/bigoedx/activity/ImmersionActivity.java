/*
 * Base activity that removes the window title bar in onCreate. Its two fields are set at
 * construction and are not read in this class.
 */
package com.welvirex.bigoedx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

public class ImmersionActivity extends Activity {
    private int statusBarColor = Color.parseColor("#4ede91");
    private String layoutTypeKey = "type_layout";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android only accepts window features before content is set, so any subclass must call
        // setContentView after this super call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
