/*
 * Presents a paged list of question types that the user can open. onStart wires the listeners and
 * shows loading. loadPage asks ExamApi for the current page, WrongQuestionListCallback appends it
 * to items, and applyList then switches between the empty and content states. Load-more derives
 * the page number from how many rows are already held.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.api.ExamApi;
import com.welvirex.bigoedx.contract.ClassifyListContract;
import com.welvirex.bigoedx.entity.QuestionTypeBean;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionListPresenter implements ClassifyListContract.Presenter {
    private int page = 1;
    int pageSize = 20;
    ArrayList<QuestionTypeBean> items = new ArrayList<>();
    List<QuestionTypeBean> lastPage;
    ClassifyListContract.View2 view;

    public WrongQuestionListPresenter(ClassifyListContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    /**
     * Returns whether the list has rows, after showing the empty state for null or empty input and
     * the content state otherwise; callers show the rows only when it returns true.
     */
    final boolean applyList(ArrayList<QuestionTypeBean> list) {
        if (list == null || list.size() == 0) {
            view.showEmpty();
            return false;
        }
        view.showContent();
        return true;
    }

    @Override
    public void onStart() {
        view.setItemClickListener(new ItemClickListener());
        view.setLoadMoreListener(new LoadMoreListener());
        // Loading is shown here, but no request is sent; the first page arrives only when loadPage
        // is called.
        view.showLoading();
    }

    @Override
    public void loadPage() {
        ExamApi.getInstance().getMyExamBuy(
                page + "", pageSize + "", new WrongQuestionListTypeToken(this).getType(), new WrongQuestionListCallback(this));
    }

    class LoadMoreListener implements ListViewImpl {
        @Override
        public void onLoadMore() {
            // The next page is derived from the items already loaded, so a failed load is
            // requested again on the next try.
            page = items.size() / pageSize + 1;
            // For example, 40 rows already held give 40 / 20 + 1 = page 3.
            loadPage();
        }
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens the question type by the typeId of the tapped row.
            WrongQuestionListPresenter.this.view.openItem(items.get(position).getTypeId());
        }
    }
}
