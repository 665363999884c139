/*
 * Handles the coupon check sent by EnterpriseInfoPresenter.requestEnterpriseInfo. Success reports
 * the PaperBean2 discount and price with the stored code. Failure shows an error toast and reports
 * a rejected coupon with "0" for every value.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperBean2;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.util.ToastUtils;

class EnterpriseInfoCallback implements ResultCallback {
  final EnterpriseInfoPresenter presenter;
  final String code;

  EnterpriseInfoCallback(EnterpriseInfoPresenter enterpriseInfoPresenter, String code) {
    this.presenter = enterpriseInfoPresenter;
    this.code = code;
  }

  @Override
  public void onSuccess(ApiResponse apiResponse) {
    presenter.view.hideLoading();
    // The cast relies on the EnterpriseInfoResultType token sent with the request, which asks Gson
    // for ApiResponse<PaperBean2>.
    PaperBean2 paperBean = (PaperBean2)apiResponse.data;
    presenter.view.onCouponChecked(true, paperBean.getDiscount(), paperBean.getPrice(), code);
  }

  @Override
  public void onFailure(int statusCode, String errorMessage) {
    presenter.view.hideLoading();
    ToastUtils.showToastRes(R.string.conpou_error);
    presenter.view.onCouponChecked(false, "0", "0", "0");
  }
}
