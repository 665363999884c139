/*
 * Builds request parameters for album, study-list, collection, purchase, catalog and ad calls, and
 * hands each set to ApiClient.postApi. Every method creates a fresh string map and fills in the
 * keys its endpoint expects. It then forwards the map with a relative path and the caller's Type
 * and ResultCallback. Nothing is returned, so results reach the caller only through the callback.
 * The only state is the shared instance, so the methods can be called in any order.
 */
package com.welvirex.bigoedx.api;

import com.welvirex.bigoedx.api2.ApiClient;
import com.welvirex.bigoedx.api2.ResultCallback;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AlbumApi {
    /**
     * Created by the first getInstance call and returned unchanged on every later call; nothing
     * else assigns it.
     */
    private static AlbumApi instance;
    public static AlbumApi getInstance(){
        if (instance == null){
            instance = new AlbumApi();
        }
        return instance;
    }

    /**
     * Posts a filtered, paged album query. Page, size and the filter flags are passed as strings
     * and are not checked here, so values such as an empty or non-numeric page go out exactly as
     * given.
     */
    public void getAlbumByCate(String page, String page_size, String cate_id, String free,
                               String is_online, String order_by, String words, Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("page",page);
        mapParmas.put("page_size",page_size);
        mapParmas.put("cate_id",cate_id);
        mapParmas.put("free",free);
        mapParmas.put("is_online",is_online);
        mapParmas.put("order_by",order_by);
        try {
            // Only words is URL-encoded as UTF-8, which turns spaces into plus signs: "java
            // basics" is sent as "java+basics". The other six values go in raw.
            mapParmas.put("words", URLEncoder.encode(words,"utf-8"));
        } catch (Exception e) {
            // A null words makes encode throw. The exception is only printed, and the request is
            // still posted without any words key.
            e.printStackTrace();
        }
        ApiClient.postApi(mapParmas,"Album/getAlbumByCate?",type,callback);
    }

    public void getAlbumByCateWords(String page, String page_size, String words, Type type, ResultCallback callback){
        // Searches by keyword alone. cate_id, free, is_online and order_by are sent as empty
        // strings rather than left out, so all seven keys are present in the map.
        getAlbumByCate(page,page_size,"","","","",words,type,callback);
    }


    public void getMyStudyAlbum(String page, String page_size, Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("page",page);
        mapParmas.put("page_size",page_size);
        ApiClient.postApi(mapParmas,"Study/getMyStudyAlbum?",type,callback);
    }

    public void getAlbumDetail(String album_id, Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("album_id",album_id);
        ApiClient.postApi(mapParmas,"Album/getAlbumDetail?",type,callback);
    }

    /**
     * Asks the ad endpoint for position 3. getAdPosition4 calls the same path and differs only in
     * that value.
     */
    public void getAdPosition3(Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("position","3");
        ApiClient.postApi(mapParmas,"Ad/getAd?",type,callback);
    }

    public void getVideoAddr(String album_id, String video_id, Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("album_id",album_id);
        mapParmas.put("video_id",video_id);
        ApiClient.postApi(mapParmas,"Album/getVideoAddr?",type,callback);
    }

    public void getExamLink(String album_id, Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("album_id",album_id);
        ApiClient.postApi(mapParmas,"Album/getExamLink?",type,callback);
    }

    public void getIndexCateList(Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        // The limit is fixed at 3 here, and callers have no way to change it.
        mapParmas.put("limit","3");
        ApiClient.postApi(mapParmas,"Album/getIndexCateList?",type,callback);
    }

    public void getMyAlbumCollect(String page, String page_size, Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("page",page);
        mapParmas.put("page_size",page_size);
        ApiClient.postApi(mapParmas,"Member/myAlbumCollect?",type,callback);
    }

    /**获取专辑目录*/
    public void getAlbumCatalog(String album_id,Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("album_id",album_id);
        ApiClient.postApi(mapParmas,"Album/getAlbumCatalog?",type,callback);
    }

    public void getAdPosition4(Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("position","4");
        ApiClient.postApi(mapParmas,"Ad/getAd?",type,callback);
    }

    public void getMyAlbumBuy(String page, String page_size, Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("page",page);
        mapParmas.put("page_size",page_size);
        ApiClient.postApi(mapParmas,"Member/myAlbumBuy?",type,callback);

    }

    public void unStudyAlbum(String album_id, Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("album_id",album_id);

        ApiClient.postApi(mapParmas,"Study/unStudyAlbum?",type,callback);
    }

    /**
     * Posts with an empty map, so this call sends no parameters of its own.
     */
    public void getIndexAlbumList( Type type, ResultCallback callback){
        HashMap<String, String> mapParams = new HashMap<>();
        // getCateList uses the same pattern: an empty map with only the path differing.
        ApiClient.postApi(mapParams, "Album/getIndexAlbumList?", type, callback);
    }

    /**
     * collectAlbum and unCollectAlbum both send a single album_id key, so they differ only in the
     * path they post to.
     */
    public  void unCollectAlbum(String album_id,Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("album_id",album_id);
        ApiClient.postApi(mapParmas,"Collection/unCollectAlbum?",type,callback);
    }

    /**取所有分类*/
    public void getCateList(Type type, ResultCallback callback){
        HashMap<String, String> mapParams = new HashMap<>();
        ApiClient.postApi(mapParams, "Album/getCateList?", type, callback);
    }

    public void collectAlbum(String albumId,Type type, ResultCallback callback) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("album_id", albumId);
        ApiClient.postApi(mapParams, "Collection/collectAlbum?", type, callback);
    }
}
