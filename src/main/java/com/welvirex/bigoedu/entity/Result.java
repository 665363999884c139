/*
 * Generic response envelope with a numeric code, a typed payload and a message; isSuccess is true
 * only when code is 200.
 */
package com.welvirex.bigoedu.entity;

import java.io.Serializable;

public class Result<T> implements Serializable {
    /**
     * The local failure codes, -1 for parse errors and -2 for network errors, both fall outside
     * the 200 success value.
     */
    public static int ERROR_CODE = -1;
    public static String ERROR_MSG = "数据解析出错";
    public static int ERROR_NETWORK = -2;
    public static String ERROR_NETWORK_MSG = "网络数据获取失败";
    public int code;
    public T data;
    public String msg;
    public boolean isSuccess() {
        return code == 200;
    }
}
