/*
 * Shows the user's purchases in two swipeable tabs, courses and exercise papers, each a fragment
 * in a ViewPager that is tied to a SmartTabLayout strip. A PlaceholderPresenter is built and
 * stores itself through setPresenter, but nothing in this class calls it. The title back button
 * closes the screen.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseFragmentActivity;
import com.welvirex.bigoedu.contract.hasbuy.PlaceholderContract;
import com.welvirex.bigoedu.contract.hasbuy.PlaceholderView;
import com.welvirex.bigoedu.presenter.PlaceholderPresenter;
import com.welvirex.bigoedu.view.smarttablayout.SmartTabLayout;
import com.welvirex.bigoedu.view.smarttablayout.utils.FragmentPagerItemAdapter;
import com.welvirex.bigoedu.view.smarttablayout.utils.FragmentPagerItems;

public class HasBuyActivity extends BaseFragmentActivity implements
		PlaceholderView {

	private PlaceholderContract presenter;
	private SmartTabLayout tabLayout;
	private ViewPager viewPager;
	private FragmentPagerItemAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_has_buy_layout);
		// The presenter registers itself through setPresenter; no other call here reaches it.
		new PlaceholderPresenter(this);
		initViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.common_title_back);
		titleText = (TextView) findViewById(R.id.id_common_title_text_center);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(R.string.activity_has_buy_title);
		backButton.setOnClickListener(this);
		tabLayout = (SmartTabLayout) findViewById(R.id.id_hasbuy_smarttab);
		viewPager = (ViewPager) findViewById(R.id.id_hasbuy_viewpager);
		// The adapter has to exist before setAdapter below.
		initPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		// The tab strip takes its tabs from the pager's adapter, so it is attached after
		// setAdapter.
		tabLayout.setViewPager(viewPager);
	}

	private void initPagerAdapter() {
		// The order of add sets the tab order: courses at index 0 and exercise papers at index 1,
		// each titled by its string resource.
		pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
				FragmentPagerItems.with(this)
						.add(R.string.activity_has_buy_course,
								HasBuyCourseFragment.class)
						.add(R.string.activity_has_buy_exercise,
								HasBuyPaperFragment.class).create());
	}

	@Override
	public void setPresenter(PlaceholderContract presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Only the title back button is handled; it finishes the screen.
		case R.id.common_title_back:
			finish();
			break;
		}
	}

}
