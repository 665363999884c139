/*
 * Loads one course by album id and fills the detail view with it. loadDetail starts the request.
 * CourseCallback stores the result in the course field and calls bindCourse. refresh later shows
 * the stored code. bindCourse sets the text and cover, then picks status and price badges from
 * string flags, where "1" means set.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api.AlbumApi;
import com.welvirex.bigoedx.contract.CommentContract;
import com.welvirex.bigoedx.entity.CourseBean;

public class CommentPresenter implements CommentContract.Presenter {

    private CommentContract.View2 view;
    CourseBean course;

    public CommentPresenter(CommentContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(CommentPresenter.this);
    }

    void bindCourse(CourseBean course) {
        view.setTitle(course.getTitle());
        view.setDescription(course.getDescription());
        view.setPublishTime(course.getPublishTime());
        view.setCover(course.getCoverUrl());
        // A code shorter than five characters hides the code row.
        if (course.getCode().length()<5) {
            view.hideCode();
        }
        // Selected and finished shows both badges; selected but unfinished shows unfinished; not
        // selected shows finished only when finished is "1".
        if (course.getSelected().equals("1")) {
            if (course.getFinished().equals("1")) {
                view.showSelected();
                view.showFinished();
            } else {
                view.showUnfinished();
            }
        } else {
            if (course.getFinished().equals("1")) {
                view.showFinished();
            }
        }
        //显示 价格 还是 购买 还是 免费
        if (course.getPrice().equals("0.00") || course.getPrice().equals("0")) {
            view.showFree();
        } else {
            if (course.getBoughtFlag().equals("1")) {
                view.showBought();
            } else {
                // Reads price and id from the course field; CourseCallback sets that field to this
                // same object before calling.
                view.showBuy(this.course.getPrice(), this.course.getId());
            }
        }
    }

    @Override
    public void refresh() {
        // Until the detail has loaded, course is null, so refresh does nothing.
        if (course!=null) {
            view.showCode(course.getCode());
        }
    }

    @Override
    public void loadDetail(String albumId) {
         AlbumApi.getInstance().getAlbumDetail(
                albumId, new CourseTypeToken(CommentPresenter.this).getType(), new CourseCallback(CommentPresenter.this));
    }
}
