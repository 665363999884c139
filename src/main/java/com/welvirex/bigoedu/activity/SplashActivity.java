/*
 * Opens MainActivity and closes itself when the stored "new_user" preference is true. When it is
 * false, onCreate sets no layout and starts nothing.
 */
package com.welvirex.bigoedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welvirex.bigoedu.MainActivity;
import com.welvirex.bigoedu.manager.PreferenceHelper;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean newUserFirstIn = PreferenceHelper.getInstance().getBoolean("new_user");
        if (newUserFirstIn) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
