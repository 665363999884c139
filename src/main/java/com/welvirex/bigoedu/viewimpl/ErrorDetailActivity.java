/*
 * Pages through error paper albums, one pager page per album, starting at the index passed as
 * "current_page". The albums are read from the ExamSession singleton rather than from the intent,
 * so they must already be stored there when this screen starts. ExamNavPresenter decides the state
 * of the previous and next buttons. The activity reports each page change to it through
 * onPageChanged and exposes the current and last indexes. Button clicks go to the presenter, which
 * moves the pager through setCurrentPage, and that move comes back to the presenter via
 * onPageSelected.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.ErrorPaperAlbumPagerAdapter;
import com.welvirex.bigoedu.base.BaseFragmentActivity;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.contract.errordetail.ExamNavPresenterApi;
import com.welvirex.bigoedu.contract.errordetail.ExamNavView;
import com.welvirex.bigoedu.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedu.presenter.ExamNavPresenter;

import java.util.List;

public class ErrorDetailActivity extends BaseFragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener, ExamNavView {

	private ViewPager viewPager;
	private List<ErrorPaperAlbumBean> albums;
	private ErrorPaperAlbumPagerAdapter adapter;
	private int currentPage = 0;
	private TextView currentPageText;
	private TextView totalPageText;
	private ImageView previousButton;
	private ImageView nextButton;
	private ExamNavPresenterApi presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0 when the extra is absent; ErrorPaperActivity passes the tapped list
		// position here.
		currentPage = getIntent().getIntExtra("current_page", 0);
		// initViews calls albums.size(), so a null result here would fail at that point.
		albums = ExamSession.getInstance().getErrorPaperAlbums();
		// The presenter stores itself through setPresenter; the field is assigned nowhere else.
		new ExamNavPresenter(this);
		setContentView(R.layout.activity_error_detail);
		initViews();
		// Jumps to the requested album once the adapter is attached by initViews.
		viewPager.setCurrentItem(currentPage);
		// Calling onPageChanged directly sets the buttons for the first shown page even when no
		// onPageSelected arrives for it.
		presenter.onPageChanged(currentPage);
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.common_title_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.id_common_title_text_center);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(getString(R.string.activity_error_analysis_title));

		previousButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_pre_text);
		nextButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_mxt_text);
		totalPageText = (TextView) findViewById(R.id.id_total_page);
		currentPageText = (TextView) findViewById(R.id.id_current_page);
		// Starts at "1"; onPageSelected replaces it with the 1-based position on each page change.
		currentPageText.setText("1");
		// For example, five albums give "/5".
		totalPageText.setText("/" + albums.size());
		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.id_paper_test_viewpager);
		// The listener is registered before the adapter is set and before onCreate jumps to
		// currentPage, so that jump can be reported.
		viewPager.setOnPageChangeListener(this);
		adapter = new ErrorPaperAlbumPagerAdapter(getSupportFragmentManager());
		adapter.setAlbums(albums);
		viewPager.setAdapter(adapter);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void setPresenter(ExamNavPresenterApi presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		// Evaluated left to right: position + 1 is added first and then turned into text, so
		// position 2 shows "3".
		currentPageText.setText(position + 1 + "");
		presenter.onPageChanged(currentPage);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void setCurrentPage(int position) {
		viewPager.setCurrentItem(position);
	}

	@Override
	public int getCurrentPage() {
		// Reads the pager itself rather than the currentPage field.
		return viewPager.getCurrentItem();
	}

	@Override
	public int getLastPageIndex() {
		// For example, five albums give 4; an empty list gives -1.
		return albums.size() - 1;
	}

	@Override
	public void disablePrevious() {
		// The disabled state shows the pressed icon so the button looks inactive.
		previousButton.setEnabled(false);
		previousButton
				.setImageResource(R.mipmap.icon_paper_bottom_image_pre_pressed);
	}

	@Override
	public void enablePrevious() {
		previousButton.setEnabled(true);
		previousButton.setImageResource(R.drawable.v_pre_page_bg);
	}

	@Override
	public void disableNext() {
		nextButton.setEnabled(false);
		nextButton
				.setImageResource(R.mipmap.icon_paper_bottom_image_nxt_pressed);
	}

	@Override
	public void enableNext() {
		nextButton.setEnabled(true);
		nextButton.setImageResource(R.drawable.v_next_page_bg);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_paper_bottom_menu_pre_text:
			// The presenter decides whether to move; any move it makes returns through
			// setCurrentPage and then onPageSelected.
			presenter.prev();
			break;
		case R.id.id_paper_bottom_menu_mxt_text:
			presenter.next();
			break;
		case R.id.common_title_back:
			finish();
			break;
		}
	}
}
