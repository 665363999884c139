/*
 * Sends account requests: phone login and registration, WeChat login, logout, password reset, user
 * info and punch sign-in. Each method builds a new HashMap, fills it with the phone, code and
 * password values it takes, and makes one HttpRequest.request call; none of them uses
 * requestNoAuth. Registration and reset each have separate calls to get a code, check it and
 * submit it. The class keeps no state between these calls, so their order is up to the caller.
 */
package com.welvirex.bigoedu.api;

import com.welvirex.bigoedu.api.http.HttpRequest;
import com.welvirex.bigoedu.api.callback.ResultCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class UserApi {
	private static UserApi instance;
	
	/**
	 * Both null checks test the same field with nothing in between, so the instance is created on
	 * the first call and reused after that.
	 */
	public static UserApi getInstance() {
		if (instance == null) {
	        if (instance == null) {
	            instance = new UserApi();
	        }
        }
        return instance;
	}
	
	/**
	 * Sends the same phone and code keys as checkRegPhoneCode, plus the password.
	 */
	public void phoneRegister(String phone, String password, String code, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("code", code);
		params.put("password", password);
		// The user/ paths start in lowercase, unlike the capitalised paths in the other API
		// classes, and are sent exactly as written here.
		HttpRequest.request(params, "user/phoneRegist?", type, callback);
	}
	
	public void checkRegPhoneCode(String phone, String code, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("code", code);
		HttpRequest.request(params, "user/checkRegPhoneCode?", type, callback);
	}
	
	public void weChatLogin(String code, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
        params.put("code", code);
        HttpRequest.request(params, "user/weChatLogin?" , type, callback);
	}
	
	/**
	 * logout, getUserInfo and punchSign send an empty map, so they carry no parameters of their
	 * own.
	 */
	public void logout(Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
        HttpRequest.request(params, "user/logout?" , type, callback);
	}
	
	/**
	 * verifyCode is sent under the key code, the same key that checkResetPwdCode and the
	 * registration calls use.
	 */
	public void resetPassword(String phone, String verifyCode, String password, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("code", verifyCode);
		params.put("password", password);
        HttpRequest.request(params, "user/doRestPwd?" , type, callback);
	}
	
	public void login(String phone, String password, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("password", password);
        HttpRequest.request(params, "user/login?" , type, callback);
	}
    
    public void getRegPhoneCode(String phone, Type type, ResultCallback callback) {
    	Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		HttpRequest.request(params, "user/getRegphoneCode?", type, callback);
    }
    
    public void getUserInfo(Type type, ResultCallback callback) {
    	Map<String, String> params = new HashMap<String, String>();
        HttpRequest.request(params, "user/getUserInfo?" , type, callback);
    }
    
    public void checkResetPwdCode(String phone, String code, Type type, ResultCallback callback) {
    	Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("code", code);
        HttpRequest.request(params, "user/checkRestPwdCode?", type, callback);
    }
    
    public void getResetPwdCode(String phone, Type type, ResultCallback callback) {
    	Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        HttpRequest.request(params, "user/getRestPwdCode?", type, callback);
    }
    
    public void punchSign(Type type, ResultCallback callback) {
    	Map<String, String> params = new HashMap<String, String>();
        HttpRequest.request(params, "user/punchSign?", type, callback);
    }
}
