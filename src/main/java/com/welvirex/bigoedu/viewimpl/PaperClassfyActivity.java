/*
 * Shows one paper category. It extends FragmentActivity directly, so it declares its own title,
 * loading and no-data fields instead of inheriting them. Two layouts are possible: initPagerView
 * sets up subcategory tabs over a ViewPager, and initListView sets up a plain list of papers.
 * showPagerData and showListData do nothing until the matching init method has built its adapter.
 * onCreate reads the category id from the classfy_id extra, binds views, creates the presenter,
 * then wires listeners and loads the category; gotoPaperDetail opens PaperDetailActivity for a
 * chosen paper.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.PaperClassfyDetailAdapter;
import com.welvirex.bigoedu.adapter.PaperClassfyPagerAdapter;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.PaperClassfyContract;
import com.welvirex.bigoedu.entity.PaperClassfyBean;
import com.welvirex.bigoedu.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedu.presenter.PaperClassfyPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;
import com.welvirex.bigoedu.view.smarttablayout.SmartTabLayout;

import java.util.List;

public class PaperClassfyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,PaperClassfyContract.PaperClassfyView{

    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private MyListView listView;

    private PaperClassfyContract.PaperClassfyPresenter presenter;

    private PaperClassfyPagerAdapter pagerAdapter;
    private PaperClassfyDetailAdapter listAdapter;

    private LoadingView loadingView;

    private View loadingLayout;

    /**
     * Filled from the classfy_id extra in onCreate, and reused as the id of the tab that
     * showPagerData puts first.
     */
    private String classfyId = "";

    private ImageView titleBack;
    private TextView titleText;

    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;

    /**
     * Only finds views; listView and viewPager get no adapter here, which waits for initListView
     * or initPagerView.
     */
    private void initViews(){
        noDataLayout = findViewById(R.id.id_no_data_layout);
        noDataImage = (ImageView)findViewById(R.id.id_list_no_data_image);
        noDataText = (TextView)findViewById(R.id.id_no_data_text);
        noDataImage.setImageResource(R.mipmap.icon_empty_paper);
        noDataText.setText(R.string.no_paper_classfy_data);

        loadingView = (LoadingView)findViewById(R.id.id_loading_view);
        loadingLayout = findViewById(R.id.id_load_image_layout);

        titleBack = (ImageView)findViewById(R.id.common_title_back);
        titleBack.setOnClickListener(this);
        titleText = (TextView)findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);

        tabLayout = (SmartTabLayout)findViewById(R.id.id_classfy_detail_tablayout);
        viewPager = (ViewPager)findViewById(R.id.id_paper_classfy_viewpager);

        listView = (MyListView)findViewById(R.id.id_list_view);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener impl) {
        listView.setOnItemClickListener(impl);
    }

    @Override
    public void setListViewImpl(DismissCallback impl) {
        listView.setmListViewImpl(impl);
    }

    @Override
    public void setPresenter(PaperClassfyContract.PaperClassfyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void showListData(List<PaperClassfyDetailBean> datas) {
        // Until initListView has run, listAdapter is null and the data is dropped.
        if (listAdapter != null){
            listAdapter.setData(datas);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void gotoPaperDetail(String paperId) {
        // The key comes from PaperDetailActivity's own constant, so sender and receiver share one
        // key.
        startActivity(new Intent(this, PaperDetailActivity.class).putExtra(PaperDetailActivity.paperIdKey,paperId));
    }

    @Override
    public void showPagerData(List<PaperClassfyBean> datas) {
        // Data is dropped until initPagerView has created the adapter and a presenter has been
        // set.
        if (pagerAdapter != null && presenter != null){
            // prepend an "all" tab for the current category
            PaperClassfyBean b = new PaperClassfyBean();
            b.setId(classfyId);
            b.setTitle("全部");
            // The tab is inserted into the list passed in, so the caller's list grows too: with
            // three subcategories the pager gets four tabs, the new one at index 0 carrying this
            // screen's classfyId.
            datas.add(0,b);
            pagerAdapter.setClassfyList(datas);
            // setViewPager is called again after the adapter's list changes, so the tab strip
            // picks up the new pages.
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public void showLoading() {
        // The animation starts before its layout is shown; hideLoading does the reverse, hiding
        // the layout before stopping the animation.
        loadingView.start();
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        loadingView.stop();
    }

    @Override
    public void initListView() {
        // Must run before showListData for list data to appear.
        listAdapter = new PaperClassfyDetailAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPagerView() {
        // Must run before showPagerData; the pager uses the support fragment manager that
        // FragmentActivity provides.
        pagerAdapter = new PaperClassfyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopListLoading() {
        listView.removeFooter();
    }

    @Override
    public void startListLoading() {
        listView.hideFooter();
    }

    @Override
    public void showNoData() {
        // Only shows the no-data layout; nothing in this class hides it again.
        noDataLayout.setVisibility(View.VISIBLE);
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

        // Set before setContentView, so the layout is drawn under a translucent status bar from
        // the start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        classfyId = getIntent().getStringExtra("classfy_id");
        setContentView(R.layout.activity_single_classfy_layout);

        // Views are bound before the presenter exists, so any view method it calls finds them.
        // initListeners and loadCategory rely on the presenter field having been set through
        // setPresenter during construction.
        initViews();
        new PaperClassfyPresenter(this);
        presenter.initListeners();
        presenter.loadCategory(classfyId);
    }
}
