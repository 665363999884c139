/*
 * Holds an int code, a msg and a list of HasBuyExerciseBean entries; an unset code reads 0 and an
 * unset list null.
 */
package com.welvirex.bigoedu.bean;

import java.util.List;

public class HasBuyExercise {
    private String msg;

    private int code;

    private List<HasBuyExerciseBean> data;

    public int getCode() {
        return code;
    }

    public List<HasBuyExerciseBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<HasBuyExerciseBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
