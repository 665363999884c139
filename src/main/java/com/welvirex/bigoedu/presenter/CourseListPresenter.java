/*
 * Drives a paged course search screen. An editor search resets to page 1, clears the accumulated
 * list and calls search. The list's load-more callback raises pageNo and calls search again. Each
 * successful page is appended to datas, which is the list passed to showCourseList and the one
 * item clicks index into. A failed request rolls pageNo back by one. A text watcher toggles the
 * clear button by whether the field has text.
 */
package com.welvirex.bigoedu.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.courselist.CourseListPresenterApi;
import com.welvirex.bigoedu.contract.courselist.CourseListView;
import com.welvirex.bigoedu.entity.CourseItemBean;
import com.welvirex.bigoedu.entity.CourseListBean;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CourseListPresenter implements CourseListPresenterApi {
    CourseListView view;
    /**
     * Holds the last response and is read for total_rows. It is null when the server returned no
     * data.
     */
    CourseListBean pageData;

    /**
     * Holds only the items of the last page; datas holds every page.
     */
    List<CourseItemBean> loadedItems;

    /**
     * Sent as the page size and also used as the full-page threshold: a page with fewer items
     * means no more pages follow.
     */
    int pageSize = 20;
    /**
     * A 1-based page number, sent as a string with each search.
     */
    private int pageNo = 1;

    //存储加载的数据
    List<CourseItemBean> datas = new ArrayList<CourseItemBean>();

    public CourseListPresenter(CourseListView view){
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void bindListeners() {
        this.view.setItemClickListener(new CourseItemClickListener());

        this.view.setListListener(new LoadMoreListener());

        this.view.setListenerForEditor(new SearchEditorActionListener());

        this.view.setTextWatcher(new SearchTextWatcher());
    }

    /**
     * Whether more pages may load depends only on the last page. With pageSize 20, a page of 12
     * items stops loading, while a page of 20 items or a null list keeps it enabled.
     */
    public void search(String key){
        this.view.onLoadStart();

        Type type = new TypeToken<Result<CourseListBean>>(){}.getType();

        AlbumApi.getInstance().searchAlbums(pageNo + "", pageSize + "", key, type, new ResultCallback<CourseListBean>() {
            @Override
            public void error(int errorCode, String message) {
                // Undoes the increment from LoadMoreListener so the next attempt asks for the same
                // page; for example, a failed page 3 leaves pageNo at 2. Page 1 is never
                // decremented.
                if(pageNo > 1){
                    pageNo--;
                }
                view.onLoadEnd();
            }

            @Override
            public void success(Result<CourseListBean> result) {
                //获取到返回数据
                pageData = result.data;

                //获取到列表数据
                // If pageData is null, loadedItems is cleared, so the previous page is not added
                // again.
                loadedItems = pageData != null ? pageData.getList() : null;

                //判断是否有更多数据
                if(loadedItems != null && loadedItems.size() < pageSize){
                    //没有更多数据

                    //不能加载更多
                    view.stopListLoading();
                }
                else{
                    view.startListLoading();
                }

                //如果有非空数据
                if(loadedItems != null){
                    // Pages are appended rather than replaced, so after pages of 20 and 7 items,
                    // datas holds 27. Only a new editor search clears it.
                    datas.addAll(loadedItems);
                }

                //检查总数
                if(datas.size() == 0){
                    //为空则显示空页面

                    view.showEmptyView();

                    view.hideResultLayout();
                }
                else{
                    //不为空隐藏空页面

                    view.hideEmptyView();

                    view.showResultLayout();

                    if(pageData != null){
                        // The total shown comes from the server's total_rows, not from
                        // datas.size().
                        view.showResultText(pageData.getTotal_rows());
                    }
                }

                //显示数据到界面
                view.showCourseList(datas);

                //隐藏加载动画
                view.onLoadEnd();
            }
        });
    }

    class SearchTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // A length of 0 hides the button. Since a length cannot be negative, every change
            // lands in one of the two branches.
            if(charSequence.toString().length() > 0){
                //显示清除图标
                view.showClearButton();
            }
            else if(charSequence.toString().length() == 0){
                //隐藏清除图标
                view.hideClearButton();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    class SearchEditorActionListener implements TextView.OnEditorActionListener{
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            //判断是否是搜索键
            if(actionId == EditorInfo.IME_ACTION_SEARCH){

                //判断用户输入内容是否为空
                if(view.getKeyword().replaceAll(" ","").trim().length() == 0){
                    // Spaces are stripped before the emptiness check, so a keyword made only of
                    // spaces shows this prompt instead of searching.
                    ToastUtil.showToast(R.string.input_search_text);
                }
                else{
                    //隐藏键盘
                    view.hideKeyboard();

                    // The reset comes before clearing and searching, so the new keyword starts at
                    // its first page instead of continuing the old page number.
                    pageNo = 1;

                    //新的搜索从空列表开始
                    datas.clear();

                    // The raw keyword is sent with its spaces; only the emptiness check strips
                    // them.
                    search(view.getKeyword());//搜索课程列表
                }
            }

            // Returning false leaves the action unconsumed, so the platform's default editor
            // handling still runs after the search.
            return false;
        }
    }

    class LoadMoreListener implements DismissCallback{
        @Override
        public void onDismiss() {
            // The page number goes up before the request and is rolled back in search if the
            // request fails.
            pageNo++;

            // The keyword is read from the field at this moment, not saved from the last search.
            search(view.getKeyword());
        }
    }

    class CourseItemClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try{
                // position indexes datas, which matches the shown list because showCourseList
                // always receives datas. An out-of-range position throws here and is only logged.
                CourseListPresenter.this.view.openCourseDetail(CourseListPresenter.this.datas.get(position).getId());
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
