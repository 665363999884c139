/*
 * Shows the user's collected courses in a list and leaves the decisions to a presenter held
 * through setPresenter. The view exposes setters for the list's click, long-click and dismiss
 * callbacks, and gets data back through showData and its show and hide methods. A bottom delete
 * bar with confirm and cancel buttons forwards to the presenter, and the back key closes that bar
 * first, closing the screen only when the bar is hidden. gotoCourseDetail opens
 * CourseDetailActivity for a chosen course id.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.CollectionAdapter2;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.MyCollectionContract;
import com.welvirex.bigoedu.entity.CollectionBean;
import com.welvirex.bigoedu.presenter.CollectionPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class MyCollectionActivity extends BaseActivity implements MyCollectionContract.MyCollectionView{

    private CollectionAdapter2 adapter;

    private MyListView listView;
    private AutoRelativeLayout deleteLayout;
    private TextView cancelButton;
    private TextView deleteButton;

    private MyCollectionContract.CollectionContract presenter;

    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * Fills title and loading fields inherited from BaseActivity. It must run after setContentView
     * and before the presenter uses the list, since listView, adapter and emptyView stay null
     * until here.
     */
    private void initViews(){
        titleBack = (ImageView)findViewById(R.id.common_title_back);
        titleText = (TextView)findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(R.string.activity_collection_title);

        // The back arrow and both delete-bar buttons all route to onClick, which tells them apart
        // by view id.
        titleBack.setOnClickListener(this);

        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView)findViewById(R.id.id_loading_image);

        emptyView = findViewById(R.id.id_list_empty_view);

        emptyImage = (ImageView)findViewById(R.id.id_list_no_data_image);
        emptyText = (TextView)findViewById(R.id.id_no_data_text);

        // The empty view's image and text are fixed once here; showEmptyView and hideEmptyView
        // only toggle its visibility.
        emptyImage.setImageResource(R.mipmap.icon_course_empty);
        emptyText.setText(R.string.collection_course_empty);


        deleteLayout = (AutoRelativeLayout)findViewById(R.id.id_collection_delete_layout);
        deleteButton = (TextView)findViewById(R.id.id_collection_delete);
        cancelButton = (TextView)findViewById(R.id.id_collection_delete_cancel);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        listView = (MyListView)findViewById(R.id.id_collection_listview);
        adapter = new CollectionAdapter2(this);

        listView.setAdapter(adapter);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        listView.setOnItemLongClickListener(listener);
    }

    @Override
    public void setListViewImpl(DismissCallback listViewImpl) {
        // Passes the dismiss callback on to MyListView, which decides when to invoke it.
        listView.setmListViewImpl(listViewImpl);
    }

    @Override
    public void setPresenter(MyCollectionContract.CollectionContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void gotoCourseDetail(String courseId) {
        // CourseDetailActivity receives the id under the key course_id.
        startActivity(new Intent(this,CourseDetailActivity.class).putExtra("course_id",courseId));
    }

    @Override
    public void showData(List<CollectionBean> datas) {
        // A null or empty list shows the empty view and clears the adapter's rows.
        if (datas == null || datas.size() == 0){
            showEmptyView();
        }else{
            hideEmptyView();
        }
        // setData runs in both branches, so the adapter is handed datas even when it is null or
        // empty.
        adapter.setData(datas);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void onClick(View v) {
        // The delete-bar buttons only forward to the presenter; this method does not hide the bar
        // itself.
        switch (v.getId()){
            case R.id.id_collection_delete:
                presenter.confirmDelete();
                break;
            case R.id.id_collection_delete_cancel:
                presenter.cancelDelete();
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

        // The new presenter is not kept in a local; presenter.start below works only if the field
        // was set through setPresenter during construction, and otherwise throws
        // NullPointerException.
        new CollectionPresenter(this);
        initViews();
        // start runs before loadCollections, and both run after initViews, so the views they may
        // call back into already exist.
        presenter.start();
        presenter.loadCollections();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // With the delete bar visible, back only hides the bar. True is returned in both cases
            // so the default back handling never runs as well.
            if (deleteLayout.getVisibility() == View.VISIBLE){
                hideDeleteLayout();
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void startListLoading() {
        // The footer is hidden when a list load starts and removed from the list when it stops.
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

    @Override
    public void hideDeleteLayout() {
        deleteLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDeleteLayout() {
        deleteLayout.setVisibility(View.VISIBLE);
    }
}
