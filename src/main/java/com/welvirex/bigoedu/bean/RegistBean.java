/*
 * Holds three strings: an oauth_token, its oauth_token_secret and a phone, the same fields as
 * LoginBean without uid. Each is stored as given with no checks and stays null until set.
 */
package com.welvirex.bigoedu.bean;

public class RegistBean {

    private String oauth_token;
    private String oauth_token_secret;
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

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public void setOauth_token_secret(String oauth_token_secret) {
        this.oauth_token_secret = oauth_token_secret;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
