/*
 * BuyPresenter under the name OrderPresenterApi, with no methods added.
 */
package com.welvirex.bigoedu.contract.order;

public interface OrderPresenterApi extends BuyPresenter {
}
