/*
 * Subclassing TypeToken captures Result<PaperDetailBean>, which tells the exam-description request
 * how to parse its reply.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.PaperDetailBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class PaperDetailResultType extends TypeToken<Result<PaperDetailBean>> {
    final OrderPresenter owner;

    PaperDetailResultType(OrderPresenter owner) {
        this.owner = owner;
    }
}
