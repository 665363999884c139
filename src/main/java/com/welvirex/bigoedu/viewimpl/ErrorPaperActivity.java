/*
 * Shows the albums of one error paper, whose id arrives in the "paper_id" extra. Tapping an album
 * opens ErrorDetailActivity at that album's index. The presenter is built after the layout is set
 * and registers itself through setPresenter. initViews then binds the item click and starts the
 * search, and the search results are shown through showAlbums.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.ErrorPaperAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.contract.errorpaper.ErrorPaperAlbumPresenterContract;
import com.welvirex.bigoedu.contract.errorpaper.ErrorPaperAlbumView;
import com.welvirex.bigoedu.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedu.presenter.ErrorPaperAlbumPresenter;
import com.welvirex.bigoedu.view.LoadingView;

import java.util.List;

public class ErrorPaperActivity extends BaseActivity implements
		ErrorPaperAlbumView {

	private ErrorPaperAlbumPresenterContract presenter;
	private ListView listView;
	private ErrorPaperAdapter adapter;
	/**
	 * The initial "" is replaced in onCreate by the extra, which is null when the extra is absent.
	 */
	private String paperId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		paperId = getIntent().getStringExtra("paper_id");
		setContentView(R.layout.activity_error_paper_layout);
		// This must come before initViews, which calls bindItemClick and search on the presenter.
		new ErrorPaperAlbumPresenter(this);
		initViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.common_title_back);
		titleText = (TextView) findViewById(R.id.id_common_title_text_center);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(R.string.activity_error_collection_title);
		backButton.setOnClickListener(this);
		loadImageLayout = findViewById(R.id.id_load_image_layout);
		loadingView = (LoadingView) findViewById(R.id.id_loading_image);
		listView = (ListView) findViewById(R.id.id_error_paper_listview);
		adapter = new ErrorPaperAdapter(this);
		listView.setAdapter(adapter);
		presenter.bindItemClick();
		// The search starts only after the adapter is attached, because showAlbums writes into it.
		presenter.search(paperId);
	}

	@Override
	public void openPageDetail(int pageIndex) {
		// Only the index is passed; ErrorDetailActivity takes the album list itself from
		// ExamSession.
		startActivity(new Intent(this, ErrorDetailActivity.class).putExtra(
				"current_page", pageIndex));
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	@Override
	public void setPresenter(ErrorPaperAlbumPresenterContract presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showAlbums(List<ErrorPaperAlbumBean> data) {
		// A null or empty result returns early and leaves the list as it was; this screen has no
		// empty view.
		if (data == null || data.size() == 0) {
			return;
		}
		adapter.setData(data);
	}

	@Override
	public void showLoading() {
		showLoadingDialog();
	}

	@Override
	public void hideLoading() {
		hideLoadingDialog();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_title_back:
			finish();
			break;
		}
	}

}
