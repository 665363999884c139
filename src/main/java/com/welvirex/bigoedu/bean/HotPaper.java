/*
 * Holds an int code, a msg and a list of HotPaperBean entries from the entity package; the list is
 * null until setData is called.
 */
package com.welvirex.bigoedu.bean;

import com.welvirex.bigoedu.entity.HotPaperBean;

import java.util.List;

public class HotPaper {

    private int code;
    private String msg;
    private List<HotPaperBean> data;

    public int getCode() {
        return code;
    }

    public List<HotPaperBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<HotPaperBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
