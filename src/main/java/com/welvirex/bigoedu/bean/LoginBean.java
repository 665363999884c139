/*
 * Holds four strings: an oauth_token with its oauth_token_secret, a uid and a phone. Each setter
 * stores its value as given with no checks, so any field never set reads as null, and no toString
 * is defined to print them.
 */
package com.welvirex.bigoedu.bean;

public class LoginBean {

    private String oauth_token;
    private String oauth_token_secret;
    private String uid;
    private String phone;

    public String getOauth_token() {
        return oauth_token;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public void setOauth_token_secret(String oauth_token_secret) {
        this.oauth_token_secret = oauth_token_secret;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
