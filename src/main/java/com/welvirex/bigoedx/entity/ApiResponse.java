/*
 * Serializable response envelope carrying a typed payload, a numeric code and a message. isSuccess
 * treats only code 200 as success. The negative static codes and their messages stand for a
 * data-parsing failure and a network fetch failure.
 */
package com.welvirex.bigoedx.entity;

import java.io.Serializable;

public class ApiResponse<T> implements Serializable {
    public T data;
    public int code;
    public String msg;

    public static int ERROR_CODE = -1;
    public static int ERROR_NETWORK = -2;

    public static String ERROR_MSG = "数据解析出错";
    public static String ERROR_NETWORK_MSG = "网络数据获取失败";

    public boolean isSuccess() {
        return code == 200;
    }

}
