/*
 * Shows a question's analysis in a ListView. The header carries the HTML title, and the list
 * adapter is picked by mode. A collapsed title strip (scrollable text, pull-up image and divider)
 * and a separate title image are shown and hidden by a TitlePresenter through the TitleView
 * methods. Clicks on those two images go back to the presenter.
 */
package com.welvirex.bigoedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.AnalysisAdapter;
import com.welvirex.bigoedu.adapter.ErrorQuestionAdapter;
import com.welvirex.bigoedu.adapter.PaperTestAdapter2;
import com.welvirex.bigoedu.adapter.QuestionAdapter;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.ErrorPaperInfoBean;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.mvp.title.TitlePresenter;
import com.welvirex.bigoedu.mvp.title.TitleView;
import com.welvirex.bigoedu.presenter.ViewExposurePresenter;

public class TestModeFragment extends Fragment implements View.OnClickListener,TitleView {
	private View rootView;
	private QuestionBean question;
	private ErrorPaperInfoBean errorInfo;
	private int total;
	private int current;
	private BaseAdapter adapter;
	/**
	 * Read from the arguments. Only "error_mode", "test_mode" and "show_mode" choose an adapter,
	 * so any other value leaves adapter null.
	 */
	private String mode="";

	private TextView totalCountText;
	private TextView currentCountText;
	private TextView classifyText;

	private ImageView hideImage;

	private TextView hideTitleText;

	private ImageView pullUpImage;

	private View hideTitleLine;

	private View headerView;

	private TextView analysisTitle;

	private View splitLine;

	private ListView listView;

	/**
	 * Set through setListener. It must be set before onCreateView, which calls bindHeader, and
	 * before either title image is clicked.
	 */
	private TitlePresenter listener;

	/**
	 * Builds a ViewExposurePresenter with this fragment and keeps no reference to it.
	 */
	public TestModeFragment(){
		new ViewExposurePresenter(this);
	}
	/**
	 * Packs the keys onCreate reads back. info is only used in error_mode, and question only
	 * outside it.
	 */
	public static TestModeFragment newInstance(String mode,QuestionBean question, ErrorPaperInfoBean info,
			  int total, int current) {
		TestModeFragment f = new TestModeFragment();
		Bundle args = new Bundle();
		args.putSerializable("object", question);
		args.putInt("total", total);
		args.putInt("current", current);
		args.putString("mode", mode);
		args.putSerializable("info", info);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			question = (QuestionBean) getArguments().getSerializable("object");
			total = getArguments().getInt("total");
			current = getArguments().getInt("current");
			mode=getArguments().getString("mode");
			errorInfo=(ErrorPaperInfoBean)getArguments().getSerializable("info");
			// Outside error mode, the question takes the current exam's paper id when the session
			// has one. In error mode the question bean is left untouched.
			if(!mode.equals("error_mode")){
				if(ExamSession.getInstance().getPaperId()!=null){ 
					question.setPaperId(ExamSession.getInstance().getPaperId());
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.paper_test_view_pager_analysis_layout, null);
		totalCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_total_count);
		currentCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_current_count);
		classifyText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_classfy);

		hideImage=(ImageView)rootView.findViewById(R.id.id_hide_title_image);
		hideTitleText=(TextView)rootView.findViewById(R.id.id_hide_title_text);
		hideTitleLine=rootView.findViewById(R.id.id_hide_title_line);
		pullUpImage=(ImageView)rootView.findViewById(R.id.id_pull_up_image);
		hideImage.setOnClickListener(this);
		pullUpImage.setOnClickListener(this);

		// Lets the collapsed title text scroll when it is longer than its box.
		hideTitleText.setMovementMethod(ScrollingMovementMethod.getInstance());

		currentCountText.setText(current + "");
		totalCountText.setText("/" + total);

		// The header is inflated on its own and added to the list, so the title scrolls together
		// with the list items.
		headerView=inflater.inflate(R.layout.analysis_question_head_layout, null);
		analysisTitle=(TextView)headerView.findViewById(R.id.id_analysis_title);
		splitLine=headerView.findViewById(R.id.id_split_line);
		// Error mode takes its title and type from errorInfo. In both branches the collapsed strip
		// gets the raw title string, while the header shows it parsed as HTML.
		if(mode.equals("error_mode")){
			hideTitleText.setText(errorInfo.getTitle());
			classifyText.setText(errorInfo.getTitle_type_name());
			analysisTitle.setText(Html.fromHtml(errorInfo.getTitle()));
		}else{
			hideTitleText.setText(question.getTitle());
			classifyText.setText(question.getTitle_type_name());
			analysisTitle.setText(Html.fromHtml(question.getTitle()));
		}



		listView=(ListView)rootView.findViewById(R.id.id_list_view);
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headerView);

		// Inside test_mode a second check on the UserSession value chooses PaperTestAdapter2 when
		// it equals "test_mode", and AnalysisAdapter otherwise.
		if(mode.equals("test_mode")){
			if(UserSession.getInstance().getUserName().equals("test_mode")){
				adapter = new PaperTestAdapter2(getActivity(), question, question.getAnswer_analys());
			}else{
				adapter = new AnalysisAdapter(getActivity(), question);
			}
		}else if(mode.equals("show_mode")){
			adapter = new QuestionAdapter(getActivity(), question.getSub_title(), question.getAnswer_analys());
		}else if(mode.equals("error_mode")){
			adapter = new ErrorQuestionAdapter(getActivity(),errorInfo.getSub_title() , errorInfo.getAnswer_analys());
		}

		listView.setAdapter(adapter);

		// Passes the header and its split line to the presenter.
		listener.bindHeader(splitLine,headerView);
		return rootView;
	}

	@Override
	public void onPageSelected() {
	}

	@Override
	public void onPageDeselected() {

	}

	@Override
	public void setListener(TitlePresenter listener) {
		this.listener=listener;

	}

	/**
	 * This method and setOnScrollListener use listView, so they work only after onCreateView has
	 * run.
	 */
	@Override
	public void setOnTouchListener(View.OnTouchListener onTouchListener) {
		listView.setOnTouchListener(onTouchListener);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
		listView.setOnScrollListener(onScrollListener);
	}

	/**
	 * The strip's text, pull-up image and divider are always shown or hidden together.
	 */
	@Override
	public void showTitleViews() {

		hideTitleText.setVisibility(View.VISIBLE);
		pullUpImage.setVisibility(View.VISIBLE);
		hideTitleLine.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideTitleViews() {
		hideTitleText.setVisibility(View.GONE);
		pullUpImage.setVisibility(View.GONE);
		hideTitleLine.setVisibility(View.GONE);

	}

	@Override
	public void showTitleImage() {
		hideImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideTitleImage() {
		hideImage.setVisibility(View.GONE);

	}

	/**
	 * Each title image forwards its click to its own presenter callback.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.id_hide_title_image:
				listener.onTitleImageClick();
				break;
			case R.id.id_pull_up_image:
				listener.onPullUpClick();
				break;
			default:
				break;
		}

	}

}
