package com.welvirex.bigoedu.util;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that parses per-paper upload responses as Result.
 */
final class ErrorPaperTypeToken extends TypeToken<Result> {
}
