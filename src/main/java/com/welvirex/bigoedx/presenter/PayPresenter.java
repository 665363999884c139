/*
 * Drives a checkout screen for either a course or a paper. setGoodsId must come before
 * setGoodsType, because setting the type immediately fetches that item's details using goodsId.
 * The user picks Alipay or WeChat, and onPay builds an order map and submits it through OrderApi;
 * OrderCallback2 then opens the content directly, signs and launches Alipay, or launches WeChat.
 * The canSubmit flag blocks repeated taps: onPay clears it, and every validation or request
 * failure sets it back. The package-private fields are shared with the callback classes in this
 * package.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api.AlbumApi;
import com.welvirex.bigoedx.api.ExamApi;
import com.welvirex.bigoedx.api.OrderApi;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.contract.UserInfoContract;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.ToastUtils;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Pay Presenter
 */
public class PayPresenter implements UserInfoContract.Presenter {

    UserInfoContract.View2 view;

    String goodsId = "";
    /**
     * Starts at 2, so WeChat is used unless onSelectAlipay runs first.
     */
    int payType = 2; // 1.支付宝 2.微信
    /**
     * Null until setGoodsType runs; submitOrder calls equals on it through isCourseType, so a
     * payment attempted before setGoodsType throws NullPointerException.
     */
    String goodsType;

    /**
     * Cleared when a payment starts, and set back to true by each early return in onPay and
     * submitOrder and by OrderCallback2.onFailure.
     */
    boolean canSubmit = true;

    /**
     * Sent as the coupon field, and only for course orders.
     */
    private String couponCode = "";

    public PayPresenter(UserInfoContract.View2 view) {
        this.view = view;
        view.attachPresenter(this);
    }

    /**
     * 拼接sign和签名类型
     * @param origin 原始参数字符串
     * @param sign 签名值
     */
    final void appendSign(String origin, String sign){
        try{
            // Builds origin&sign="<url-encoded sign>"&sign_type="RSA". For example, origin a=1 and
            // sign x+y give a=1&sign="x%2By"&sign_type="RSA".
            StringBuilder orderParam = new StringBuilder();
            orderParam.append(origin).append("&sign=\"")
                    .append(URLEncoder.encode(sign, "UTF-8")).append("\"");

            String orderInfo =  orderParam.append("&").append(signType()).toString();

            view.launchAlipay(orderInfo);
        }catch (Exception e){
            // Any exception here is only printed, and the view is not asked to launch Alipay.
            e.printStackTrace();
        }
    }

    /**
     * 获取签名类型字符串
     */
    private String signType() {
        return "sign_type=\"RSA\"";
    }


    /**
     * 设置商品ID
     */
    @Override
    public void setGoodsId(String id) {
        goodsId = id;
    }

    /**
     * 设置是否能够点击
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        canSubmit = isEnabled;
    }

    /**
     * 设置商品类型
     */
    @Override
    public void setGoodsType(String type) {
        this.goodsType = type;
        // A type other than type_course or type_paper is stored but fetches nothing.
        if(type.equals("type_course")){
            fetchCourse();
        } else if(type.equals("type_paper")){
            fetchPaper();
        }
    }

    /**
     * 获取课程信息
     */
    private void fetchCourse() {
        view.showLoading();

        // The token's type makes the API parse data as CourseBean, which CourseDetailCallback2
        // then casts.
        Type type = new CourseDetailToken(this).getType();
        ResultCallback callback = new CourseDetailCallback2(this);

        AlbumApi.getInstance().getAlbumDetail(goodsId, type, callback);
    }

    /**
     * 获取试卷信息
     */
    private void fetchPaper() {
        view.showLoading();

        // The token's type makes the API parse data as CourseSummary, which PurchaseInfoCallback
        // then casts.
        Type type = new PurchaseInfoToken(this).getType();
        ResultCallback callback = new PurchaseInfoCallback(this);

        ExamApi.getInstance().getExamDescription(goodsId, type, callback);
    }

    /**
     * 点击支付按钮事件
     */
    @Override
    public void onPay() {
        // While canSubmit is false, a tap only shows a wait message.
        if (canSubmit) {
            canSubmit = false;
            if (payType == 1) {
                submitOrder();
            } else if (payType == 2) {
                // WeChat payment needs the WeChat app installed; without it the flag is restored,
                // so the user can switch to Alipay and try again.
                if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
                    canSubmit = true;
                    ToastUtils.showToastRes(R.string.weixin_not_install);
                } else {
                    submitOrder();
                }
            }
        } else {
            ToastUtils.showToastRes(R.string.wait_to_click);
        }
    }

    @Override
    public void onSelectAlipay() {
        view.showAlipaySelected();
        payType = 1;
    }

    @Override
    public void onSelectWechat() {
        view.showWechatSelected();
        payType = 2;
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        Map<String, String> order = new HashMap<>();

        // Only course orders collect buyer details; paper orders send goods_type exam with no
        // name, phone or coupon.
        if (isCourseType(goodsType)) {
            order.put("goods_type", "album");
            String user = view.getNameInput();
            String mobile = view.getPhoneInput();

            // replaceAll removes every space, not only leading and trailing ones. For example, "
            // 138 0000 " becomes "1380000" before the phone check.
            user = user.replaceAll(" ", "").trim();
            mobile = mobile.replaceAll(" ", "").trim();

            if(user.trim().length() == 0){
                canSubmit = true;
                ToastUtils.showToastRes(R.string.pay_name_text_input);
                return;
            }

            if (!CommonUtils.isMobileNumber(mobile)) {
                canSubmit = true;
                ToastUtils.showToastRes(R.string.pya_phone_right_num);
                return;
            }
            order.put("coupon", couponCode);
            try {
                // The name is URL-encoded as UTF-8; if encoding throws, the raw name is sent
                // instead.
                order.put("user", URLEncoder.encode(user, "utf-8"));
            } catch (Exception e) {
                order.put("user", user);
            }
            order.put("mobile", mobile);
        } else {
            order.put("goods_type", "exam");
        }
        order.put("goods_id", goodsId);

        //支付方式 1:支付宝 2:微信
        if (payType == 1) {
            order.put("pay_type", "1");
        } else if(payType == 2) {
            order.put("pay_type", "2");
        }
        // Loading is shown only after validation has passed, so the early returns never leave it
        // showing.
        view.showLoading();

        Type type = new OrderResultToken(this).getType();
        ResultCallback callback = new OrderCallback2(this);

        OrderApi.getInstance().setOrder(order, type, callback);
    }

    /**
     * 判断商品类型是否是课程
     * @param type 商品类型
     * @return true:课程 false:试卷
     */
    private boolean isCourseType(String type) {
        // Any value other than type_course, including type_paper, returns false and is treated as
        // a paper order.
        boolean isCourse = false;
        if (type.equals("type_course")) {
            isCourse = true;
        } else if (type.equals("type_paper")) {
            isCourse = false;
        }
        return isCourse;
    }

    /**
     * 设置优惠券码
     */
    @Override
    public void setCouponCode(String code) {
        this.couponCode = code;
    }
}
