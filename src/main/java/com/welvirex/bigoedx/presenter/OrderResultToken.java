/*
 * Gson TypeToken for ApiResponse<OrderInfo>; submitOrder passes its type so that OrderCallback2
 * can cast the reply data to OrderInfo.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.OrderInfo;
import com.google.gson.reflect.TypeToken;

class OrderResultToken extends TypeToken<ApiResponse<OrderInfo>> {
    final PayPresenter presenter;

    OrderResultToken(PayPresenter presenter) {
        this.presenter = presenter;
    }
}
