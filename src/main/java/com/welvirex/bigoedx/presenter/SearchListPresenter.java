/*
 * Runs a paged course search. The keyboard's search key starts a new search at page 1, loading
 * more requests the next page of 20, and tapping a row opens that course by id. SearchPageCallback
 * appends each page to allItems, which is both what the view shows and what clicks index into. A
 * text watcher shows the clear button while the box has text and hides it when the box is empty.
 */
package com.welvirex.bigoedx.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api.AlbumApi;
import com.welvirex.bigoedx.contract.SearchListContract;
import com.welvirex.bigoedx.entity.CourseCatalogBean;
import com.welvirex.bigoedx.entity.CourseItem2;
import com.welvirex.bigoedx.listener.ListViewImpl;
import com.welvirex.bigoedx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchListPresenter implements SearchListContract.Presenter {

    /**
     * Page size sent to the server; SearchPageCallback also uses it to decide whether more pages
     * remain.
     */
    int pageSize = 20;
    List<CourseItem2> items;
    List<CourseItem2> allItems = new ArrayList<CourseItem2>();
    CourseCatalogBean catalog;
    SearchListContract.View2 view;
    /**
     * One-based page number: onLoadMore raises it before each request, and a new search sets it
     * back to 1.
     */
    private int pageNum = 1;

    public SearchListPresenter(SearchListContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(SearchListPresenter.this);
    }

    @Override
    public void bindListeners() {
        view.setItemClickListener(new ItemClickListener());
        view.setLoadMoreListener(new LoadMoreListener());
        view.setEditorActionListener(new EditorActionHandler());
        view.addTextWatcher(new SearchTextWatcher());
    }

    /**
     * Sends page number and size as strings along with the keyword, and shows loading until the
     * callback hides it.
     */
    public void loadPage(String keyword) {
        view.showLoading();
        AlbumApi.getInstance().getAlbumByCateWords(
                pageNum+"", pageSize+"",
                keyword, new SearchPageTypeToken(SearchListPresenter.this).getType(),
                new SearchPageCallback(SearchListPresenter.this));
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Indexes allItems, the list gathered across pages; any exception, such as a
                // position outside that list, is caught and printed.
                CourseItem2 item = allItems.get(position);
                String courseId = item.getId();
                SearchListPresenter.this.view.openCourse(courseId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class LoadMoreListener implements ListViewImpl {

        @Override
        public void onLoadMore() {
            // Increments before loading, so the first load-more after a search asks for page 2
            // with the keyword now in the box.
            pageNum++;
            loadPage(SearchListPresenter.this.view.getKeyword());
        }
    }

    /**
     * 输入法回车的处理
     */
    class EditorActionHandler implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    // Spaces are removed before the length check, so a keyword of only spaces
                    // shows the toast instead of searching.
                    if (view.getKeyword().replaceAll(" ", "").trim().length()==0) {
                        ToastUtils.showToastRes(R.string.input_search_text);
                    } else {
                        view.hideKeyboard();
                        // A new search restarts at page 1 and clears allItems, so results do not
                        // append to earlier ones.
                        pageNum = 1;
                        allItems.clear();
                        loadPage(view.getKeyword());
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        }
    }

    /**
     * 监听输入框是否有文字
     */
    class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text shows the clear button; empty text hides it.
            if (s.toString().length() > 0) {
                view.showClearButton();
            } else if (s.toString().length() == 0) {
                view.hideClearButton();
            }
        }
        @Override
        public void afterTextChanged(Editable s) {}
    }
}
