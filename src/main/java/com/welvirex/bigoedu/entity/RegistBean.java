/*
 * Carries the outcome of a registration: the phone number, a user_token and user_secret pair for
 * the user, and a status string, each a plain field with a getter and setter.
 */
package com.welvirex.bigoedu.entity;

public class RegistBean {
    private String phone;
    private String user_token;
    private String user_secret;
    private String status;


    public String getPhone() {
        return phone;
    }
    public String getStatus() {
        return status;
    }
    public String getUser_secret() {
        return user_secret;
    }
    public String getUser_token() {
        return user_token;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setUser_secret(String user_secret) {
        this.user_secret = user_secret;
    }
    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
