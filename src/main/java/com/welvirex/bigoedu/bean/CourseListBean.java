/*
 * Holds an int code, a msg and a list of CoureseItemBean entries; the code reads 0 and the list is
 * null until set.
 */
package com.welvirex.bigoedu.bean;

import java.util.List;

public class CourseListBean {

    private int code;
    private String msg;
    private List<CoureseItemBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CoureseItemBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<CoureseItemBean> data) {
        this.data = data;
    }
}
