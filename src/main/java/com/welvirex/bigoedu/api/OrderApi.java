/*
 * Sends coupon checks and order creation through HttpRequest.request, using a lazily created
 * shared instance.
 */
package com.welvirex.bigoedu.api;

import com.welvirex.bigoedu.api.http.HttpRequest;
import com.welvirex.bigoedu.api.callback.ResultCallback;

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
	
	public void checkCoupon(String coupon, String goodsId, String goodsType, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("coupon", coupon);
		params.put("goods_id", goodsId);
		params.put("goods_type", goodsType);
		HttpRequest.request(params, "Coupon/checkCoupon?" , type, callback);
	}
	
	/**
	 * The caller's map is passed on unchanged and nothing is added to it, so the caller has to put
	 * in every order field.
	 */
	public void setOrder(Map<String, String> params, Type type, ResultCallback callback) {
		HttpRequest.request(params, "Order/setOrder?" , type, callback);
	}
}
