/*
 * Wraps a response made of an integer code, a message and a nested price pair. The pair holds the
 * coupon price and the order price, both as text.
 */
package com.welvirex.bigoedu.entity;

public class CouponBean {

    private int code;
    private String msg;
    private CouponPriceBean data;

    public int getCode() {
        return code;
    }

    public CouponPriceBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(CouponPriceBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This is an inner, non-static class, so each instance is tied to an enclosing CouponBean. It
     * has the same fields as the top-level CouponPriceBean but is a separate type, so the two
     * cannot be assigned to each other.
     */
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
}
