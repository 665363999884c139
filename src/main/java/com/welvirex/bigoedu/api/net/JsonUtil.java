/*
 * Holds one Gson instance shared by all JSON conversion. fromJson takes a reflect Type, so callers
 * can pass generic types such as a Result of a list, which a Class cannot express.
 */
package com.welvirex.bigoedu.api.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson helpers for the JSON the app sends to and reads from the server.
 */
public class JsonUtil {
	private static final Gson gson = new Gson();

	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	public static <T> T fromJson(String json, Type type) {
		return gson.fromJson(json, type);
	}
}
