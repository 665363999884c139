/*
 * Holds an int code, a msg and a nested CouponPriceBean whose coupon_price and order_price are
 * strings, so any arithmetic on them needs parsing first.
 */
package com.welvirex.bigoedu.bean;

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
     * As a non-static inner class, each CouponPriceBean is bound to an enclosing CouponBean
     * instance and can only be built through one, as in outer.new CouponPriceBean().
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
