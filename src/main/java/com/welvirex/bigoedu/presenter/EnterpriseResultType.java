/*
 * Captures the raw Result type for the logout request, so no specific data class is bound to the
 * reply.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class EnterpriseResultType extends TypeToken<Result> {
    final EnterpriseListPresenter owner;

    EnterpriseResultType(EnterpriseListPresenter owner) {
        this.owner = owner;
    }
}
