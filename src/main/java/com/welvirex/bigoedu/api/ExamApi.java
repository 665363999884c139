/*
 * Wraps exam and error-library endpoints. Each method fills a new HashMap with its string
 * parameters and makes one HttpRequest call, passing the path, the caller's Type and a
 * ResultCallback. The exam list, category, home, description and info lookups go through
 * requestNoAuth, while the purchase, hot-list, top-category and error-library calls use request.
 * The instance comes from the lazily created singleton in getInstance, and no other state is kept.
 */
package com.welvirex.bigoedu.api;

import com.welvirex.bigoedu.api.http.HttpRequest;
import com.welvirex.bigoedu.api.callback.ResultCallback;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ExamApi {
	private static ExamApi instance;
	
	public static ExamApi getInstance() {
		if (instance == null) {
			instance = new ExamApi();
		}
		return instance;
	}
	
	/**
	 * Paged exam list for one category, sent through requestNoAuth, unlike getMyExamBuy just
	 * below.
	 */
	public void getExamList(String cateId, String page, String pageSize, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cate_id", cateId);
		params.put("page", page);
		params.put("page_size", pageSize);
		HttpRequest.requestNoAuth(params, "Exam/getExamList?", type, callback);
	}
	
	public void getMyExamBuy(String page, String pageSize, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("page_size", pageSize);
		HttpRequest.request(params, "Member/myExamBuy?", type, callback);
	}
	
	public void getErrorTitles(String examId, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("exam_id", examId);
		HttpRequest.request(params, "ErrorLibrary/getErrorTitles?", type, callback);
	}
	
	public void getErrorExamList(Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		HttpRequest.request(params, "ErrorLibrary/getErrorExamList?", type, callback);
	}
	
	/**
	 * exam_name and data are URL-encoded before they are sent, while exam_id goes into the map as
	 * given.
	 */
	public void addErrorLibrary(String examId, String examName, String data, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("exam_id", examId);
		// Both puts share one try. If encoding exam_name throws, data is never added, the trace is
		// printed, and the request is still sent with only exam_id.
		try {
			params.put("exam_name",URLEncoder.encode(examName,"utf-8"));
			// data gets one more step. URLEncoder writes spaces as plus signs, and the replace
			// turns each one into %20, so "a b" becomes "a+b" and then "a%20b". A literal plus in
			// the input is already encoded as %2B, so the replace leaves it alone. exam_name keeps
			// plus signs for its spaces.
			params.put("data", URLEncoder.encode(data,"utf-8").replaceAll("\\+","%20"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpRequest.request(params, "ErrorLibrary/addErrorLibrary?", type, callback);
	}
	
	/**
	 * Unlike getIndexCateList in AlbumApi, this method takes the limit from the caller as a
	 * string.
	 */
	public void getExamTopCatList(String limit, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("limit", limit);
		HttpRequest.request(params, "Exam/getExamTopCatList?", type, callback);
	}
	
	public void getHotExamList(Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		HttpRequest.request(params, "Exam/getHotExamList?", type, callback);
	}
	
	public void getCategories(String cateId, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cate_id", cateId);
		HttpRequest.requestNoAuth(params, "Exam/getCategories?", type, callback);
	}
	
	public void getHomeExam(Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		HttpRequest.requestNoAuth(params, "Exam/getHomeExam?", type, callback);
	}
	
	public void getExamDescription(String examId, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("exam_id", examId);
		HttpRequest.requestNoAuth(params, "Exam/getExamDescription?", type, callback);
	}
	
	public void getExamInfo(String examId, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("exam_id", examId);
		HttpRequest.requestNoAuth(params, "Exam/getExamInfo?", type, callback);
	}
}
