/*
 * Loads a category and chooses how to show it. loadCategory fetches the category tree, and
 * PaperClassfyTopCallback either shows its children in a pager or switches to a list and calls
 * loadDetails. loadDetails requests the current page of exams, which
 * PaperClassfyDetailListCallback appends to items; that callback changes page and pageData
 * directly. Item clicks and load-more reach this presenter only through the listeners that
 * initListeners sets.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.PaperClassfyTopContract;
import com.welvirex.bigoedu.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedu.entity.PaperClassfyTop;

import java.util.ArrayList;
import java.util.List;

public class PaperClassfyPresenter implements PaperClassfyTopContract.Presenter {

    PaperClassfyTopContract.View view;
    int pageSize = 20;
    int page = 1;// 开始页
    private String classfyId = ""; // 试题分类id
    List<PaperClassfyDetailBean> items = new ArrayList<>();
    List<PaperClassfyDetailBean> pageData;// 页数据
    PaperClassfyTop top;

    public PaperClassfyPresenter(PaperClassfyTopContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void initListeners() {
        view.setOnItemClickListener(new PaperClassfyItemClickListener());
        view.setListViewImpl(new LoadMoreListener());
    }


    @Override
    public void loadCategory(String id) {
        view.showLoading();
        ExamApi.getInstance().getCategories(id, new PaperClassfyTopType(this).getType(), new PaperClassfyTopCallback(this, id));
    }

    public void loadDetails(String id) {
        // The id is kept so that load-more can ask for further pages of the same category.
        this.classfyId = id;
        // Unlike loadCategory, this shows no loading indicator.
        ExamApi.getInstance().getExamList(id, page + "", pageSize + "", new PaperClassfyDetailListType2(this).getType(), new PaperClassfyDetailListCallback(this));
    }

    class PaperClassfyItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows past the loaded items, such as the load-more footer, are ignored.
            if (items != null && position < items.size()) {
                PaperClassfyPresenter.this.view.gotoPaperDetail(items.get(position).getId());
            }

        }
    }

    class LoadMoreListener implements DismissCallback {

        @Override
        public void onDismiss() {
            // The counter goes up before the request, so page 1 becomes 2 on the first load-more.
            page++;
            loadDetails(classfyId);
        }
    }


}
