/*
 * Carries a coupon price and an order price as text. It has the same fields as CouponBean's inner
 * class but is a distinct type.
 */
package com.welvirex.bigoedu.entity;

public class CouponPriceBean {

    private String coupon_price;
    private String order_price;

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }
}
