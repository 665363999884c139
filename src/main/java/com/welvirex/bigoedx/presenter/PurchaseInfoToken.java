/*
 * Gson TypeToken for ApiResponse<CourseSummary>; fetchPaper passes its type to getExamDescription
 * so the data arrives as a CourseSummary.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseSummary;
import com.google.gson.reflect.TypeToken;

class PurchaseInfoToken extends TypeToken<ApiResponse<CourseSummary>> {
    final PayPresenter presenter;

    PurchaseInfoToken(PayPresenter presenter) {
        this.presenter = presenter;
    }
}
