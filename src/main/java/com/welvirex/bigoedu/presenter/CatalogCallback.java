/*
 * Turns a course catalog response into view calls. On success the data is cast to
 * CourseCatlogBean, and its is_chapter flag picks between a flat lesson list and a chapter list,
 * each parsed from the same data and handed to the presenter's view.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.CourseCatlogBean;
import com.welvirex.bigoedu.entity.CourseNoCatlogBean;
import com.welvirex.bigoedu.entity.CourseWidthCatlogBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class CatalogCallback implements ResultCallback {
    final CourseDetailPresenter3 presenter;

    CatalogCallback(CourseDetailPresenter3 courseDetailPresenter3) {
        this.presenter = courseDetailPresenter3;
    }

    @Override
    public void error(int code, String msg) {
    }

    @Override
    public void success(Result result) {
        CourseCatlogBean data = (CourseCatlogBean) result.data;
        if (data != null) {
            // Writing the bean back to JSON lets Gson read it again as whichever bean type matches
            // the catalog's shape. An is_chapter value other than "0" or "1" shows nothing.
            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(data);
            // Re-parse the catalog as a flat list or as a chapter list
            if (data.getIs_chapter().equals("0")) {
                this.presenter.view.showCatalog(gson.fromJson(json, CourseNoCatlogBean.class).getList());
            } else if (data.getIs_chapter().equals("1")) {
                this.presenter.view.showChapters(gson.fromJson(json, CourseWidthCatlogBean.class).getList());
            }
        }
    }
}
