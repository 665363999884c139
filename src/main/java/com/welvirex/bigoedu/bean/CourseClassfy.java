/*
 * Holds an int code, a msg and a list of CourseClassfyBean entries; an unset code reads 0 and an
 * unset list null.
 */
package com.welvirex.bigoedu.bean;

import java.util.List;

public class CourseClassfy {
    private String msg;

    private int code;

    private List<CourseClassfyBean> data;

    public int getCode() {
        return code;
    }

    public List<CourseClassfyBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<CourseClassfyBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
