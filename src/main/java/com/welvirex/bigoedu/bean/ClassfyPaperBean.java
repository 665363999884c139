/*
 * Holds an int code, a msg and a list of ClassfyPaperFirstLevelBean root nodes; an unset code
 * reads as 0 and an unset list as null.
 */
package com.welvirex.bigoedu.bean;

import java.util.List;

public class ClassfyPaperBean {
    private int code;

    private String msg;

    private List<ClassfyPaperFirstLevelBean> data;

    public int getCode() {
        return code;
    }

    public List<ClassfyPaperFirstLevelBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<ClassfyPaperFirstLevelBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
