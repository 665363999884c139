/*
 * Gson token for ApiResponse, passed as the reply type by submitQuestions.
 */
package com.welvirex.bigoedx.util;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

final class BatchSubmitTypeToken extends TypeToken<ApiResponse> {
}
