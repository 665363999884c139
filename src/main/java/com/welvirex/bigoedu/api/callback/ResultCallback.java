/*
 * Contract between HttpRequest and the screens' request code: HttpRequest posts one of the two
 * methods per request, and always on the main thread.
 */
package com.welvirex.bigoedu.api.callback;

import com.welvirex.bigoedu.entity.Result;

/**
 * Receives the answer of one HttpRequest call on the main thread: success with the parsed
 * Result when its code is 200, otherwise error with the server's code and message (or
 * Result.ERROR_NETWORK / Result.ERROR_CODE for a network or parse failure).
 */
public interface ResultCallback<T> {

	void success(Result<T> result);

	void error(int errCode, String errMsg);
}
