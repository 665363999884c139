/*
 * Shows one bottom-level paper category as two swipeable tabs, a test tab and a paper tab, each a
 * fragment class registered with FragmentPagerItemAdapter and tied to a SmartTabLayout. The
 * category id and title arrive as intent extras. The id goes into a public static field instead of
 * fragment arguments, so any code reading it sees one value shared by every instance of this
 * screen.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.view.smarttablayout.SmartTabLayout;
import com.welvirex.bigoedu.view.smarttablayout.utils.FragmentPagerItemAdapter;
import com.welvirex.bigoedu.view.smarttablayout.utils.FragmentPagerItems;

public class PaperBottomLevelClassfyActivity extends BaseActivity{

    /**
     * Overwritten by every onCreate of this activity, so with two instances open it holds the id
     * of the one created last; it becomes null when the extra is missing.
     */
    public static String paperClassfyId = "";

    private FragmentPagerItemAdapter pagerAdapter;

    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initViews, because initViews writes title into the title
        // bar.
        paperClassfyId = getIntent().getStringExtra("paper_classfy_id");
        title = getIntent().getStringExtra("paper_classfy_title");

        setContentView(R.layout.paper_classfy_bottom_level);

        initViews();
    }

    private void initViews(){
        titleBack = (ImageView)findViewById(R.id.common_title_back);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        titleBack.setOnClickListener(this);
        tabLayout = (SmartTabLayout)findViewById(R.id.id_hasbuy_smarttab);
        viewPager = (ViewPager)findViewById(R.id.id_hasbuy_viewpager);

        initPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Tab order follows the add calls: test first, paper second. Classes rather than instances are
     * registered, so the adapter creates the fragments itself.
     */
    private void initPagerAdapter(){
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.paper_classfy_test_title, ClassfyTestFragment.class)
                .add(R.string.paper_classfy_paper_title, ClassfyPaperFragment.class)
                .create());
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.common_title_back:
                finish();
                break;
            default:
                break;
        }
    }

}
