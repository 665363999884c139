/*
 * Lists the user's collected error papers and opens the paper screen for a tapped entry. onCreate
 * builds an ErrorPaperPresenter but does not keep it; the presenter field is only assigned through
 * setPresenter, so every later presenter call depends on the presenter's constructor having called
 * it. initViews sets up the list and adapter, then asks the presenter to attach a click listener,
 * which comes back through setOnItemClickListener. loadPapers runs last, and the papers it yields
 * are shown through showErrorPapers.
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
import com.welvirex.bigoedu.adapter.ErrorCollectAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.contract.errorcollection.ErrorCollectionView;
import com.welvirex.bigoedu.contract.errorcollection.ErrorPaperPresenterApi;
import com.welvirex.bigoedu.entity.ErrorPaperBean;
import com.welvirex.bigoedu.presenter.ErrorPaperPresenter;
import com.welvirex.bigoedu.view.LoadingView;

import java.util.List;

public class ErrorCollectionActivity extends BaseActivity implements
		ErrorCollectionView {

	private ErrorPaperPresenterApi presenter;
	private ListView listView;
	private ErrorCollectAdapter adapter;
	private View emptyView;
	private ImageView noDataImage;
	private TextView noDataText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before initViews, because initViews already calls
		// presenter.attachClickListener.
		new ErrorPaperPresenter(this);
		setContentView(R.layout.activity_error_collect_layout);
		initViews();
		// Loading starts only after initViews has created the adapter, since showErrorPapers
		// writes into it.
		presenter.loadPapers();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.common_title_back);
		titleText = (TextView) findViewById(R.id.id_common_title_text_center);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(R.string.activity_error_collection_title);
		backButton.setOnClickListener(this);
		loadImageLayout = findViewById(R.id.id_load_image_layout);
		loadingView = (LoadingView) findViewById(R.id.id_loading_image);
		emptyView = findViewById(R.id.id_list_empty_view);
		noDataImage = (ImageView) findViewById(R.id.id_list_no_data_image);
		noDataText = (TextView) findViewById(R.id.id_no_data_text);
		noDataImage.setImageResource(R.mipmap.icon_error_empty);
		noDataText.setText(R.string.error_collection_empty);
		listView = (ListView) findViewById(R.id.id_error_collection_listview);
		adapter = new ErrorCollectAdapter(this);
		listView.setAdapter(adapter);
		// listView is already assigned at this point, so the listener the presenter hands back
		// through setOnItemClickListener has a list to land on.
		presenter.attachClickListener();
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	@Override
	public void setPresenter(ErrorPaperPresenterApi presenter) {
		this.presenter = presenter;
	}

	@Override
	public void openPaperDetail(String id) {
		// ErrorPaperActivity reads the extra under the same "paper_id" key in its onCreate.
		startActivity(new Intent(this, ErrorPaperActivity.class).putExtra(
				"paper_id", id));
	}

	@Override
	public void showErrorPapers(List<ErrorPaperBean> papers) {
		// A null list and an empty list are treated alike: the empty view is shown and the adapter
		// is not touched.
		if (papers == null || papers.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			adapter.setData(papers);
		}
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
		// Only the title back button is handled; clicks on any other view fall through and do
		// nothing.
		switch (view.getId()) {
		case R.id.common_title_back:
			finish();
			break;
		}
	}

}
