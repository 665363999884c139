package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.HasBuyPaperBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a Result whose data is a list of HasBuyPaperBean, used to parse a
 * purchased-papers page; the presenter reference is only stored.
 */
class HasBoughtPaperType extends TypeToken<Result<List<HasBuyPaperBean>>> {
    final HasBoughtPaperPresenter presenter;

    HasBoughtPaperType(HasBoughtPaperPresenter hasBoughtPaperPresenter) {
        this.presenter = hasBoughtPaperPresenter;
    }
}
