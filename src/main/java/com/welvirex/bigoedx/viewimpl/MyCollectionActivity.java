/*
 * Shows the user's collected courses in a paged list with an empty placeholder and a delete bar,
 * and leaves all data work to a PaperListContract presenter. onCreate builds a FolderListPresenter
 * and inflates the views, then tells the presenter the view is ready and loads the first page. The
 * presenter drives the screen back through showCourses and the footer, empty-view and delete-bar
 * methods, and it opens details through openCourseDetail. Delete and cancel taps are passed on to
 * the presenter.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.CourseCollectAdapter;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.callback.ListViewImpl;
import com.welvirex.bigoedx.contract.PaperListContract;
import com.welvirex.bigoedx.entity.CourseItem;
import com.welvirex.bigoedx.presenter.FolderListPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class MyCollectionActivity extends BaseActivity implements PaperListContract.View2{
    private MyListView listView;

    private AutoRelativeLayout deleteLayout;
    private TextView deleteText;
    private TextView deleteCancelText;

    private PaperListContract.Presenter presenter;
    private CourseCollectAdapter adapter;

    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * imageView, titleView, contentView and loadingView are inherited from BaseActivity and filled
     * here from this layout; the placeholder gets the collection-specific image and text, and the
     * adapter is bound once and later refilled through setItems.
     */
    private void initViews() {
        imageView = (ImageView) findViewById(R.id.common_title_back);
        titleView = (TextView) findViewById(R.id.id_common_title_text_center);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.activity_collection_title);
        imageView.setOnClickListener(this);
        contentView = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_image);

        emptyView = findViewById(R.id.id_list_empty_view);
        emptyImage = (ImageView) findViewById(R.id.id_list_no_data_image);
        emptyText = (TextView) findViewById(R.id.id_no_data_text);
        emptyImage.setImageResource(R.mipmap.icon_course_empty);
        emptyText.setText(R.string.collection_course_empty);

        deleteLayout = (AutoRelativeLayout) findViewById(R.id.id_collection_delete_layout);
        deleteText = (TextView) findViewById(R.id.id_collection_delete);
        deleteCancelText = (TextView) findViewById(R.id.id_collection_delete_cancel);
        deleteText.setOnClickListener(this);
        deleteCancelText.setOnClickListener(this);

        listView = (MyListView) findViewById(R.id.id_collection_listview);
        adapter = new CourseCollectAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * These setters dereference listView, so the presenter may only call them after initViews;
     * onCreate keeps that order by calling onViewReady afterwards.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener longListener) {
        listView.setOnItemLongClickListener(longListener);
    }

    @Override
    public void setListViewImpl(ListViewImpl loadCallback) {
        listView.setmListViewImpl(loadCallback);
    }

    @Override
    public void setPresenter(PaperListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openCourseDetail(String id) {
        // The course id travels under the key "course_id".
        startActivity(new Intent(this, CourseDetailActivity.class).putExtra("course_id", id));
    }

    @Override
    public void showCourses(List<CourseItem> data) {
        // Null or empty data shows the placeholder and leaves the adapter's current items in
        // place; a list of, say, 3 courses hides the placeholder and replaces the adapter
        // contents.
        if (data != null && data.size() != 0) {
            hideEmptyView();
            adapter.setItems(data);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void onClick(View v) {
        // The two delete-bar buttons only notify the presenter; the bar itself is switched through
        // hideDeleteLayout and showDeleteLayout.
        switch (v.getId()) {
            case R.id.id_collection_delete_cancel:
                presenter.cancelDelete();
                break;
            case R.id.id_collection_delete:
                presenter.confirmDelete();
                break;
            case R.id.common_title_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_layout);

        // The new presenter is not kept here; the presenter field is filled only through
        // setPresenter, which must therefore have been called by the time onViewReady runs.
        new FolderListPresenter(this);
        initViews();
        presenter.onViewReady();
        presenter.loadPage();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While the delete bar is visible, back only hides it and stays on this screen; otherwise
        // back closes the activity. Either way the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击返回按钮取消删除状态
            if (deleteLayout.getVisibility() == View.VISIBLE) {
                hideDeleteLayout();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void hideListFooter() {
        listView.hideFooter();
    }

    @Override
    public void removeListFooter() {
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

    @Override
    public void hideDeleteLayout() {
        deleteLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDeleteLayout() {
        deleteLayout.setVisibility(View.VISIBLE);
    }
}
