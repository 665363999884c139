/*
 * Shows a paper list built in memory and opens a paper's detail on tap. onPaperListLoaded installs
 * the click listener, then fills the papers field synchronously, so loading is shown and hidden
 * within the same call.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.contract.paperlist.PaperListPresenterApi;
import com.welvirex.bigoedu.contract.paperlist.PaperListViewApi;
import com.welvirex.bigoedu.entity.PaperListBean;

import java.util.ArrayList;
import java.util.List;

public class PaperListPresenter implements PaperListPresenterApi {
    private List<PaperListBean> papers;
    private PaperListViewApi view;

    public PaperListPresenter(PaperListViewApi view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    class PaperItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes papers directly, so the view's rows must match that list one to
            // one.
            PaperListPresenter.this.view.openPaperDetail(papers.get(position).getId());
        }
    }

    private List<PaperListBean> createMockPapers() {
        List<PaperListBean> list = new ArrayList<>();

        PaperListBean paperListBean = new PaperListBean();
        paperListBean.setId("1");
        paperListBean.setClassfy("会计");
        paperListBean.setName("\u6d4b\u8bd5\u8bd5\u5377\u6807\u9898\uff0c\u5f53\u6807\u9898\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u4f1a\u600e\u4e48\u663e\u793a\u5462");
        // One bean instance is added 30 times, so every row shares id "1" and any tap opens id
        // "1".
        for (int i = 0; i < 30; i++) {
            list.add(paperListBean);
        }

        return list;
    }

    private void loadPapers(String examId) {
        papers=createMockPapers();
        view.showPapers(papers);
        view.hideLoading();
    }


    @Override
    public void onPaperListLoaded(String examId) {
        // The listener is set before the list loads; it reads papers at tap time, not when it is
        // created.
        view.setItemClickListener(new PaperItemClickListener());
        view.showLoading();
        loadPapers(examId);
    }


}
