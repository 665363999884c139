/*
 * Backs the order screen: it keeps the goods id, goods type, chosen payment method and coupon,
 * loads the matching detail once the type is set, and submits the order. setGoodsId must come
 * before setType, since setType starts the detail request with the current goodsId. pay() guards
 * against repeat taps with canSubmit and checks WeChat availability, and submitOrder validates
 * course payer fields before posting through OrderApi to OrderPayCallback.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.api.OrderApi;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.contract.order.OrderPresenterApi;
import com.welvirex.bigoedu.contract.order.OrderViewApi;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.ToastUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class OrderPresenter implements OrderPresenterApi {
    OrderViewApi view;
    String goodsId = "";
    /**
     * Must be set before pay(), since isCourseType calls equals on it and a null type would throw.
     */
    String type;
    int payType = 1;//2为微信支付，默认为1
    /**
     * Cleared by pay() and set again here on each validation failure; besides those, setCanSubmit
     * restores it.
     */
    boolean canSubmit = true;
    private String coupon = "";

    public OrderPresenter(OrderViewApi view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Passes the payment string to the view's Alipay start; any exception thrown there is printed
     * and swallowed, so the caller keeps running.
     */
    final void notifyPayResult(String orderNo, String payResult) {
        try {
            view.startAlipay(payResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCourseDetail() {
        view.showLoading();

        AlbumApi.getInstance().getAlbumDetail(goodsId, new CourseDetailResultType(this).getType(), new CourseDetailCallback2(this));
    }

    /**
     * Only "type_course" gives true; "type_paper" and any other value give false.
     */
    private boolean isCourseType(String type) {
        boolean result = false;
        if (type.equals("type_course")) {
            result = true;
        } else if (type.equals("type_paper")) {
            result = false;
        }

        return result;
    }

    private void loadPaperDetail() {
        view.showLoading();

        ExamApi.getInstance().getExamDescription(goodsId, new PaperDetailResultType(this).getType(), new PaperDetailCallback2(this));
    }

    private void submitOrder() {
        Map<String, String> param = new HashMap<>();

        // Course orders need payer name and mobile and carry the coupon; exam orders send only
        // goods type, goods id and pay type.
        if (isCourseType(type)) {
            param.put("goods_type", "album");
            // All spaces are removed, so "a b" becomes "ab" and a name of only spaces becomes
            // empty.
            String name = view.getPayerName().replaceAll(" ", "").trim();
            String mobile = view.getPayerPhone().replaceAll(" ", "").trim();

            if (name.trim().length() == 0) {
                canSubmit = true;
                ToastUtil.show(R.string.pay_name_text_input);
                return;
            }

            // Every number is checked with isMobile, whatever its length.
            if (!DensityUtils.isMobile(mobile)) {
                canSubmit = true;
                ToastUtil.show(R.string.pya_phone_right_num);
                return;
            }

            param.put("coupon", coupon);
            // The name is URL-encoded as UTF-8; if encoding throws, the plain name is sent
            // instead.
            try {
                param.put("user", URLEncoder.encode(name, "utf-8"));
            } catch (Exception e) {
                param.put("user", name);
            }
            param.put("mobile", mobile);
        } else {
            param.put("goods_type", "exam");
        }

        param.put("goods_id", goodsId);
        // A payType other than 1 or 2 leaves pay_type out of the request.
        if (payType == 1) {
            param.put("pay_type", "1");
        } else if (payType == 2) {
            param.put("pay_type", "2");
        }

        // Loading shows only after validation passes, so a rejected form never raises the
        // indicator.
        view.showLoading();

        OrderApi.getInstance().setOrder(param, new OrderResultType(this).getType(), new OrderPayCallback(this));
    }

    @Override
    public void selectAlipay() {
        view.selectAliPay();
        payType = 1;
    }

    @Override
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    @Override
    public void selectWechatPay() {
        view.selectWeixinPay();
        payType = 2;
    }

    @Override
    public void setType(String type) {
        this.type = type;
        // Any other type value is stored but loads no detail.
        if (type.equals("type_course")) {
            loadCourseDetail();
        } else if (type.equals("type_paper")) {
            loadPaperDetail();
        }
    }

    /**
     * canSubmit is cleared before submitting. If WeChat is not installed, it is set again, so the
     * user can pay another way.
     */
    @Override
    public void pay() {
        if (canSubmit) {
            canSubmit = false;
            if (payType == 1) {
                submitOrder();
            } else if (payType == 2) {
                if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
                    //用户手机没有安装微信
                    canSubmit = true;
                    ToastUtil.show(R.string.weixin_not_install);
                } else {
                    submitOrder();
                }
            }
        } else {
            ToastUtil.show(R.string.wait_to_click);
        }
    }

    @Override
    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }


}
