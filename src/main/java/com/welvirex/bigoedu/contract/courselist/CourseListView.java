/*
 * Declares the course search screen. The presenter attaches an editor action listener, a text
 * watcher, an item click listener and a DismissCallback for paging. It reads the query through
 * getKeyword and shows a course list, a result count text or an empty view.
 */
package com.welvirex.bigoedu.contract.courselist;

import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.coursesearch.CourseListPresenterApi;
import com.welvirex.bigoedu.entity.CourseItemBean;

import java.util.List;

public interface CourseListView {
    /**
     * Takes coursesearch.CourseListPresenterApi, so the courselist type of the same name also
     * fits.
     */
    void setPresenter(CourseListPresenterApi presenter);

    void setItemClickListener(AdapterView.OnItemClickListener itemClickListener);

    /**
     * The callback runs when the list asks for the next page.
     */
    void setListListener(DismissCallback listViewImplCallBack);

    void setListenerForEditor(TextView.OnEditorActionListener actionListener);

    void setTextWatcher(TextWatcher textWatcher);

    String getKeyword();

    void hideKeyboard();

    /**
     * Takes no argument, so whether the search field has text is judged by the caller, for
     * instance from the TextWatcher.
     */
    void showClearButton();

    void hideClearButton();

    void onLoadStart();

    void onLoadEnd();

    /**
     * Called when a page was full, so more may follow.
     */
    void startListLoading();

    /**
     * Called when the last page has been loaded.
     */
    void stopListLoading();

    void showResultLayout();

    void hideResultLayout();

    /**
     * Shows the number of results.
     */
    void showResultText(String text);

    void showCourseList(List<CourseItemBean> itemBeanList);

    void showEmptyView();

    void hideEmptyView();

    void openCourseDetail(String courseId);
}
