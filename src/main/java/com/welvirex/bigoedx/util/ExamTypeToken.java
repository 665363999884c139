/*
 * Gson token for ApiResponse, passed as the reply type by uploadExamPaper.
 */
package com.welvirex.bigoedx.util;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

final class ExamTypeToken extends TypeToken<ApiResponse> {
}
