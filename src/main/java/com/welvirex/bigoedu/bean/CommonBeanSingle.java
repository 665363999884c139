/*
 * Holds an int code, a plain String data and a msg; the code reads 0 and the strings read null
 * until set.
 */
package com.welvirex.bigoedu.bean;

public class CommonBeanSingle {
    private int code;

    private String data;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
