/*
 * Holds an int code, a msg and a list of CategoryBean entries, each an id with a video_title; an
 * unset code reads 0 and an unset list null.
 */
package com.welvirex.bigoedu.bean;

import java.util.List;

public class CourseDetailCategoryBean {

    private int code;

    private String msg;

    private List<CategoryBean> data;

    public int getCode() {
        return code;
    }

    public List<CategoryBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<CategoryBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
