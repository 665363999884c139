/*
 * Lists all paper categories in a grid and opens a category's paper screen when one is tapped. An
 * ItemListPresenter is created in onCreate. After the views exist, the presenter is told the view
 * is ready and asked to refresh, and it fills the grid through showPapers.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.ClassifyAdapter;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.contract.ErrorPaperContract;
import com.welvirex.bigoedx.entity.PaperStatBean;
import com.welvirex.bigoedx.presenter.ItemListPresenter;
import com.welvirex.bigoedu.view.LoadingView;

import java.util.List;

public class PaperAllClassfyActivity extends BaseActivity implements ErrorPaperContract.View2{
    private GridView gridView;
    private ClassifyAdapter adapter;

    private ErrorPaperContract.Presenter presenter;

    private void initViews(){
        imageView = (ImageView) findViewById(R.id.common_title_back);
        imageView.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.id_common_title_text_center);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.activity_paper_all_classfy_title));

        contentView =  findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_image);
        gridView = (GridView) findViewById(R.id.id_paper_all_classfy_gridview);
        adapter = new ClassifyAdapter(this);
        gridView.setAdapter(adapter);
    }

    /**
     * Dereferences gridView, so it only works once initViews has run.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        gridView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void setPresenter(ErrorPaperContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openClassfy(String classfyId) {
        // The id is passed under "classfy_id", the key PaperClassfyActivity reads in its onCreate.
        startActivity(new Intent(this,PaperClassfyActivity.class).putExtra("classfy_id",classfyId));
    }

    @Override
    public void showPapers(List<PaperStatBean> data) {
        // The list goes to the adapter as it is, with no empty or null check here.
        adapter.setItems(data);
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
        switch(v.getId()){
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

        // The presenter field is set only through setPresenter, so building ItemListPresenter must
        // lead to that call before onViewReady. initViews sits between the two so the grid exists
        // before any presenter call to setOnItemClickListener.
        new ItemListPresenter(this);
        initViews();
        presenter.onViewReady();
        presenter.onRefresh();
    }
}
