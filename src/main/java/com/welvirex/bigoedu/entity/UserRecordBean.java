/*
 * Holds two string values of a user's learning record, start_times and last_learn_time, each with
 * a getter and setter.
 */
package com.welvirex.bigoedu.entity;

public class UserRecordBean {
    private String start_times;
    private String last_learn_time;
    public String getLast_learn_time() {
        return last_learn_time;
    }
    public String getStart_times() {
        return start_times;
    }
    public void setLast_learn_time(String last_learn_time) {
        this.last_learn_time = last_learn_time;
    }
    public void setStart_times(String start_times) {
        this.start_times = start_times;
    }
}
