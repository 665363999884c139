/*
 * Gson TypeToken for the raw ApiResponse type, used by EnterpriseListPresenter.fetchEnterprises
 * for its getUserInfo request.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class EnterpriseListToken extends TypeToken<ApiResponse> {
    final EnterpriseListPresenter presenter;

    EnterpriseListToken(EnterpriseListPresenter presenter) {
        this.presenter = presenter;
    }
}
