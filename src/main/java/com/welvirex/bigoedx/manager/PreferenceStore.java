/*
 * Singleton over one private SharedPreferences file, opened from the application context on first
 * use. Every put goes through one shared Editor and returns the singleton, so calls can chain into
 * commit, which writes synchronously. Until commit runs, getString and getLong still return the
 * old values, with defaults of an empty string and -1.
 */
package com.welvirex.bigoedx.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.welvirex.bigoedx.base.MyApplication;

/**
 * 读取存储的设置、用户数据
 */
public class PreferenceStore
{
	private static PreferenceStore instance;
	private SharedPreferences prefs;
	private Editor editor;

	public static PreferenceStore getInstance()
	{
		if (instance == null)
		{
			instance = new PreferenceStore(MyApplication.getAppContext());
		}
		return instance;
	}

	public PreferenceStore putLong(String key, Long value)
	{
		editor.putLong(key, value);
		// The static instance is the same object as this, because the constructor is private and
		// only getInstance calls it.
		return instance;
	}

	public PreferenceStore putString(String key, String value)
	{
		editor.putString(key, value);
		return instance;
	}

	public Long getLong(String key)
	{
		return prefs.getLong(key, -1l);
	}

	public String getString(String key)
	{
		return prefs.getString(key, "");
	}

	public void commit()
	{
		editor.commit();
	}

	private PreferenceStore(Context context)
	{
		prefs = context.getSharedPreferences("juyuanedu_sp", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
}
