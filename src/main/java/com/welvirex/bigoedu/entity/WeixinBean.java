/*
 * Holds a sign-in result: the user_token and user_secret pair and a status string, plus the
 * nickname and headimgurl profile values. Every field is a plain string with a getter and setter.
 */
package com.welvirex.bigoedu.entity;

public class WeixinBean {
    private String user_token;
    private String user_secret;
    private String status;
    private String nickname;
    private String headimgurl;
    public String getHeadimgurl() {
        return headimgurl;
    }
    public String getNickname() {
        return nickname;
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
    public void setHeadimgurl(String headimgurl) {this.headimgurl = headimgurl;}
    public void setNickname(String nickname) {this.nickname = nickname;}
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
