/*
 * Holds one order as seven strings (serial number, price, name, payment signature, order info,
 * client IP and a jump-pay flag), each stored exactly as set with no checks.
 */
package com.welvirex.bigoedu.bean;

public class OrderBean {

    private String order_sn;

    private String price;

    private String name;

    /**
     * alipay_sign and order_info are stored and returned unchanged; no method here builds, parses
     * or verifies them.
     */
    private String alipay_sign;

    private String order_info;

    private String client_ip;

    /**
     * is_jump_pay is a String, so any branch on it needs a text comparison.
     */
    private String is_jump_pay;

    public String getAlipay_sign() {
        return alipay_sign;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public String getIs_jump_pay() {
        return is_jump_pay;
    }

    public String getName() {
        return name;
    }

    public String getOrder_info() {
        return order_info;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPrice() {
        return price;
    }

    public void setAlipay_sign(String alipay_sign) {
        this.alipay_sign = alipay_sign;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    public void setIs_jump_pay(String is_jump_pay) {
        this.is_jump_pay = is_jump_pay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // Prints order_sn, price, name, alipay_sign, order_info and client_ip, each in single
        // quotes, so a null shows as 'null'. The full signature text appears in the output.
        return "OrderBean{" +
                "order_sn='" + order_sn + '\'' +
                ", price='" + price + '\'' +
                ", name='" + name + '\'' +
                ", alipay_sign='" + alipay_sign + '\'' +
                ", order_info='" + order_info + '\'' +
                ", client_ip='" + client_ip + '\'' +
                '}';
    }
}
