/*
 * Shows the top-level paper categories in a grid, driven by a TopClassfyPresenter that this view
 * holds through setPresenter. onCreate builds the presenter, binds the views, then asks the
 * presenter to attach its listeners and load the categories. showData hands the list to the
 * adapter, and gotoPaperClassfy opens PaperClassfyActivity with the chosen category id.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.PaperClassfyAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.contract.PaperAllClassfyContract;
import com.welvirex.bigoedu.entity.TopClassfyBean;
import com.welvirex.bigoedu.presenter.TopClassfyPresenter;
import com.welvirex.bigoedu.view.LoadingView;

import java.util.List;

public class PaperAllClassfyActivity extends BaseActivity implements PaperAllClassfyContract.PaperAllClassfyView{

    private PaperAllClassfyContract.PaperAllClassfyPresenter presenter;

    private PaperClassfyAdapter adapter;

    private GridView gridView;

    /**
     * Must run before presenter.initListener, because setOnItemClickListener dereferences
     * gridView, which stays null until here.
     */
    private void initViews(){
        titleBack = (ImageView)findViewById(R.id.common_title_back);
        titleBack.setOnClickListener(this);
        titleText = (TextView)findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.activity_paper_all_classfy_title));

        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView)findViewById(R.id.id_loading_image);

        gridView = (GridView)findViewById(R.id.id_paper_all_classfy_gridview);
        adapter = new PaperClassfyAdapter(this);
        gridView.setAdapter(adapter);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    @Override
    public void setPresenter(PaperAllClassfyContract.PaperAllClassfyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void gotoPaperClassfy(String classfyId) {
        // The id travels under the key classfy_id, which PaperClassfyActivity.onCreate reads back
        // with getStringExtra.
        startActivity(new Intent(this,PaperClassfyActivity.class).putExtra("classfy_id",classfyId));
    }

    @Override
    public void showData(List<TopClassfyBean> dataList) {
        adapter.setData(dataList);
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
        switch (v.getId()){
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
        setContentView(R.layout.activity_paper_all_classfy_layout);

        // Not kept locally; the presenter calls below work only if the field was set through
        // setPresenter while this object was built.
        new TopClassfyPresenter(this);
        initViews();

        presenter.initListener();
        presenter.loadClassfies();
    }
}
