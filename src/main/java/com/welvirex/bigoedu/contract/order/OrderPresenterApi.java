package com.welvirex.bigoedu.contract.order;

public interface OrderPresenterApi extends BuyPresenter {
    void setCanSubmit(boolean canSubmit);
}
