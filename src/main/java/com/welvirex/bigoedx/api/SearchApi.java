/*
 * Groups search, code-scanning, version-lookup and image-loading calls, each delegated to a static
 * ApiClient method. getVersion goes through getApi and the request calls through postApi.
 * loadBitmap uses a BitmapCallback instead of a ResultCallback.
 */
package com.welvirex.bigoedx.api;

import com.welvirex.bigoedx.api2.ApiClient;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class SearchApi {
    private static SearchApi instance;

    public static SearchApi getInstance() {
        if (instance == null) {
            instance = new SearchApi();
        }
        return instance;
    }


    public void loadBitmap(String imgUrl, BitmapCallback callback){
        // Passes the URL straight to ApiClient.getBitmap without checking or encoding it here.
        ApiClient.getBitmap(imgUrl,callback);
    }

    public void requestBaseList(String page, String page_size,Type type, ResultCallback callback) {
        HashMap<String, String> mapParams = new HashMap<>();
        ApiClient.postApi(mapParams, "", type, callback);
    }

    public void scanCode(String code,Type type,ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("code",code);
        ApiClient.postApi(mapParmas,"Search/scanCode?",type,callback);
    }

    public void getVersion( Type type,ResultCallback callback) {
        HashMap<String, String> mapParams = new HashMap<>();
        ApiClient.getApi(mapParams, "Config/getVersion?", type, callback);
    }

    public void searchSystem(String key, Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        try {
            // The key is UTF-8 URL-encoded, so "c++ io" becomes "c%2B%2B+io".
            mapParmas.put("key",URLEncoder.encode(key,"utf-8"));
        } catch (Exception e) {
            // If encoding throws, as it does for a null key, the raw value is stored instead so
            // the key entry is still present.
            mapParmas.put("key",key);
        }
        ApiClient.postApi(mapParmas,"Search/system?",type,callback);
    }
}
