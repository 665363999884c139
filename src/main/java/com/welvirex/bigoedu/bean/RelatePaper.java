/*
 * Holds an int code, a msg and a list of RelatePaperBean entries; an unset code reads 0 and an
 * unset list null.
 */
package com.welvirex.bigoedu.bean;

import java.util.List;

public class RelatePaper {

    private int code;
    private String msg;
    private List<RelatePaperBean> data;

    public int getCode() {
        return code;
    }

    public List<RelatePaperBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<RelatePaperBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
