/*
 * Gson type token for the raw Result type, built for an InputController request; data gets no
 * specific element type.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class GenericResultType extends TypeToken<Result> {
    final InputController presenter;

    GenericResultType(InputController inputController) {
        this.presenter = inputController;
    }
}
