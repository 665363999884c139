/*
 * Wraps exam, exam-category and error-book endpoints. Each method fills a new map and forwards it,
 * with the Type and ResultCallback, to ApiClient. Exam list, categories, home list, description
 * and info go through ApiClient.getApi, while purchases, hot exams and the error book use postApi.
 * Moving a method from one to the other therefore changes how its request is sent. No state is
 * kept beyond the lazily created shared instance.
 */
package com.welvirex.bigoedx.api;

import com.welvirex.bigoedx.api2.ApiClient;
import com.welvirex.bigoedx.api2.ResultCallback;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ExamApi {
    /**
     * Set on the first getInstance call and reused after that.
     */
    private static ExamApi instance;

    public static ExamApi getInstance() {
        if (instance == null) {
            instance = new ExamApi();
        }
        return instance;
    }

    /**获取试卷列表*/
    public void getExamList(String cate_id,String page, String page_size, Type type, ResultCallback callback){
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("cate_id",cate_id);
        mapParmas.put("page",page);
        mapParmas.put("page_size",page_size);
        ApiClient.getApi(mapParmas,"Exam/getExamList?",type,callback);
    }

    public void getMyExamBuy(String page, String page_size,Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("page",page);
        mapParmas.put("page_size",page_size);
        ApiClient.postApi(mapParmas,"Member/myExamBuy?",type,callback);
    }

    /**获取错题本试题列表*/
    public void getErrorTitles(String exam_id,Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("exam_id",exam_id);
        ApiClient.postApi(mapParmas,"ErrorLibrary/getErrorTitles?",type,callback);
    }

    public void getErrorExamList(Type type, ResultCallback callback) {
        HashMap<String, String> mapParams = new HashMap<>();
        ApiClient.postApi(mapParams, "ErrorLibrary/getErrorExamList?", type, callback);
    }

    /**添加错题本*/
    public void addErrorLibrary(String exam_id,String exam_name,String data,Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("exam_id",exam_id);
        // Both values are UTF-8 URL-encoded, and data also has every "+" replaced by "%20". A
        // literal plus is already encoded as %2B, so only spaces are changed: "a b+c" becomes
        // "a+b%2Bc" and then "a%20b%2Bc".
        try {
            mapParmas.put("exam_name", URLEncoder.encode(exam_name,"utf-8"));
            mapParmas.put("data", URLEncoder.encode(data,"utf-8").replaceAll("\\+","%20"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.postApi(mapParmas,"ErrorLibrary/addErrorLibrary?",type,callback);
    }

    public void getExamTopCatList(String cate_id,Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("limit",cate_id);
        ApiClient.postApi(mapParmas,"Exam/getExamTopCatList?",type,callback);
    }

    /**获取热门考试*/
    public void getHotExamList(Type type, ResultCallback callback) {
        HashMap<String, String> mapParams = new HashMap<>();
        ApiClient.postApi(mapParams, "Exam/getHotExamList?", type, callback);
    }

    /**获取试卷所有分类*/
    public void getCategories( String cate_id,Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("cate_id",cate_id);
        ApiClient.getApi(mapParmas,"Exam/getCategories?",type,callback);
    }

    /**首页试卷列表*/
    public void getHomeExam(Type type, ResultCallback callback) {
        HashMap<String, String> mapParams = new HashMap<>();
        ApiClient.getApi(mapParams, "Exam/getHomeExam?", type, callback);
    }

    /**查看指定的详细信息*/
    public void getExamDescription(String exam_id,Type type, ResultCallback callback) {
        // Sends exam_id by itself, through getApi rather than postApi.
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("exam_id",exam_id);
        ApiClient.getApi(mapParmas,"Exam/getExamDescription?",type,callback);
    }

    public void getExamInfo(String cate_id,Type type, ResultCallback callback) {
        Map<String, String> mapParmas = new HashMap<>();
        mapParmas.put("exam_id",cate_id);
        ApiClient.getApi(mapParmas,"Exam/getExamInfo?",type,callback);
    }
}
