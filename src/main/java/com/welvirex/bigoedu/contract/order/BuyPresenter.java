/*
 * Order screen actions: describe the goods with type, id and coupon, choose Alipay or WeChat Pay,
 * then pay.
 */
package com.welvirex.bigoedu.contract.order;

/**
 * Buying a course or paper (CommonBuyActivity), implemented by OrderPresenter.
 */
public interface BuyPresenter {
    /**
     * "type_course" or "type_paper"; loads the goods' details.
     */
    void setType(String type);

    /**
     * Used together with the type to identify the goods.
     */
    void setGoodsId(String goodsId);

    void setCoupon(String coupon);

    void selectAlipay();

    void selectWechatPay();

    void pay();

    /**
     * Allows the next pay() to submit an order again.
     */
    void setCanSubmit(boolean canSubmit);
}
