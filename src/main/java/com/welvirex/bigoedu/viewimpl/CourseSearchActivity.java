/*
 * Search screen for courses: an edit box with a clear button and a paged result list, with an
 * empty view and a result count. It is the passive view of a CourseListPresenter, which takes the
 * presenter role in onCreate. In initViews that presenter attaches its text watcher, editor
 * action, item click and list callbacks through the setter methods here. The presenter then drives
 * the result text, list data, footer and visibility methods. A tapped result is opened in
 * CourseDetailActivity by passing the id as the "course_id" extra.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.CourseClassifyAdapter2;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.coursesearch.CourseListPresenterApi;
import com.welvirex.bigoedu.contract.coursesearch.CourseSearchView;
import com.welvirex.bigoedu.entity.CourseItemBean;
import com.welvirex.bigoedu.presenter.CourseListPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class CourseSearchActivity extends BaseActivity implements CourseSearchView {
    private ImageView backButton;
    private EditText searchEdit;
    private ImageView clearImage;
    private TextView resultText;
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;

    private MyListView listView;
    private CourseClassifyAdapter2 searchAdapter;
    private CourseListPresenterApi presenter;
    private AutoLinearLayout resultLayout;

    /**
     * Must run after the presenter is set, because it ends with presenter.bindListeners(), which
     * dereferences the field.
     */
    private void initViews() {
        // These fields are declared in the base class. They are assigned before presenter.bindListeners(),
        // so loading callbacks find them set.
        loadImageLayout = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_image);

        backButton = (ImageView) findViewById(R.id.common_title_back);
        backButton.setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.id_common_title_text);
        // Focus goes to the search box at once; onStart then forces the soft keyboard up for it.
        searchEdit.requestFocus();
        clearImage = (ImageView) findViewById(R.id.id_search_clear_image);
        clearImage.setOnClickListener(this);
        resultText = (TextView) findViewById(R.id.id_search_result_text);

        listView = (MyListView) findViewById(R.id.id_search_result_list);
        emptyView = findViewById(R.id.id_list_empty_view);
        emptyImage = (ImageView) findViewById(R.id.id_list_no_data_image);
        emptyText = (TextView) findViewById(R.id.id_no_data_text);
        emptyImage.setImageResource(R.mipmap.icon_course_empty);
        emptyText.setText(R.string.course_search_empty);
        resultLayout = (AutoLinearLayout) findViewById(R.id.id_search_result_layout);
        searchAdapter = new CourseClassifyAdapter2(this);

        listView.setAdapter(searchAdapter);
        presenter.bindListeners();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of whichever view currently has focus.
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void setTextWatcher(TextWatcher textWatcher) {
        // Uses add rather than set, so each call adds one more watcher alongside any already
        // registered.
        searchEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void setListenerForEditor(TextView.OnEditorActionListener actionListener) {
        searchEdit.setOnEditorActionListener(actionListener);
    }

    @Override
    public void setListListener(DismissCallback listViewImplCallBack) {
        listView.setmListViewImpl(listViewImplCallBack);
    }

    @Override
    public void setPresenter(CourseListPresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResultText(String text) {
        this.resultText.setText(text);
    }

    @Override
    public void showCourseList(List<CourseItemBean> itemBeanList) {
        // Replaces the adapter's data with the given list.
        searchAdapter.setData(itemBeanList);
    }

    @Override
    public void openCourseDetail(String courseId) {
        // CourseDetailActivity reads this "course_id" extra in onCreate to pick its course and
        // filter its detail events.
        startActivity(new Intent(this, CourseDetailActivity.class)
                .putExtra("course_id", courseId));
    }

    @Override
    public void onLoadStart() {
        showLoadingDialog();
    }

    @Override
    public void onLoadEnd() {
        hideLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            case R.id.id_search_clear_image:
                // Clearing the text also fires any TextWatcher added through setTextWatcher, so
                // the presenter sees the empty keyword.
                searchEdit.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search);
        // The presenter is made after setContentView and before initViews, which needs it for
        // bindListeners.
        new CourseListPresenter(this);
        initViews();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            // Back always closes the screen and is reported as handled.
            case KeyEvent.KEYCODE_BACK:
                finish();
                handled = true;
                break;
            default:
                handled = super.onKeyUp(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    protected void onStart() {
        super.onStart();
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED puts the keyboard up every time the activity becomes visible, not just on
        // first creation.
        inputManager.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void showClearButton() {
        clearImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearButton() {
        clearImage.setVisibility(View.GONE);
    }

    @Override
    public void showResultLayout() {
        resultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResultLayout() {
        resultLayout.setVisibility(View.GONE);
    }

    @Override
    public String getKeyword() {
        // Returns the raw text with no trimming, so an all-space entry reaches the presenter
        // unchanged.
        return searchEdit.getText().toString();
    }

    @Override
    public void startListLoading() {
        // Hides the list footer while a page of results is loading; stopListLoading then takes the
        // footer off the list.
        listView.hideFooter();
    }

    @Override
    public void stopListLoading() {
        listView.removeFooter();
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }
}
