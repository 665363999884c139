/*
 * Holds two strings, success and sign, behind plain getters and setters; toString prints both in
 * single quotes, so an unset field shows as success='null' rather than failing.
 */
package com.welvirex.bigoedu.bean;

public class AliPayResultBean {
    private String success;

    private String sign;

    public String getSign() {
        return sign;
    }

    public String getSuccess() {
        return success;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "AliPayResultBean{" +
                "success='" + success + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
