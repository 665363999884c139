/*
 * Captures Result<OrderBean> so the order request parses its reply into an OrderBean payload.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.OrderBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class OrderResultType extends TypeToken<Result<OrderBean>> {
    final OrderPresenter owner;

    OrderResultType(OrderPresenter owner) {
        this.owner = owner;
    }
}
