/*
 * Shows one question page and lets subclasses supply the answering behaviour through empty hook
 * methods. onCreate reads the question, total and position from arguments made by buildArguments,
 * and takes the mode from UserSession. onCreateView inflates the page and marks a question that
 * was already answered. bindViews then fills the header, title, correct-answer labels and
 * analysis, and calls buildOptions to add one row per option. The hooks fire in a fixed order:
 * onAnswered, onBindViews, onOptionBound and onRightOption for each row, the mode's answered hook,
 * then onLayoutReady; option clicks reach onOptionClicked through OptionClickListener until
 * markAnswered sets answered.
 */
package com.welvirex.bigoedx.question;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.entity.OptionBean;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.manager.PaperSession;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.HtmlImageGetter;
import com.welvirex.bigoedx.util.QuestionUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseQuestionFragment extends Fragment
  implements View.OnClickListener
{
  /**
   * OptionClickListener checks this on each click; once it is true, option clicks are ignored.
   */
  protected boolean answered = false;
  private TextView answerDescribeText;
  private LinearLayout answerLayout;
  private TextView answerText;
  private TextView classifyText;
  private TextView currentCountText;
  private LinearLayout optionLayout;
  private TextView noSupportText;
  private TextView showNextText;
  private LinearLayout showAnswerLayout;
  private View showAnswerLine;
  private TextView titleText;
  private TextView totalCountText;
  protected int current;
  protected String mode = "";
  protected QuestionBean question;
  private AutoRelativeLayout userChoiceLayout;
  protected View rootView;
  /**
   * Copied from the question's chosen flag in onCreateView; it decides whether the answered hooks
   * run at the end of buildOptions.
   */
  protected boolean hasChosen = false;
  /**
   * A message 0 sent through this handler ends up as an EventBus post of -1; see postEvent and
   * postDelayedEvent.
   */
  protected Handler handler = new DelayedEventHandler(this);

  private TextView yourAnswerText;
  protected int lastChoice = -1;
  protected ArrayList<Integer> pendingList = new ArrayList<>();
  protected int optionCount;
  /**
   * Filled by buildOptions and keyed by option index, so hooks that run after the loop can reach
   * every option label.
   */
  protected Map<Integer, TextView> optionTextViews = new HashMap<>();
  protected ArrayList<Integer> selectedList = new ArrayList<>();
  protected int selectedIndex = -1;
  protected int total;

  /**
   * Needs rootView and question already set, so it runs only from onCreateView after inflation.
   */
  protected void bindViews(){
    this.answerLayout = ((LinearLayout)this.rootView.findViewById(R.id.id_paper_test_answer_layout));
    this.classifyText = ((TextView)this.rootView.findViewById(R.id.id_paper_test_subject_classfy));
    this.totalCountText = ((TextView)this.rootView.findViewById(R.id.id_paper_test_subject_total_count));
    this.currentCountText = ((TextView)this.rootView.findViewById(R.id.id_paper_test_subject_current_count));
    this.titleText = ((TextView)this.rootView.findViewById(R.id.id_paper_test_subject_title));
    this.optionLayout = ((LinearLayout)this.rootView.findViewById(R.id.id_paper_test_answer_choice_layout));
    this.answerText = ((TextView)this.rootView.findViewById(R.id.id_paper_test_answer_text));
    this.answerDescribeText = ((TextView)this.rootView.findViewById(R.id.id_paper_test_answer_describe_text));
    this.showAnswerLayout = ((LinearLayout)this.rootView.findViewById(R.id.id_show_answer_layout));
    this.showAnswerLayout.setOnClickListener(this);
    // Starts disabled; subclasses turn it on with setShowAnswerEnabled.
    this.showAnswerLayout.setEnabled(false);
    this.showAnswerLine = this.rootView.findViewById(R.id.id_show_answer_line);
    this.userChoiceLayout = ((AutoRelativeLayout)this.rootView.findViewById(R.id.id_user_choice_layout));
    this.yourAnswerText = ((TextView)this.rootView.findViewById(R.id.id_your_answer_text));
    this.noSupportText = ((TextView)this.rootView.findViewById(R.id.id_no_support));
    this.showNextText = ((TextView)this.rootView.findViewById(R.id.id_show_next_text));
    this.classifyText.setText(this.question.getTitle_type_name());
    this.currentCountText.setText("" + this.current);
    this.totalCountText.setText("/" + this.total);
    // A title with an image tag gets an HtmlImageGetter built from the title, the activity and
    // titleText; any other title is parsed as plain HTML.
    if (this.question.getTitle().contains("<img"))
      this.titleText.setText(Html.fromHtml(this.question.getTitle(), new HtmlImageGetter(this.question.getTitle(), getActivity(), this.titleText), null));
    else
      this.titleText.setText(Html.fromHtml(this.question.getTitle()));
    // Collect the indexes of the right options into the answer list.
    int size = this.question.getOptions().size();
    for (int index = 0; index < size; index++)
      if ((this.question.getRight_answers().contains(((OptionBean)this.question.getOptions().get(index)).getId())) && (!this.question.getAnswer_list().contains(index)))
        this.question.getAnswer_list().add(Integer.valueOf(index));
    this.answerText.setText(CommonUtils.toOptionLabels(this.question.getAnswer_list()));
    this.answerDescribeText.setText(Html.fromHtml(this.question.getAnswer_analys()));
    // Called after the header views are filled but before any option row exists.
    onBindViews();
    buildOptions();
  }

  protected void buildOptions(){
    // Iterates optionCount, which onCreate set from the option list size, so the loop covers
    // exactly the entries in question.getOptions().
    for (int index = 0; index < this.optionCount; index++){
      View optionView = LayoutInflater.from(getActivity()).inflate(R.layout.paper_test_view_pager_item_option_layout, null);
      TextView optionText = (TextView)optionView.findViewById(R.id.id_paper_test_option_text);
      TextView optionDetailText = (TextView)optionView.findViewById(R.id.id_paper_test_option_text_detail);
      onOptionBound(index, optionText);
      optionDetailText.setText(((OptionBean)this.question.getOptions().get(index)).getDescription());
      this.optionLayout.addView(optionView);
      // An option counts as right only when its flag is exactly the string "1".
      if (((OptionBean)this.question.getOptions().get(index)).getIs_right().equals("1"))
        onRightOption(index);
      optionView.setOnClickListener(new OptionClickListener(this, index, optionText));
      this.optionTextViews.put(index, optionText);
    }
    // Runs after the loop so the hook sees every row in optionTextViews; a mode other than these
    // two gets no answered hook.
    if ((this.hasChosen) && (this.mode.equals("test_mode")))
      onTestModeAnswered();
    if ((this.hasChosen) && (this.mode.equals("paper_mode")))
      onPaperModeAnswered();
  }

  /**
   * Visibility 8 is View.GONE and 0 is View.VISIBLE in these show and hide helpers.
   */
  protected void hideNoSupportText(){
    this.noSupportText.setVisibility(8);
  }

  protected void showAnswerArea(){
    this.answerLayout.setVisibility(0);
  }

  protected void showNoSupportText(){
    this.noSupportText.setVisibility(0);
  }

  protected void showShowAnswer(){
    this.showAnswerLayout.setVisibility(0);
  }

  /**
   * The keys must match those read in onCreate.
   */
  protected static Bundle buildArguments(QuestionBean question, int total, int current){
    Bundle arguments = new Bundle();
    arguments.putSerializable("object", question);
    arguments.putInt("total", total);
    arguments.putInt("current", current);
    return arguments;
  }

  protected void hideShowAnswer(){
    this.showAnswerLayout.setVisibility(8);
  }

  protected void markAnswered(){
    this.answered = true;
  }

  protected void onAnswered(){
  }

  protected void onBindViews(){
  }

  @Override
  public void onClick(View view){
    switch (view.getId()){
    case R.id.id_show_answer_layout:
      onShowAnswerClicked();
      break;
    default:
      break;
    }
  }

  protected void onLayoutReady(){
  }

  protected void onOptionBound(int index, TextView optionText){
  }

  protected void onOptionClicked(int index, TextView optionText){
  }

  protected void onPaperModeAnswered(){
  }

  protected void onRightOption(int index){
  }

  protected void onShowAnswerClicked(){
  }

  protected void onTestModeAnswered(){
  }

  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    // Without arguments, question stays null and onCreateView cannot bind the page, so the
    // fragment must be created with arguments from buildArguments.
    if (getArguments() != null){
      this.question = ((QuestionBean)getArguments().getSerializable("object"));
      this.total = getArguments().getInt("total");
      this.current = getArguments().getInt("current");
      this.optionCount = this.question.getOptions().size();
      // Stamps the question with the current paper id from PaperSession.
      this.question.setPaperId(PaperSession.getInstance().getPaperId());
    }
    // The mode is read from the session on each creation, not passed in the arguments.
    this.mode = UserSession.getInstance().getMode();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
    this.rootView = inflater.inflate(R.layout.paper_test_view_pager_item_layout, null);
    // onAnswered runs before bindViews, so no view field is set yet and the hook must not touch
    // them.
    if (this.question.isHasChoiced()){
      this.hasChosen = true;
      onAnswered();
    }
    bindViews();
    onLayoutReady();
    return this.rootView;
  }

  protected void postDelayedEvent(){
    // Sends message 0 after 200 milliseconds; DelayedEventHandler turns it into an EventBus post
    // of -1.
    this.handler.sendEmptyMessageDelayed(0, 200L);
  }

  protected void postEvent(){
    this.handler.sendEmptyMessage(0);
  }

  protected void setNextText(int resId){
    this.showNextText.setText(MyApplication.getAppContext().getString(resId));
  }

  /**
   * The enabled state and the background drawable change together, so the look matches whether the
   * layout accepts clicks.
   */
  protected void setShowAnswerEnabled(boolean enabled){
    if (enabled){
      this.showAnswerLayout.setEnabled(true);
      this.showAnswerLayout.setBackgroundResource(R.drawable.v_paper_test_show_answer_bg);
    }
    else {
      this.showAnswerLayout.setEnabled(false);
      this.showAnswerLayout.setBackgroundResource(R.drawable.v_paper_test_show_answer_ubg);
    }
  }

  protected void showNoSupport(int resId){
    this.noSupportText.setText(MyApplication.getAppContext().getString(resId));
  }

  /**
   * Colours the answer text green or red, then reveals the user-choice row and its divider line.
   */
  protected void showResult(String answer, boolean right){
    if (right)
      this.yourAnswerText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green_1));
    else
      this.yourAnswerText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red_0));
    this.userChoiceLayout.setVisibility(0);
    this.showAnswerLine.setVisibility(0);
    this.yourAnswerText.setText(answer);
  }

  protected void submitError(){
    // Refreshes the paper id from the session and flags the question as an error before handing it
    // to QuestionUtils.collectQuestion.
    this.question.setPaperId(PaperSession.getInstance().getPaperId());
    this.question.setError(true);
    QuestionUtils.collectQuestion(false, this.question);
  }

}
