/*
 * Builds parameter maps for account calls and posts each one through ApiClient.postApi. These
 * cover registration, password and code login, password reset, logout, profile lookup and sign-in.
 * None of these methods keep or read any state themselves: logout, getUserInfo and punchSign each
 * send an empty map. Phone numbers, codes and passwords are put in as given, without encoding or
 * validation.
 */
package com.welvirex.bigoedx.api;

import com.welvirex.bigoedx.api2.ApiClient;
import com.welvirex.bigoedx.api2.ResultCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class UserApi {
    private static UserApi instance;

    /**
     * Creates the shared instance on first use and returns that same object on every later call.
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
     * Sends phone, code and password in one request. Nothing here requires checkRegPhoneCode to
     * have succeeded first.
     */
    public void phoneRegist(String phone,String password,String code, Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("phone",phone);
        mapParmas.put("code",code);
        mapParmas.put("password",password);
        ApiClient.postApi(mapParmas,"user/phoneRegist?",type,callback);
    }

    public void checkRegPhoneCode(String phone,String code, Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("phone",phone);
        mapParmas.put("code",code);
        ApiClient.postApi(mapParmas,"user/checkRegPhoneCode?",type,callback);
    }

    public void weChatLogin(String wechat_openid, Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        // The value passed in reaches the server under the key code.
        mapParmas.put("code",wechat_openid);
        ApiClient.postApi(mapParmas,"user/weChatLogin?",type,callback);

    }

    /**退出*/
    public void logout( Type type, ResultCallback callback){
        HashMap<String, String> mapParams = new HashMap<>();
        ApiClient.postApi(mapParams, "user/logout?", type, callback);

    }

    /**重设置密码*/
    public void doResetPassword(String phone,String code,String password,Type type,ResultCallback callback){
        // Uses the same three keys as phoneRegist but sends them to the reset path.
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("phone",phone);
        mapParmas.put("code",code);
        mapParmas.put("password",password);
        ApiClient.postApi(mapParmas,"user/doRestPwd?",type,callback);

    }

    /**登录*/
    public void login(String phone, String password,Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("phone",phone);
        mapParmas.put("password",password);
        ApiClient.postApi(mapParmas,"user/login?",type,callback);
    }

    /**获取注册验证码*/
    public void getRegPhoneCode(String phone,Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("phone",phone);
        ApiClient.postApi(mapParmas,"user/getRegphoneCode?",type,callback);
    }

    /**获取用户信息*/
    public void getUserInfo(Type type, ResultCallback callback){
        HashMap<String, String> mapParams = new HashMap<>();
        ApiClient.postApi(mapParams, "user/getUserInfo?", type, callback);
    }

    /**校验修改密码验证码*/
    public void checkRestPwdCode(String phone,String code, Type type, ResultCallback callback){
        // Sends the same two keys as checkRegPhoneCode, only to a different path.
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("phone",phone);
        mapParmas.put("code",code);
        ApiClient.postApi(mapParmas,"user/checkRestPwdCode?",type,callback);
    }

    /**修改密码获取验证码*/
    public void getRestPwdCode(String phone,Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("phone",phone);
        ApiClient.postApi(mapParmas,"user/getRestPwdCode?",type,callback);
    }

    /**签到*/
    public void punchSign(Type type, ResultCallback callback){
        // The map is empty, so this call itself carries nothing that identifies the user.
        HashMap<String, String> mapParams = new HashMap<>();
        ApiClient.postApi(mapParams, "user/punchSign?", type, callback);
    }
}
