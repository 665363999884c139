/*
 * Shows the papers of one category as subcategory tabs, a paged list or both, depending on whether
 * the presenter calls showTabs or showListView. It extends FragmentActivity directly, so it
 * manages its own loading overlay, title bar and no-data layout. onCreate reads the category id
 * from the intent, inflates the views, creates a PaperListPresenter and asks it to load papers for
 * that id. Results come back through showClassfy, showPapers and the footer and loading methods.
 */
package com.welvirex.bigoedx.viewimpl;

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
import com.welvirex.bigoedx.adapter.ClassfyPagerAdapter;
import com.welvirex.bigoedx.adapter.PaperClassfyAdapter;
import com.welvirex.bigoedx.callback.ListViewImpl;
import com.welvirex.bigoedx.contract.PaperClassifyDetailContract;
import com.welvirex.bigoedx.entity.KeyValueBean;
import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedx.presenter.PaperListPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;
import com.welvirex.bigoedx.view.smarttablayout.SmartTabLayout;

import java.util.List;

public class PaperClassfyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener
        , View.OnClickListener,PaperClassifyDetailContract.View2{
    private ClassfyPagerAdapter tabAdapter;
    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    private MyListView listView;
    private PaperClassfyAdapter listAdapter;

    private View loadingLayout;
    private LoadingView loadingView;

    /**
     * Starts as an empty string but becomes null if the intent has no "classfy_id" extra; it is
     * used for loading and as the value of the added "全部" tab.
     */
    private String classfyId = "";
    private ImageView backImage;
    private TextView titleText;

    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;

    private PaperClassifyDetailContract.Presenter presenter;

    /**
     * Only finds views; neither adapter exists yet, so the tabs, pager and list stay as the layout
     * declares until showTabs or showListView runs.
     */
    private void initViews(){
        noDataLayout = findViewById(R.id.id_no_data_layout);
        noDataImage = (ImageView) findViewById(R.id.id_list_no_data_image);
        noDataText = (TextView) findViewById(R.id.id_no_data_text);
        noDataImage.setImageResource(R.mipmap.icon_empty_paper);
        noDataText.setText(R.string.no_paper_classfy_data);

        loadingView = (LoadingView) findViewById(R.id.id_loading_view);
        loadingLayout = findViewById(R.id.id_load_image_layout);

        backImage = (ImageView) findViewById(R.id.common_title_back);
        backImage.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        tabLayout = (SmartTabLayout) findViewById(R.id.id_classfy_detail_tablayout);
        viewPager = (ViewPager) findViewById(R.id.id_paper_classfy_viewpager);
        listView = (MyListView) findViewById(R.id.id_list_view);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void setListViewImpl(ListViewImpl mListViewImpl) {
        listView.setmListViewImpl(mListViewImpl);
    }

    @Override
    public void setPresenter(PaperClassifyDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void showPapers(List<PaperClassfyDetailBean> papers) {
        // Calls made before showListView has created the adapter are dropped.
        if(listAdapter!=null)listAdapter.setItems(papers);
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void openPaperDetail(String id) {
        startActivity(new Intent(this,PaperDetailActivity.class).putExtra(PaperDetailActivity.paperIdKey,id));
    }

    @Override
    public void showClassfy(List<KeyValueBean> data) {
        // Ignored until showTabs has created the adapter and a presenter is set. The passed list
        // itself is changed: a "全部" entry whose value is the current category id goes in at index
        // 0, so [A, B] becomes [全部, A, B] and three tabs appear. setViewPager is called again so
        // the tab strip rebuilds from the new data.
        if(tabAdapter!=null && presenter!=null){
            KeyValueBean bean = new KeyValueBean();
            bean.setValue(classfyId);
            bean.setKey("全部");
            data.add(0,bean);
            tabAdapter.setData(data);
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public void showListView() {
        // Creates a fresh adapter on each call, dropping any items shown before.
        listAdapter = new PaperClassfyAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTabs() {
        // Builds the pager adapter from the support FragmentManager and attaches it; the tab strip
        // is linked later, in showClassfy, once data arrives.
        tabAdapter = new ClassfyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopListLoading() {
        listView.removeFooter();
    }

    @Override
    public void hideListFooter() {
        listView.hideFooter();
    }

    @Override
    public void showNoData() {
        // Nothing in this class hides the no-data layout again once it is shown.
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The animation starts before the overlay is shown and stops only after it is hidden, so
        // it runs the whole time the overlay is visible.
        loadingView.start();
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        loadingView.stop();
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

        // 状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        classfyId = getIntent().getStringExtra("classfy_id");
        setContentView(R.layout.activity_single_classfy_layout);
        initViews();

        // Created after initViews so every view exists; the presenter field is filled only through
        // setPresenter, which must have happened before onViewReady on the next line.
        new PaperListPresenter(this);

        presenter.onViewReady();
        presenter.loadPaper(classfyId);
    }
}
