/*
 * Gson type token for Result<List<EnterPriseInfo>>, so that a search reply gives
 * EnterpriseSearchCallback a list it can store in the presenter's enterprises field.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.EnterPriseInfo;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class EnterpriseListResultType extends TypeToken<Result<List<EnterPriseInfo>>> {
    final EnterpriseSelectPresenter presenter;

    EnterpriseListResultType(EnterpriseSelectPresenter presenter) {
        this.presenter = presenter;
    }
}
