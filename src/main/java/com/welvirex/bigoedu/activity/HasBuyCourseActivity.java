/*
 * Shows the user's purchases as two swipeable tabs, with a course fragment page and a paper
 * fragment page plus a back button in the title bar. initViews builds the pager adapter first and
 * gives it to the ViewPager. It binds the tab strip only after that.
 */
package com.welvirex.bigoedu.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseFragmentActivity;
import com.welvirex.bigoedu.viewimpl.HasBuyCourseFragment;
import com.welvirex.bigoedu.viewimpl.HasBuyPaperFragment;
import com.welvirex.bigoedu.view.smarttablayout.SmartTabLayout;
import com.welvirex.bigoedu.view.smarttablayout.utils.FragmentPagerItemAdapter;
import com.welvirex.bigoedu.view.smarttablayout.utils.FragmentPagerItems;

/**
 * 已购买课程
 *
 */
public class HasBuyCourseActivity extends BaseFragmentActivity {

    private ViewPager viewPager;
    private FragmentPagerItemAdapter pagerAdapter;
    private SmartTabLayout tabLayout;
    private ImageView backImage;
    private TextView titleText;

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        titleText.setText(R.string.mycenter_user_has_buy);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.id_hasbuy_course_viewpager);
        initAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (SmartTabLayout) findViewById(R.id.id_hasbuy_course_smarttab);
        // Bound after setAdapter so the strip has the pages to attach to.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Tab order follows the add calls: the course tab at position 0 and the exercise-paper tab at
     * position 1. Each tab is given as a fragment class with a string resource title, not as an
     * instance.
     */
    private void initAdapter(){
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.has_buy_course,HasBuyCourseFragment.class)
                .add(R.string.has_buy_exercise,HasBuyPaperFragment.class)
                .create());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_buy_course);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_title_back_image:
                finish();
                break;
            default:
                break;
        }
    }
}
