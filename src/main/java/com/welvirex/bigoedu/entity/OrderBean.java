/*
 * Holds a created order: its number, price, name, payment signing data, client address and
 * is_jump_pay. All fields are Strings with plain accessors, and toString builds a one-line text of
 * the order.
 */
package com.welvirex.bigoedu.entity;

public class OrderBean {

    /**
     * order_sn : 201609140945556732
     * price : 0.01
     * name : TEST NAME
     * alipay_sign : <sign>
     * order_info : <order info>
     * client_ip : 127.0.0.1
     */

    private String order_sn;
    /**
     * price is text such as "0.01" in the sample. Parse it with BigDecimal rather than double when
     * amounts must be exact, since 0.01 has no exact double form.
     */
    private String price;
    private String name;
    //支付宝签名的信息，app跳转支付宝支付用
    private String alipay_sign;
    private String order_info;
    private String client_ip;
    //1: 跳转, 0: 不跳转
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
        // Joins the fields into OrderBean{order_sn='...', price='...', ...} with each value in
        // single quotes. A null field prints as the text null inside its quotes, for example
        // price='null'.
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
