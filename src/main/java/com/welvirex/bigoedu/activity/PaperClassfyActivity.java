/*
 * Shows the entries under one paper category. The parent id and title arrive as intent extras and
 * the list starts empty. getNetworkData requests the category from PaperApi and hands the parsed
 * exam_list to the adapter. A loading animation covers the request and is stopped on both success
 * and error.
 */
package com.welvirex.bigoedu.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.PaperClassfyAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.bean.PaperClassfyBean;
import com.welvirex.bigoedu.net.api.BaseApi;
import com.welvirex.bigoedu.net.api.PaperApi;
import com.welvirex.bigoedu.util.ToastUtils;

/**
 * 试卷分类
 */
public class PaperClassfyActivity extends BaseActivity {

    private ListView listView;
    private ImageView backImage;
    private TextView titleText;
    /**
     * From the "paper_parent_id" extra and the only parameter of the category request.
     */
    private String parentId;
    PaperClassfyBean bean;
    PaperClassfyAdapter adapter;
    /**
     * From the "paper_parent_title" extra; must be read before initViews, which puts it in the
     * title bar.
     */
    private String title;
    private View loadingLayout;
    private ImageView loadingImage;
    private AnimationDrawable animation;

    private void initViews() {
        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingImage = (ImageView) findViewById(R.id.id_loading_image);
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        titleText.setText(title);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.id_detail_classfy_listview);
        adapter = new PaperClassfyAdapter(this);
        listView.setAdapter(adapter);
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.VISIBLE);
        // The loading image's drawable must be an AnimationDrawable; it is kept so hideLoading can
        // stop it.
        animation = (AnimationDrawable) loadingImage.getDrawable();
        animation.start();
    }

    final void hideLoading() {
        if(animation!=null){
            animation.stop();
        }
        loadingLayout.setVisibility(View.GONE);
        loadingImage.setVisibility(View.GONE);
    }

    /**
     * Overrides the base activity's network hook and is called once from onCreate here. On success
     * the raw JSON is parsed with fastjson and its exam_list replaces the adapter data. On error
     * the spinner is hidden and a toast shown, and the list stays as it was.
     */
    @Override
    public void getNetworkData(){
        PaperApi.getInstance().paperClassfy(parentId, new BaseApi.BaseRequestListener() {
            @Override
            public void onSuccess(String jsonres) {
                hideLoading();
                bean = JSON.parseObject(jsonres,PaperClassfyBean.class);
                adapter.setData(bean.getExam_list());
            }

            @Override
            public void onError(String jsonres) {
                hideLoading();
                ToastUtils.showToast(getResources().getString(R.string.get_data_error));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_classfy);
        // The extras are read before initViews because it sets the title from them; showLoading
        // runs before the request so the callback's hideLoading has an animation to stop.
        parentId = getIntent().getStringExtra("paper_parent_id");
        title = getIntent().getStringExtra("paper_parent_title");
        initViews();
        showLoading();
        getNetworkData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_title_back_image:
                finish();
                break;
            default:
                break;
        }
    }
}
