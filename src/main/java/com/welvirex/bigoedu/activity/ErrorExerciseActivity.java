/*
 * Lists the stored questions marked as errors and lets the user open one for review or swipe it
 * away as resolved. onCreate builds the views, then loads rows through LitePal, keeps only those
 * flagged isError and passes the result through StringUtils.deleteDulList before giving it to the
 * adapter. Deleting an entry first updates or removes its database rows, then drops it from
 * errorQuestions and refreshes the adapter and the empty-state view. The errorQuestions list backs
 * both the click and the delete callbacks, so its positions must match the adapter's.
 */
package com.welvirex.bigoedu.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.ErrorQuestionAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.bean.SingleQuestionBean;
import com.welvirex.bigoedu.utils.StringUtils;
import com.welvirex.bigoedu.view.MyListViewMoveDelete;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ErrorExerciseActivity extends BaseActivity {

	private String TAG = ErrorExerciseActivity.class.getName();

	private ImageView backImage;
	private TextView titleText;
	private MyListViewMoveDelete listView;
	List<SingleQuestionBean> errorQuestions = new ArrayList<>();
	ErrorQuestionAdapter adapter;
	private View noDataLayout;
	
	private List<SingleQuestionBean> questions;

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.id_title_back_image);
		titleText = (TextView) findViewById(R.id.id_title_center_text);
		titleText.setText(R.string.mycenter_user_exercise_error);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(this);

		listView = (MyListViewMoveDelete) findViewById(R.id.id_error_exercise_listview);
		noDataLayout = findViewById(R.id.id_no_data_layout);
		((TextView) findViewById(R.id.id_no_data_text)).setText(R.string.error_exercise_no_data);
		adapter = new ErrorQuestionAdapter(MyApplication.getAppContext());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked position indexes errorQuestions directly, which holds because the
				// adapter was last given that same list.
				startActivity(new Intent(ErrorExerciseActivity.this, MakeSureExerciesActivity.class).putExtra(
						MakeSureExerciesActivity.KEY_IN_QUESTION_ID, errorQuestions.get(position).getQuestion_id())
						.putExtra(MakeSureExerciesActivity.KEY_IN_PAPER_ID, errorQuestions.get(position).getPaperId())
						.putExtra(MakeSureExerciesActivity.QUESTION_TYPE_DESC, errorQuestions.get(position).getType())
						.putExtra(MakeSureExerciesActivity.KEY_IN_OPERATE_TYPE, "error"));
			}
		});

		listView.setmListViewImpl(new MyListViewMoveDelete.OnMyListViewImpl() {
			@Override
			public void delete(int position) {
				// resolveError reads errorQuestions at this position, so it has to run before the
				// entry is removed.
				resolveError(position);
				errorQuestions.remove(position);
				adapter.setData(errorQuestions);
				if (errorQuestions.size() == 0) {
					noDataLayout.setVisibility(View.VISIBLE);
				} else {
					noDataLayout.setVisibility(View.GONE);
				}
			}
		});

	}

	// 解决错题
	private void resolveError(int position) {
		SingleQuestionBean questionBean = errorQuestions.get(position);
		// 解决错题时如果在收藏页面中也存在，则要把它收藏
		if (questionBean.isLiked()) {
			ContentValues values = new ContentValues();
			values.put("isError", false);
			DataSupport.updateAll(SingleQuestionBean.class, values, "paperId = ? and question_id = ?",
					questionBean.getPaperId(), questionBean.getQuestion_id());
		} else {
			DataSupport.deleteAll(SingleQuestionBean.class, "paperId = ? and question_id = ? and isLiked = ?",
					questionBean.getPaperId(), questionBean.getQuestion_id(), "0");
		}
	}

	// 获取错题
	private void loadErrorQuestions() {
		// Passing true loads associated models eagerly; every stored question is read and then
		// filtered here in memory.
		questions = DataSupport.findAll(SingleQuestionBean.class, true);
		for (int i = 0, len = questions.size(); i < len; i++) {
			if (questions.get(i).isError()) {
				errorQuestions.add(questions.get(i));
				
			}
		}
		// The field is replaced by the list that deleteDulList returns, and that new list is what
		// the adapter and callbacks use.
		errorQuestions = StringUtils.deleteDulList(errorQuestions);
		adapter.setData(errorQuestions);
		// An empty result, including a database with no question rows, shows the no-data layout.
		if (errorQuestions.size() == 0) {
			noDataLayout.setVisibility(View.VISIBLE);
		} else {
			noDataLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.id_title_back_image:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_error_exercise_layout);
		initViews();
		loadErrorQuestions();
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		questions = null;
		errorQuestions = null;
	}

}
