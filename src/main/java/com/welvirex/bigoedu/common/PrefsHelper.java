/*
 * Wraps one private SharedPreferences file in a lazily created singleton built from the
 * application context. Both put methods write to one shared editor and return the singleton for
 * chaining. Nothing reaches storage until commit(), which also writes any puts other callers left
 * pending. Missing keys read as -1 from getLong and as an empty string from getString.
 */
package com.welvirex.bigoedu.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvirex.bigoedu.base.MyApplication;

public class PrefsHelper {

    private static PrefsHelper instance;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("juyuanedu_sp",
                Context.MODE_PRIVATE);

        editor = preferences.edit();
    }

    public static PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper(MyApplication.getContext());
        }

        return instance;
    }

    public PrefsHelper putLong(String key, Long value) {

        editor.putLong(key, value);

        return instance;
    }

    public PrefsHelper putString(String key, String value) {

        editor.putString(key, value);

        return instance;
    }

    public Long getLong(String key) {
        return preferences.getLong(key, -1L);
    }

    public String getString(String key) {

        return preferences.getString(key, "");

    }

    public void commit() {
        editor.commit();
    }


}
