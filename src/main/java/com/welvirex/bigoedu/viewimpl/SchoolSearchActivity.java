/*
 * Search screen for schools, whose behaviour is driven by an EnterpriseSelectPresenter. The
 * presenter supplies the text watcher, item click and editor action listeners through the add/set
 * methods and then toggles the list, grid, no-result text, error layout and spinners through the
 * show/hide methods. Two loaders exist: a full-screen one for showLoading and an inline one for
 * searches. onCreate must build the views and have the presenter assigned before handleEntry runs.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.EnterpriseLogoAdapter;
import com.welvirex.bigoedu.adapter.EnterpriseSearchAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.contract.EnterpriseSelectContract;
import com.welvirex.bigoedu.entity.EnterPriseInfo;
import com.welvirex.bigoedu.presenter.EnterpriseSelectPresenter;
import com.welvirex.bigoedu.util.ActivityUtil;
import com.welvirex.bigoedu.view.LoadingView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校搜索界面
 *
 */
public class SchoolSearchActivity extends BaseActivity implements
		View.OnClickListener, EnterpriseSelectContract.EnterpriseSelectView {

	// 本地搜索进度条
    private LoadingView loadingView;

    // 搜索结果微提示
	private TextView noResultText;

	// 搜索框
	private EditText searchEdit;

	// 展示进度
	private LoadingView loadingImage;

	// 展示Layout
	private View loadingLayout;

	// 取消按钮
	private TextView cancelText;

	// 展示搜索结果
	private ListView listView;

	// 展示热门
	private GridView gridView;

	// 展示错误信息rl
	private AutoRelativeLayout errorLayout;

	// 进入Type
	private String type = "";

	// 错误提示信息
	private TextView errorText;

	// 搜索结果Adapter
	private EnterpriseSearchAdapter listAdapter;

	// 学校选择接口
	private EnterpriseSelectContract.EnterpriseSelectActions presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtil.init(this);
		// The entry type is passed unchanged to presenter.handleEntry below.
		type = getIntent().getStringExtra("type");
		setContentView(R.layout.activity_school_search);

		initViews();
		new EnterpriseSelectPresenter(this);
		// Relies on setPresenter having been called during the constructor above; otherwise
		// presenter is still null here.
		presenter.handleEntry(type);
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
	    // Loading界面
		loadingLayout = findViewById(R.id.id_load_image_layout);
		loadingImage = (LoadingView) findViewById(R.id.id_loading_image);
		// A separate loader from loadingImage, used only by showSearchLoading and
		// hideSearchLoading for the inline search state.
		loadingView = (LoadingView) findViewById(R.id.id_loading_view);

		// 取消按钮
		cancelText = (TextView) findViewById(R.id.id_search_edit_cancel_text);
		// 搜索框
		searchEdit = (EditText) findViewById(R.id.id_search_edit_text);

		cancelText.setOnClickListener(this);
		errorText = (TextView) findViewById(R.id.id_error_text);
		listView = (ListView) findViewById(R.id.id_search_list_view);
		gridView = (GridView) findViewById(R.id.id_search_grid_view);
		errorLayout = (AutoRelativeLayout) findViewById(R.id.id_search_error_layout);

		listAdapter = new EnterpriseSearchAdapter(this);
		// One adapter is set once and reused; showListResult only swaps its data.
		listView.setAdapter(listAdapter);

		noResultText = (TextView) findViewById(R.id.id_no_result_text);
	}

	@Override
	public void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingImage.setVisibility(View.VISIBLE);
		loadingImage.start();
	}

	@Override
	public void hideLoading() {
		loadingImage.stop();
		loadingLayout.setVisibility(View.GONE);
		loadingImage.setVisibility(View.GONE);
	}

	@Override
	public void addSearchWatcher(TextWatcher watcher) {
		searchEdit.addTextChangedListener(watcher);
	}

	@Override
	public void setListItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	@Override
	public void setEditorActionListener(TextView.OnEditorActionListener listener) {
		searchEdit.setOnEditorActionListener(listener);
	}

	@Override
	public void setPresenter(EnterpriseSelectContract.EnterpriseSelectActions presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showListResult(List<EnterPriseInfo> resultList) {
		// A null or empty result gives the adapter an empty list and leaves the list's visibility
		// as it was; only a non-empty result makes the list visible.
		if (resultList!=null && resultList.size()>0) {
			listView.setVisibility(View.VISIBLE);
			listAdapter.setData(resultList);
		} else {
			listAdapter.setData(new ArrayList<EnterPriseInfo>());
		}
	}

	@Override
	public void setGridItemClickListener(AdapterView.OnItemClickListener listener) {
		gridView.setOnItemClickListener(listener);
	}

	@Override
	public void showGridResult(List<EnterPriseInfo> recommendList) {
		// 热门数据
		EnterpriseLogoAdapter logoAdapter = new EnterpriseLogoAdapter(this);
		gridView.setAdapter(logoAdapter);
		// Caps the hot list at four entries: with 7 recommendations the first 4 are shown, with 3
		// all 3 are shown. subList returns a view backed by recommendList, not a copy.
		if (recommendList.size() >= 4) {
		    logoAdapter.setData(recommendList.subList(0, 4));
		} else {
		    logoAdapter.setData(recommendList);
		}
	}

	@Override
	public void showSearchLoading() {
		// Hides the old results before the spinner starts; hideSearchLoading does not show them
		// again, as showListResult does that.
		noResultText.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.start();
	}

	@Override
	public void hideSearchLoading() {
		loadingView.stop();
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_search_edit_cancel_text:
			finish();
			// Called after finish to set the exit animation; the cancel text uses quick_to_bottom
			// while the back key below uses out_to_bottom.
			overridePendingTransition(R.anim.hold, R.anim.quick_to_bottom);
			break;

		default:
			break;
		}
	}

	/**
	 * 物理按键监听处理
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Handled on key up and always consumed, closing with its own exit animation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 自动打开焦点键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Runs on every onStart, so the keyboard is forced up again each time the screen returns
		// to the foreground.
		imm.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED);
	}

	@Override
	public void showGridView() {
		noResultText.setVisibility(View.GONE);
		// Showing the hot grid also hides the no-result text so the two do not overlap.
		gridView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideGridView() {
		gridView.setVisibility(View.GONE);
	}

	@Override
	public void hideListView() {
		listView.setVisibility(View.GONE);
	}

	@Override
	public String getKeyword() {
		return searchEdit.getText().toString();
	}

	@Override
	public void showNetError() {
		// Leaves the list and grid visibility untouched and only brings up the error layout.
		errorText.setText(R.string.net_school_search_net_error_text);
		noResultText.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showNoResult() {
		// Hides the error layout too, so no-result and network error are never shown together by
		// this call.
		listView.setVisibility(View.GONE);
		noResultText.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}

	@Override
	public void hideNoResult() {
		noResultText.setVisibility(View.GONE);
	}

	@Override
	public void navigateToMain() {
		// Closes each of the four screens that is still alive through its static instance, then
		// starts a fresh MainActivity and closes this search.
		if (MainActivity.instance != null) {
			MainActivity.instance.finish();
		}
		if (SettingActivity.instance != null) {
			SettingActivity.instance.finish();
		}
		if (ChangeSchoolActivity.instance != null) {
			ChangeSchoolActivity.instance.finish();
		}
		if (FirstEnterNetSchoolActivity.instance !=null) {
			FirstEnterNetSchoolActivity.instance.finish();
		}
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the window token of the view that currently has focus.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
