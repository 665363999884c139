/*
 * Provides a school search screen with a text field and cancel link, a results list, a grid of
 * featured schools, and an error or no-result area, all switched on and off by an
 * EnterpriseSearchContract presenter created in onCreate. The presenter is given the intent's
 * "type" extra. The setter methods let it attach the editor action, text watcher and item click
 * listeners, it reads the query through getSearchText, and it pushes data back with showSchools
 * and showHotSchools. Two separate loaders exist: showLoading and hideLoading run the small search
 * spinner, while showLoading3 and hideLoading3 run the full-page overlay.
 */
package com.welvirex.bigoedx.viewimpl;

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
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.adapter.EnterpriseGridAdapter;
import com.welvirex.bigoedx.adapter.EnterpriseSearchAdapter;
import com.welvirex.bigoedx.contract.EnterpriseSearchContract;
import com.welvirex.bigoedx.entity.EnterPriseInfo;
import com.welvirex.bigoedx.presenter.EnterpriseSearchPresenter;
import com.welvirex.bigoedx.util.StatusBarUtils;
import com.welvirex.bigoedu.view.LoadingView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SchoolSearchActivity extends BaseActivity implements View.OnClickListener, EnterpriseSearchContract.View2{

    private EditText searchEditText;
    private TextView cancelText;
    private LoadingView searchLoadingView;
    
	private View loadingLayout;
	private LoadingView pageLoadingView;
	
    private TextView errorText;
    private ListView listView;
    private GridView gridView;
    private AutoRelativeLayout errorLayout;
	private EnterpriseSearchAdapter schoolAdapter;
	private TextView noResultText;
	/**
	 * This holds the intent's "type" extra, not the typed query, which getSearchText reads live
	 * from the edit text.
	 */
	private String keyword = "";
	
	private EnterpriseSearchContract.Presenter presenter;
	
	private void initViews(){
		loadingLayout = findViewById(R.id.id_load_image_layout);
		pageLoadingView = (LoadingView) findViewById(R.id.id_loading_image);
		searchLoadingView = (LoadingView) findViewById(R.id.id_loading_view);
		cancelText = (TextView) findViewById(R.id.id_search_edit_cancel_text);
		searchEditText = (EditText) findViewById(R.id.id_search_edit_text);
		cancelText.setOnClickListener(this);
		errorText = (TextView) findViewById(R.id.id_error_text);
		listView = (ListView) findViewById(R.id.id_search_list_view);
		gridView = (GridView) findViewById(R.id.id_search_grid_view);
		errorLayout = (AutoRelativeLayout) findViewById(R.id.id_search_error_layout);
		// Only the list gets its adapter here; the grid gets a new adapter each time
		// showHotSchools runs.
		schoolAdapter = new EnterpriseSearchAdapter(this);
		listView.setAdapter(schoolAdapter);
		noResultText = (TextView) findViewById(R.id.id_no_result_text);
	}

	@Override
	public void showNetError() {
		errorText.setText(R.string.net_school_search_net_error_text);
		noResultText.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void showLoading3(){
		loadingLayout.setVisibility(View.VISIBLE);
		pageLoadingView.setVisibility(View.VISIBLE);
		pageLoadingView.start();
	}
	
	@Override
	public void hideLoading3(){
		pageLoadingView.stop();
		loadingLayout.setVisibility(View.GONE);
		pageLoadingView.setVisibility(View.GONE);
	}
	
	/**
	 * Hides the results list and the error layout and shows the no-result text. The list is made
	 * visible only by showSchools.
	 */
	@Override
	public void showList() {
		listView.setVisibility(View.GONE);
		noResultText.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void hideList() {
		listView.setVisibility(View.GONE);
	}
	
	@Override
	public void hideGrid() {
		gridView.setVisibility(View.GONE);
	}
	
	@Override
	public void showGrid() {
		noResultText.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The no-result text and the list are cleared while the search spinner runs, so results from
	 * an earlier search are not shown beneath it.
	 */
	@Override
	public void showLoading(){
		noResultText.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		searchLoadingView.setVisibility(View.VISIBLE);
		searchLoadingView.start();
	}
	
	@Override
	public void hideLoading(){
		searchLoadingView.stop();
		searchLoadingView.setVisibility(View.GONE);
	}
	
	@Override
	public void hideNoResult() {
		noResultText.setVisibility(View.GONE);
	}
	
	/**
	 * A null or empty result gives the adapter an empty list and leaves the list's visibility as
	 * it was, so old rows are not left behind. For example, three items make the list visible with
	 * three rows.
	 */
	@Override
	public void showSchools(List<EnterPriseInfo> items) {
		if(items != null && items.size() > 0){
			listView.setVisibility(View.VISIBLE);
			schoolAdapter.setItems(items);
		}	
		else{
			schoolAdapter.setItems(new ArrayList<EnterPriseInfo>());
		}
	}
	
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
        case R.id.id_search_edit_cancel_text:
			finish();
			// Cancel exits with quick_to_bottom while the back key uses out_to_bottom.
			// overridePendingTransition comes after finish so that it applies to this exit.
			overridePendingTransition(R.anim.hold, R.anim.quick_to_bottom);
            break;
        default:
            break;
        }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBarDarkMode(this);
		keyword = getIntent().getStringExtra("type");
		setContentView(R.layout.activity_school_search);
		initViews();
		new EnterpriseSearchPresenter(this);
		// This dereferences presenter straight after construction, so it depends on setPresenter
		// having been called during the EnterpriseSearchPresenter constructor, since the field has
		// no other assignment.
		presenter.setType(keyword);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	/**
	 * The soft keyboard is requested on every start so typing can begin at once.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		((InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
	}
	
	@Override
	public void setEditorActionListener(TextView.OnEditorActionListener listener) {
		searchEditText.setOnEditorActionListener(listener);
	}
	
	@Override
	public void setPresenter(EnterpriseSearchContract.Presenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void setGridItemClickListener(AdapterView.OnItemClickListener listener) {
		gridView.setOnItemClickListener(listener);
	}

	/**
	 * Caps the grid at four entries. Six items show the first four through subList(0, 4), and
	 * three items show all three. subList returns a view backed by the caller's list, not a copy.
	 */
	@Override
	public void showHotSchools(List<EnterPriseInfo> items) {
    	EnterpriseGridAdapter adapter = new EnterpriseGridAdapter(this);
    	gridView.setAdapter(adapter);
    	if(items.size() >= 4){
    		adapter.setItems(items.subList(0, 4));
    	}
    	else{
    		adapter.setItems(items);
    	}
	}
	
	/**
	 * The keyboard is hidden through the window token of whichever view currently has focus.
	 */
	@Override
	public void hideKeyboard2() {
		((InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
	}
	
	@Override
	public String getSearchText() {
		return searchEditText.getText().toString();
	}
	
	@Override
	public void setListItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}
	
	@Override
	public void addSearchTextWatcher(TextWatcher watcher) {
		searchEditText.addTextChangedListener(watcher);
	}
	
	/**
	 * Finishes the main, settings, change-school and first-enter screens through their static
	 * instance fields when set. It then opens a new MainActivity and closes this search screen.
	 */
	@Override
	public void goHome(){
		if(MainActivity.instance != null){
			MainActivity.instance.finish();
		}
		if(SettingActivity.instance != null){
			SettingActivity.instance.finish();
		}
		if(ChangeSchoolActivity.instance != null){
			ChangeSchoolActivity.instance.finish();
		}
		if(FirstEnterNetSchoolActivity.instance != null){
			FirstEnterNetSchoolActivity.instance.finish();
		}
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
}
