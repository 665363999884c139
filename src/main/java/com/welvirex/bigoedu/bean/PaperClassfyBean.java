/*
 * Holds an int code, a msg and one ClassfyPaperFirstLevelBean root node, whereas ClassfyPaperBean
 * holds a list of them.
 */
package com.welvirex.bigoedu.bean;

public class PaperClassfyBean {
    private int code;

    private String msg;

    private ClassfyPaperFirstLevelBean data;

    public int getCode() {
        return code;
    }

    public ClassfyPaperFirstLevelBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ClassfyPaperFirstLevelBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
