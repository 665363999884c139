/*
 * Turns a parameter map and a path into an OkHttp call on one shared client, then sends every JSON
 * outcome through execute, which parses the body and posts the answer through one main-looper
 * Handler. request and requestNoAuth differ only in how the parameters travel (form body or query)
 * and in when the token is attached. Both read the token and school from UserSession at call time,
 * so a later login only affects requests made after it. loadBitmap uses the same client and
 * handler but decodes bytes instead of JSON.
 */
package com.welvirex.bigoedu.api.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.api.net.JsonUtil;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.Result;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the Api classes' calls to the app's server. request() POSTs the parameters form-encoded
 * together with the saved login token and the school (sys_code); requestNoAuth() GETs them as a
 * query with the school, and with the token only when the user is logged in. The answer
 * {"code":..,"msg":..,"data":..} is parsed with Gson into the caller's Result type and handed to
 * the callback on the main thread.
 * <p>
 * The base address is the system property {@value #BASE_URL_PROPERTY} when set, else the string
 * resource base_url.
 */
public class HttpRequest {
	public static final String BASE_URL_PROPERTY = "bigoedu.base_url";

	/**
	 * Created by getClient on first use and then shared by every call, so all requests share one
	 * connection pool and dispatcher.
	 */
	private static OkHttpClient client;
	private static Handler handler;

	/**
	 * Synchronized so two threads calling at once cannot build two clients. The timeouts are 15 s
	 * to connect and 30 s for each read or write.
	 */
	private static synchronized OkHttpClient getClient() {
		if (client == null) {
			client = new OkHttpClient.Builder()
					.connectTimeout(15, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS)
					.writeTimeout(30, TimeUnit.SECONDS)
					.build();
		}
		return client;
	}

	/**
	 * Bound to the main looper, so every Runnable posted by the deliver helpers and
	 * postBitmapError runs on the UI thread.
	 */
	private static synchronized Handler getHandler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	/**
	 * The system property is read on every call, so changing it affects the requests made after
	 * the change.
	 */
	public static String getBaseUrl() {
		String baseUrl = System.getProperty(BASE_URL_PROPERTY);
		if (baseUrl == null || baseUrl.length() == 0) {
			baseUrl = MyApplication.getAppContext().getString(R.string.base_url);
		}
		if (!baseUrl.endsWith("/")) {
			baseUrl = baseUrl + "/";
		}
		return baseUrl;
	}

	/**
	 * POST base_url + path with params, token and sys_code form-encoded in the body.
	 */
	public static void request(Map<String, String> params, String path, Type type, ResultCallback callback) {
		FormBody.Builder body = new FormBody.Builder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// Entries with a null key or value are skipped instead of being sent.
				if (entry.getKey() != null && entry.getValue() != null) {
					body.add(entry.getKey(), entry.getValue());
				}
			}
		}
		// The token is added whenever one is saved, whatever isLoggedIn says; an empty token is
		// left out.
		String token = UserSession.getInstance().getToken();
		if (token != null && token.length() > 0) {
			body.add("token", token);
		}
		String school = UserSession.getInstance().getSchool();
		if (school != null && school.length() > 0) {
			body.add("sys_code", school);
		}
		Request request;
		// Request.Builder.url throws IllegalArgumentException for a malformed address. That
		// exception is turned into a posted network error, so the caller still gets its callback
		// later on the main thread.
		try {
			request = new Request.Builder().url(getBaseUrl() + path).post(body.build()).build();
		} catch (IllegalArgumentException e) {
			deliverError(callback, Result.ERROR_NETWORK, Result.ERROR_NETWORK_MSG);
			return;
		}
		execute(request, type, callback);
	}

	/**
	 * GET base_url + path with params and sys_code as the query; the token only when logged in.
	 */
	public static void requestNoAuth(Map<String, String> params, String path, Type type, ResultCallback callback) {
		// HttpUrl.parse returns null for an address it cannot parse, and that case is reported
		// like a network failure.
		HttpUrl url = HttpUrl.parse(getBaseUrl() + path);
		if (url == null) {
			deliverError(callback, Result.ERROR_NETWORK, Result.ERROR_NETWORK_MSG);
			return;
		}
		HttpUrl.Builder builder = url.newBuilder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (entry.getKey() != null && entry.getValue() != null) {
					builder.addQueryParameter(entry.getKey(), entry.getValue());
				}
			}
		}
		String token = UserSession.getInstance().getToken();
		// Unlike request, the token is attached here only when isLoggedIn is also true.
		if (UserSession.getInstance().isLoggedIn() && token != null && token.length() > 0) {
			builder.addQueryParameter("token", token);
		}
		String school = UserSession.getInstance().getSchool();
		if (school != null && school.length() > 0) {
			builder.addQueryParameter("sys_code", school);
		}
		execute(new Request.Builder().url(builder.build()).get().build(), type, callback);
	}

	/**
	 * GET an absolute image address and decode it; the callback runs on the main thread.
	 */
	public static void loadBitmap(String url, final BitmapCallback callback) {
		// A bad address reaches onError with a null Call and code 0.
		final Request request;
		try {
			request = new Request.Builder().url(url).get().build();
		} catch (RuntimeException e) {
			postBitmapError(callback, null, e, 0);
			return;
		}
		getClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				postBitmapError(callback, call, e, 0);
			}

			@Override
			public void onResponse(final Call call, Response response) {
				final int code = response.code();
				try {
					ResponseBody body = response.body();
					byte[] bytes = body == null ? null : body.bytes();
					final Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
					// A non-2xx status, or bytes that BitmapFactory cannot decode, both become an
					// IOException named after the status; a 404 gives "image 404".
					if (!response.isSuccessful() || bitmap == null) {
						postBitmapError(callback, call, new IOException("image " + code), code);
						return;
					}
					getHandler().post(new Runnable() {
						@Override
						public void run() {
							callback.onResponse(bitmap, code);
						}
					});
				} catch (IOException e) {
					postBitmapError(callback, call, e, code);
				} finally {
					response.close();
				}
			}
		});
	}

	private static void postBitmapError(final BitmapCallback callback, final Call call, final Exception e, final int code) {
		getHandler().post(new Runnable() {
			@Override
			public void run() {
				callback.onError(call, e, code);
			}
		});
	}

	/**
	 * Shared tail of request and requestNoAuth: each outcome ends in exactly one deliverSuccess or
	 * deliverError.
	 */
	private static void execute(Request request, final Type type, final ResultCallback callback) {
		getClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				deliverError(callback, Result.ERROR_NETWORK, Result.ERROR_NETWORK_MSG);
			}

			@Override
			public void onResponse(Call call, Response response) {
				String text;
				try {
					ResponseBody body = response.body();
					// The whole body is read into a string here, on OkHttp's worker thread, before
					// the response is closed.
					text = body == null ? null : body.string();
				} catch (IOException e) {
					deliverError(callback, Result.ERROR_NETWORK, Result.ERROR_NETWORK_MSG);
					return;
				} finally {
					// isSuccessful is still usable below after close, because it reads only the
					// status code and not the body.
					response.close();
				}
				Result result = null;
				try {
					if (text != null) {
						// type must describe the whole Result wrapper, for example Result of a
						// list type, because Gson fills the top-level object.
						result = JsonUtil.fromJson(text, type);
					}
				} catch (RuntimeException e) {
					result = null;
				}
				if (result == null) {
					// A 2xx status with an unparseable body is a data error (ERROR_CODE), and a
					// non-2xx status with no parseable Result is a network error. A non-2xx
					// response whose body does parse still goes by the Result's own code below.
					if (response.isSuccessful()) {
						deliverError(callback, Result.ERROR_CODE, Result.ERROR_MSG);
					} else {
						deliverError(callback, Result.ERROR_NETWORK, Result.ERROR_NETWORK_MSG);
					}
				} else if (result.isSuccess()) {
					deliverSuccess(callback, result);
				} else {
					deliverError(callback, result.code, result.msg);
				}
			}
		});
	}

	private static void deliverSuccess(final ResultCallback callback, final Result result) {
		getHandler().post(new Runnable() {
			@Override
			public void run() {
				callback.success(result);
			}
		});
	}

	/**
	 * Both deliver helpers post instead of calling directly, so a callback never runs on the
	 * OkHttp thread, even when the error comes before any call is made.
	 */
	private static void deliverError(final ResultCallback callback, final int code, final String msg) {
		getHandler().post(new Runnable() {
			@Override
			public void run() {
				callback.error(code, msg);
			}
		});
	}
}
