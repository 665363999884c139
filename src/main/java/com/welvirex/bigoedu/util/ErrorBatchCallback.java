/*
 * Response handler for batch error-question uploads; both outcomes are ignored.
 */
package com.welvirex.bigoedu.util;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

final class ErrorBatchCallback implements ResultCallback {
    @Override
    public void error(int errcode, String message) {
    }

    @Override
    public void success(Result result) {
    }
}
