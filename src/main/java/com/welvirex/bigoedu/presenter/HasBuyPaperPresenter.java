/*
 * Shows the papers linked to a purchased course. loadHasBuyPapers fetches them through
 * AlbumApi.getExamLink and keeps the result in papers. The click listener installed by
 * attachClickListener reads that field and opens the paper at the clicked position by its id.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.contract.hasbuypaper.HasBuyPaperPresenterApi;
import com.welvirex.bigoedu.contract.hasbuypaper.HasBuyPaperView;
import com.welvirex.bigoedu.entity.HasBuyPaperBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HasBuyPaperPresenter implements HasBuyPaperPresenterApi {
    HasBuyPaperView view;

    List<HasBuyPaperBean> papers;

    public HasBuyPaperPresenter(HasBuyPaperView view){
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void attachClickListener() {
        this.view.setItemClickListener(new HasBuyPaperItemClickListener());
    }

    @Override
    public void loadHasBuyPapers(String courseId) {
        Type type = new TypeToken<Result<List<HasBuyPaperBean>>>(){}.getType();

        AlbumApi.getInstance().getExamLink(courseId, type, new ResultCallback<List<HasBuyPaperBean>>() {
            // A failed request shows the same no-data state as an empty result.
            @Override
            public void error(int errorCode, String message) {
                view.showNoData();
            }

            @Override
            public void success(Result<List<HasBuyPaperBean>> result) {
                papers = result.data;

                // A null list and an empty list both count as no data.
                if(papers != null && papers.size() > 0){
                    view.hideNoData();
                    view.showPapers(papers);
                }
                else{
                    view.showNoData();
                }
            }
        });
    }

    class HasBuyPaperItemClickListener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The size check skips positions past the end of the list; for example, position 3
            // with 3 papers does nothing. papers is set by a successful load.
            if(papers.size() > i){
                //点击该试卷，打开该试卷
                HasBuyPaperPresenter.this.view.openPaperDetail(papers.get(i).getId());
            }
        }
    }
}
