/*
 * Sends coupon checks and order creation to the server through ApiClient.postApi, with results
 * delivered only to the ResultCallback.
 */
package com.welvirex.bigoedx.api;

import com.welvirex.bigoedx.api2.ApiClient;
import com.welvirex.bigoedx.api2.ResultCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class OrderApi {

    private static OrderApi instance;

    public static OrderApi getInstance() {
        if (instance == null) {
            instance = new OrderApi();
        }
        return instance;
    }

    /**
     * Checks one coupon against a single item. All three values are passed raw, without URL
     * encoding.
     */
    public void checkCoupon(String coupon,String goods_id,String goods_type, Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("coupon",coupon);
        mapParmas.put("goods_id",goods_id);
        mapParmas.put("goods_type",goods_type);
        ApiClient.postApi(mapParmas,"Coupon/checkCoupon?",type,callback);
    }

    public void setOrder(Map<String, String> mapParmas,Type type, ResultCallback callback) {
        // Forwards the caller's own map, not a copy, so the caller decides every key the order
        // carries.
        ApiClient.postApi(mapParmas,"Order/setOrder?",type,callback);
    }

}
