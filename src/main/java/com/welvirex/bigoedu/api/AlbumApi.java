/*
 * Builds request parameters for album, study, collection and ad endpoints and passes each set to
 * HttpRequest.request along with a path, the caller's Type and a ResultCallback. Every method
 * makes a new HashMap of string values, fills in the keys that endpoint uses and issues exactly
 * one request. Each method returns void, so any result has to come back through the callback. One
 * shared instance comes from getInstance, and the class keeps no other state.
 */
package com.welvirex.bigoedu.api;

import com.welvirex.bigoedu.api.http.HttpRequest;
import com.welvirex.bigoedu.api.callback.ResultCallback;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AlbumApi {
	private static AlbumApi instance;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * all callers share one AlbumApi.
	 */
	public static AlbumApi getInstance() {
		if (instance == null) {
			instance = new AlbumApi();
		}
		return instance;
	}
	
	/**
	 * Sends one filtered, paged album listing. Every argument is a string and is stored under the
	 * server's snake_case key, for example pageSize under page_size and cateId under cate_id; only
	 * words is encoded before it goes into the map.
	 */
	public void listAlbumsByCate(String page, String pageSize, String cateId, String free, String isOnline, String orderBy, String words, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("page_size", pageSize);
		params.put("cate_id", cateId);
		params.put("free", free);
		params.put("is_online", isOnline);
		params.put("order_by", orderBy);
		// URLEncoder writes spaces as plus signs, so the words "java basics" are sent as
		// "java+basics". If encoding throws, including the NullPointerException for null words,
		// the stack trace is printed, words is left out of the map and the request is still sent.
		try {
			params.put("words", URLEncoder.encode(words,"utf-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpRequest.request(params, "Album/getAlbumByCate?", type, callback);
	}
	
	public void searchAlbums(String page, String pageSize, String words, Type type, ResultCallback callback) {
		// Reuses the category listing with empty strings for cate_id, free, is_online and
		// order_by, so searches differ only in page, page_size and the encoded words.
		listAlbumsByCate(page, pageSize, "", "", "", "", words, type, callback);
	}
	
	public void getMyStudyAlbums(String page, String pageSize, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("page_size", pageSize);
		HttpRequest.request(params, "Study/getMyStudyAlbum?", type , callback);
	}
	
	public void getAlbumDetail(String albumId, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("album_id", albumId);
		HttpRequest.request(params, "Album/getAlbumDetail?", type, callback);
	}
	
	public void getTopAd(Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		// getTopAd and getBottomAd call the same Ad/getAd? path and differ only in this position
		// value: 3 here and 4 in getBottomAd.
		params.put("position", "3");
		HttpRequest.request(params, "Ad/getAd?", type, callback);
	}
	
	public void getVideoAddress(String albumId, String videoId, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("album_id", albumId);
		params.put("video_id", videoId);
		HttpRequest.request(params, "Album/getVideoAddr?", type, callback);
	}
	
	public void getExamLink(String albumId, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("album_id", albumId);
		HttpRequest.request(params, "Album/getExamLink?", type, callback);
	}
	
	public void getIndexCateList(Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		// The limit is fixed at 3 here, so callers of getIndexCateList cannot change it.
		params.put("limit", "3");
		HttpRequest.request(params, "Album/getIndexCateList?", type, callback);
	}
	
	public void getMyAlbumCollect(String page, String pageSize, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("page_size", pageSize);
		HttpRequest.request(params, "Member/myAlbumCollect?", type, callback);
	}
	
	public void getAlbumCatalog(String albumId, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("album_id", albumId);
		HttpRequest.request(params, "Album/getAlbumCatalog?", type, callback);
	}
	
	public void getBottomAd(Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("position", "4");
		HttpRequest.request(params, "Ad/getAd?", type, callback);
	}
	
	public void getMyAlbumBuy(String page, String pageSize, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("page_size", pageSize);
		HttpRequest.request(params, "Member/myAlbumBuy?", type, callback);
	}
	
	public void unStudyAlbum(String albumId, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("album_id", albumId);
		HttpRequest.request(params, "Study/unStudyAlbum?", type, callback);
	}
	
	public void getIndexAlbumList(Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		// The map stays empty, so this method adds no parameters of its own; getCateList does the
		// same.
		HttpRequest.request(params, "Album/getIndexAlbumList?", type, callback);
	}
	
	public void unCollectAlbum(String albumId, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("album_id", albumId);
		HttpRequest.request(params, "Collection/unCollectAlbum?", type, callback);
	}
	
	public void getCateList(Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		HttpRequest.request(params, "Album/getCateList?", type, callback);
	}
	
	/**
	 * collectAlbum and unCollectAlbum send the same single album_id key to their paired Collection
	 * paths.
	 */
	public void collectAlbum(String albumId, Type type, ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("album_id", albumId);
		HttpRequest.request(params, "Collection/collectAlbum?", type, callback);
	}
}
