/*
 * Shows the analysis page for one question inside a list whose header holds the question title.
 * Arguments from newInstance supply the question, the counters, the mode and, in error mode, an
 * ErrorPaperInfo that provides the title, type and analysis in place of the question. onCreateView
 * binds the header, picks an adapter by mode and hands the split line and header to the
 * ScrollablePresenter. The presenter then drives the title bar and title image through the
 * ScrollableView methods and receives the two image clicks.
 */
package com.welvirex.bigoedx.question;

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
import com.welvirex.bigoedx.adapter.AnalysisAdapter;
import com.welvirex.bigoedx.adapter.AnalysisErrorAdapter;
import com.welvirex.bigoedx.adapter.ChoiceAnalysisAdapter;
import com.welvirex.bigoedx.adapter.ReviewAdapter;
import com.welvirex.bigoedx.contract.scrollable.ScrollablePresenter;
import com.welvirex.bigoedx.contract.scrollable.ScrollableView;
import com.welvirex.bigoedx.entity.ErrorPaperInfo;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.manager.PaperSession;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.presenter.ExposurePresenter;

public class QuestionAnalysisFragment extends Fragment
  implements View.OnClickListener, ScrollableView
{
  private BaseAdapter adapter;
  private ScrollablePresenter callback;
  private TextView classifyText;
  private TextView currentCountText;
  private ErrorPaperInfo info;
  private TextView analysisTitle;
  private TextView totalCountText;
  private ImageView hideTitleImage;
  private TextView hideTitleText;
  private View headView;
  private View hideTitleLine;
  private ImageView pullUpImage;
  private ListView listView;
  private String mode = "";
  private View splitLine;
  private QuestionBean question;
  private View rootView;
  private int totalCount;
  private int currentCount;

  /**
   * The callback must be set through setCallback before onCreateView runs, because onCreateView
   * calls bind on it.
   */
  public QuestionAnalysisFragment(){
    new ExposurePresenter(this);
  }

  /**
   * The keys here must match those read in onCreate; info is read only in error mode.
   */
  public static QuestionAnalysisFragment newInstance(String mode, QuestionBean question, ErrorPaperInfo info, int total, int current){
    QuestionAnalysisFragment fragment = new QuestionAnalysisFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable("object", question);
    arguments.putInt("total", total);
    arguments.putInt("current", current);
    arguments.putString("mode", mode);
    arguments.putSerializable("info", info);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * hideLoading and showLoading do nothing, so this view shows no loading state.
   */
  @Override
  public void hideLoading(){
  }

  @Override
  public void hideTitleBar(){
    // Hides the scrolling title, the pull-up image and the divider together; showTitleBar makes
    // the same three visible again.
    this.hideTitleText.setVisibility(8);
    this.pullUpImage.setVisibility(8);
    this.hideTitleLine.setVisibility(8);
  }

  @Override
  public void hideTitleImage(){
    this.hideTitleImage.setVisibility(8);
  }

  @Override
  public void onClick(View view){
    // Both clicks are only forwarded, and the presenter decides what changes on screen.
    switch (view.getId()){
    case R.id.id_hide_title_image:
      this.callback.onHideTitleImageClick();
      break;
    case R.id.id_pull_up_image:
      this.callback.onPullUpImageClick();
      break;
    default:
      break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    if (getArguments() != null){
      this.question = ((QuestionBean)getArguments().getSerializable("object"));
      this.totalCount = getArguments().getInt("total");
      this.currentCount = getArguments().getInt("current");
      this.mode = getArguments().getString("mode");
      this.info = ((ErrorPaperInfo)getArguments().getSerializable("info"));
      // In error mode the question's paper id is left as it came; in other modes it is replaced
      // only when the session has a paper id.
      if ((!this.mode.equals("error_mode")) && (PaperSession.getInstance().getPaperId() != null))
        this.question.setPaperId(PaperSession.getInstance().getPaperId());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
    this.rootView = inflater.inflate(R.layout.paper_test_view_pager_analysis_layout, null);
    this.totalCountText = ((TextView)this.rootView.findViewById(R.id.id_paper_test_subject_total_count));
    this.currentCountText = ((TextView)this.rootView.findViewById(R.id.id_paper_test_subject_current_count));
    this.classifyText = ((TextView)this.rootView.findViewById(R.id.id_paper_test_subject_classfy));
    this.hideTitleImage = ((ImageView)this.rootView.findViewById(R.id.id_hide_title_image));
    this.hideTitleText = ((TextView)this.rootView.findViewById(R.id.id_hide_title_text));
    this.hideTitleLine = this.rootView.findViewById(R.id.id_hide_title_line);
    this.pullUpImage = ((ImageView)this.rootView.findViewById(R.id.id_pull_up_image));
    this.hideTitleImage.setOnClickListener(this);
    this.pullUpImage.setOnClickListener(this);
    // Lets a long title scroll inside its own TextView.
    this.hideTitleText.setMovementMethod(ScrollingMovementMethod.getInstance());
    this.currentCountText.setText("" + this.currentCount);
    this.totalCountText.setText("/" + this.totalCount);
    this.headView = inflater.inflate(R.layout.analysis_question_head_layout, null);
    this.analysisTitle = ((TextView)this.headView.findViewById(R.id.id_analysis_title));
    this.splitLine = this.headView.findViewById(R.id.id_split_line);
    // Error mode takes the title and type from info, and every other mode takes them from the
    // question. The header title is parsed as HTML, while hideTitleText gets the raw string.
    if (this.mode.equals("error_mode")){
      this.hideTitleText.setText(this.info.getTitle());
      this.classifyText.setText(this.info.getTypeName());
      this.analysisTitle.setText(Html.fromHtml(this.info.getTitle()));
    }
    else {
      this.hideTitleText.setText(this.question.getTitle());
      this.classifyText.setText(this.question.getTitle_type_name());
      this.analysisTitle.setText(Html.fromHtml(this.question.getTitle()));
    }
    this.listView = ((ListView)this.rootView.findViewById(R.id.id_list_view));
    // The header is added before setAdapter, which older ListView versions require.
    this.listView.addHeaderView(this.headView);
    // In test mode the adapter also depends on the session mode: ReviewAdapter when the session is
    // in test mode too, ChoiceAnalysisAdapter otherwise. A mode other than the three checked here
    // creates no adapter.
    if (this.mode.equals("test_mode")){
      if (UserSession.getInstance().getMode().equals("test_mode"))
        this.adapter = new ReviewAdapter(getActivity(), this.question, this.question.getAnswer_analys());
      else
        this.adapter = new ChoiceAnalysisAdapter(getActivity(), this.question);
    }
    else if (this.mode.equals("show_mode")){
      this.adapter = new AnalysisAdapter(getActivity(), this.question.getSub_title(), this.question.getAnswer_analys());
    }
    else if (this.mode.equals("error_mode")){
      this.adapter = new AnalysisErrorAdapter(getActivity(), this.info.getRightIndexes(), this.info.getAnalysis());
    }
    this.listView.setAdapter(this.adapter);
    // Hands the header and its split line to the presenter; this needs callback to be set already.
    this.callback.bind(this.splitLine, this.headView);
    return this.rootView;
  }

  @Override
  public void setCallback(ScrollablePresenter callback){
    this.callback = callback;
  }

  /**
   * listView exists only after onCreateView, so this method and setTouchListener must be called
   * after the view is created.
   */
  @Override
  public void setScrollListener(AbsListView.OnScrollListener listener){
    this.listView.setOnScrollListener(listener);
  }

  @Override
  public void setTouchListener(View.OnTouchListener listener){
    this.listView.setOnTouchListener(listener);
  }

  @Override
  public void showLoading(){
  }

  @Override
  public void showTitleBar(){
    this.hideTitleText.setVisibility(0);
    this.pullUpImage.setVisibility(0);
    this.hideTitleLine.setVisibility(0);
  }

  @Override
  public void showTitleImage(){
    this.hideTitleImage.setVisibility(0);
  }
}
