/*
 * Purchase screen as the order presenter drives it. It shows course or paper details and supplies
 * the payer's name and phone. It marks the chosen payment method, then starts Alipay with a pay
 * string or WeChat Pay with an OrderBean.
 */
package com.welvirex.bigoedu.contract.order;

import com.welvirex.bigoedu.entity.CourseDetailBean;
import com.welvirex.bigoedu.entity.OrderBean;
import com.welvirex.bigoedu.entity.PaperDetailBean;

public interface OrderViewApi {
    void setPresenter(BuyPresenter presenter);

    void showLoading();

    void hideLoading();

    void showCourseDetail(CourseDetailBean courseDetail);

    void showPaperDetail(PaperDetailBean paperDetail);

    String getPayerName();

    String getPayerPhone();

    void selectAliPay();

    void selectWeixinPay();

    void startAlipay(String payInfo);

    void submitWeixinOrder(OrderBean orderBean);

    /**
     * Opens the result screen for a paid order (also when no payment step was needed).
     */
    void onPaySuccess(String orderSn, String type);
}
