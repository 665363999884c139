/*
 * Loads the top-level categories and routes clicks on them. loadClassfies requests the list
 * through ExamApi with an empty id, and TopClassfyCallback stores the result in classfies. The
 * click listener set by initListener then opens the category at the clicked position.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.contract.PaperAllClassfyContract.PaperAllClassfyPresenter;
import com.welvirex.bigoedu.contract.PaperAllClassfyContract.PaperAllClassfyView;
import com.welvirex.bigoedu.entity.TopClassfyBean;

import java.util.List;

/**
 * 顶级分类
 */
public class TopClassfyPresenter implements PaperAllClassfyPresenter {

    PaperAllClassfyView view;

    public TopClassfyPresenter(PaperAllClassfyView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    List<TopClassfyBean> classfies;

    @Override
    public void initListener() {
        view.setOnItemClickListener(new TopClassfyClickListener());
    }

    @Override
    public void loadClassfies() {
        view.showLoading();
        ExamApi.getInstance().getExamTopCatList("", new TopClassfyListType(this).getType(), new TopClassfyCallback(this));
    }

    class TopClassfyClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked position indexes classfies directly, so the view's rows must be in the
            // same order as that list.
            TopClassfyPresenter.this.view.gotoPaperClassfy(classfies.get(position).getId());
        }
    }
}
