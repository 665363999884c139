/*
 * Shows one paper category as two swipeable tabs, tests and papers, under a title taken from the
 * starting intent. onCreate stores the category id in a static field and the title in an instance
 * field before building the views, because initViews reads the title and creates the pager.
 */
package com.welvirex.bigoedx.viewimpl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.view.smarttablayout.SmartTabLayout;
import com.welvirex.bigoedx.view.smarttablayout.utils.FragmentPagerItemAdapter;
import com.welvirex.bigoedx.view.smarttablayout.utils.FragmentPagerItems;

public class PaperBottomLevelClassfyActivity extends BaseActivity {
    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private FragmentPagerItemAdapter pagerAdapter;

    /**
     * Static so other classes can read the current category id; every onCreate overwrites it, so
     * it holds the id of the most recently created screen, or null if that intent lacked the
     * extra.
     */
    public static String paperClassfyId = "";
    private String title = "";
    private void initViews(){
        imageView = (ImageView) findViewById(R.id.common_title_back);
        titleView = (TextView) findViewById(R.id.id_common_title_text_center);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        imageView.setOnClickListener(this);
        tabLayout = (SmartTabLayout) findViewById(R.id.id_hasbuy_smarttab);
        viewPager = (ViewPager) findViewById(R.id.id_hasbuy_viewpager);
        initTabs();
        // initTabs must run first or the pager would get a null adapter, and the tab strip is
        // linked only after the adapter is set.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    private void initTabs(){
        // Page order is fixed: the test fragment first, then the paper fragment.
        pagerAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.paper_classfy_test_title, ClassfyTestFragment.class)
                .add(R.string.paper_classfy_paper_title, ClassfyPaperFragment.class).create()
        );
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.common_title_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paperClassfyId = getIntent().getStringExtra("paper_classfy_id");
        title = getIntent().getStringExtra("paper_classfy_title");
        setContentView(R.layout.paper_classfy_bottom_level);
        initViews();
    }
}
