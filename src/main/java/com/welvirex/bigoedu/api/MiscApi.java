/*
 * Groups small one-off calls: bitmap loading, a scan-code lookup, a version check, a system search
 * and a request to the empty path. Each request method builds its own HashMap and makes a single
 * HttpRequest call. loadImage instead passes the URL directly to HttpRequest.loadBitmap with an
 * okhttp BitmapCallback.
 */
package com.welvirex.bigoedu.api;

import com.welvirex.bigoedu.api.http.HttpRequest;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MiscApi {
	private static MiscApi instance;
	
	public static MiscApi getInstance() {
		if (instance == null) {
            instance = new MiscApi();
        }
        return instance;
	}
	
	public void loadImage(String url, BitmapCallback callback) {
		HttpRequest.loadBitmap(url, callback);
	}
	
	/**
	 * Sends the feedback text (tag) and the contact (spm) to the empty path.
	 */
	public void fetchRoot(String tag, String spm, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tag", tag);
		params.put("spm", spm);
		HttpRequest.request(params, "", type, callback);
	}
	
	public void scanCode(String code, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("code", code);
		HttpRequest.request(params, "Search/scanCode?", type, callback);
	}
	
	public void getVersion(Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		// The only call in this class that goes through requestNoAuth.
		HttpRequest.requestNoAuth(params, "Config/getVersion?", type, callback);
	}
	
	public void searchSystem(String key, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			// If encoding throws, the raw key is stored instead. The request therefore always
			// carries a key entry, and that entry is null when key is null.
			params.put("key", URLEncoder.encode(key,"utf-8"));
		} catch(Exception ex) {
			params.put("key", key);
		}
		HttpRequest.request(params, "Search/system?", type, callback);
	}
}
