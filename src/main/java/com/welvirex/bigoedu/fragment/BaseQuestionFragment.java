/*
 * Renders one question page: the header counts, the HTML title, the correct-answer text and
 * analysis, then one tappable row per option. The fields answered, hasChoiced, userChoice, the
 * answer lists and optionViews carry state between the empty hooks that subclasses fill in. Taps
 * on an option row reach onOptionClicked through OptionClickListener, and the answer button
 * reaches submitAnswer through onClick. submitForPaper and postDelayedEvent send message 0 to
 * ResultHandler, which posts -1 on EventBus.
 */
package com.welvirex.bigoedu.fragment;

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
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.OptionBean;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.ErrorCollectionHelper;
import com.welvirex.bigoedu.util.HtmlImageGetter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base page for one question. The order is fixed: onCreate reads the arguments, onCreateView
 * restores a saved choice, initViews fills the views, bindOptions builds the option rows, and
 * restoreState runs last. Subclasses fill in the empty hooks.
 */
public class BaseQuestionFragment extends Fragment implements View.OnClickListener{

    private LinearLayout answerLayout;

    protected View rootView;

    protected QuestionBean questionBean;
    protected int total;
    protected int current;

    private TextView classifyText;
    private TextView currentCountText;
    private TextView totalCountText;
    private TextView titleText;
    private LinearLayout choiceLayout;
    private TextView answerText;
    private TextView yourAnswerText;
    private AutoRelativeLayout userChoiceLayout;
    private TextView answerDescribeText;
    private LinearLayout showAnswerLayout;
    private View showAnswerLine;
    protected int optionCount;
    private TextView noSupportText;
    private TextView showNextText;
    /**
     * Once disableOptions sets this, OptionClickListener drops every further option tap. The rows
     * stay clickable.
     */
    protected boolean answered = false;
    /**
     * Filled from UserSession in onCreate. bindOptions compares it with "test_mode" and
     * "paper_mode" to pick the result hook.
     */
    protected String mode = "";
    /**
     * Set in onCreateView when the bean reports an earlier choice. It must be set before
     * initViews, because bindOptions reads it at the end of binding.
     */
    protected boolean hasChoiced = false;
    protected int userChoice = -1;
    protected int collectIndex = -1;
    protected ArrayList<Integer> choicedAnswers = new ArrayList<Integer>();
    protected ArrayList<Integer> collectAnswers = new ArrayList<Integer>();
    /**
     * Maps each option index to its title TextView and is filled by bindOptions. This lets
     * subclasses restyle a row by index after binding.
     */
    protected Map<Integer, TextView> optionViews = new HashMap<Integer, TextView>();

    /**
     * Sends its messages to ResultHandler, which turns message 0 into an EventBus post of -1.
     */
    protected Handler handler = new ResultHandler(this);
    /**
     * The keys written here are exactly the ones onCreate reads back. Fragments built without
     * these arguments leave questionBean null.
     */
    protected static Bundle createArguments(QuestionBean question, int total, int current) {
        Bundle args = new Bundle();
        args.putSerializable("object", question);
        args.putInt("total", total);
        args.putInt("current", current);
        return args;
    }

    protected void restoreState() {
    }

    protected void onRightOptionBound(int optionIndex) {
    }

    protected void onOptionBound(int optionIndex, TextView textView) {
    }

    /**
     * Colours the result text green when right and red otherwise. It also reveals the user-choice
     * row and its divider, which start hidden.
     */
    protected void setAnswerLabel(String result,boolean right) {
        if (right) {
            yourAnswerText.setTextColor(MyApplication.getContext().getResources().getColor(R.color.green_1));
        } else {
            yourAnswerText.setTextColor(MyApplication.getContext().getResources().getColor(R.color.red_0));
        }
        userChoiceLayout.setVisibility(View.VISIBLE);
        showAnswerLine.setVisibility(View.VISIBLE);
        yourAnswerText.setText(result);
    }

    /**
     * Swaps the background drawable together with the enabled flag, so the button's look matches
     * whether it accepts clicks.
     */
    protected void setNextEnabled(boolean enabled) {
        if (enabled) {
            showAnswerLayout.setEnabled(true);
            showAnswerLayout.setBackgroundResource(R.drawable.v_paper_test_show_answer_bg);
        } else {
            showAnswerLayout.setEnabled(false);
            showAnswerLayout.setBackgroundResource(R.drawable.v_paper_test_show_answer_ubg);
        }
    }

    protected void loadAnswers() {
    }

    protected void showTip(int resId) {
        noSupportText.setText(MyApplication.getContext().getString(resId));
    }

    protected void onOptionClicked(int optionIndex, final TextView selectTextView) {
    }

    protected void onDataBound() {
    }

    protected void setButtonText(int resId) {
        showNextText.setText(MyApplication.getContext().getString(resId));
    }

    /**
     * Inflates one row per option, in option order, using optionCount from onCreate. Each row's
     * title view goes to onOptionBound before the row is added. An option whose is_right string
     * equals "1" also triggers onRightOptionBound with its index.
     */
    protected void bindOptions() {
        for (int i = 0; i < optionCount; i++) {
            View root = LayoutInflater.from(getActivity()).inflate(
                    R.layout.paper_test_view_pager_item_option_layout, null);
            final TextView optionTitleText = (TextView) root.findViewById(R.id.id_paper_test_option_text);
            TextView optionDescribeText = (TextView) root.findViewById(R.id.id_paper_test_option_text_detail);
            onOptionBound(i, optionTitleText);
            optionDescribeText.setText(questionBean.getOptions().get(i).getDescription());
            choiceLayout.addView(root);
            if (questionBean.getOptions().get(i).getIs_right().equals("1")) {
                onRightOptionBound(i);
            }
            final int index = i;
            root.setOnClickListener(new OptionClickListener(this, index, optionTitleText));
            optionViews.put(i, optionTitleText);
        }
        // Runs after the loop, so every row is already in optionViews when showResult or
        // showPaperResult runs. Neither hook is called when nothing was chosen before or when mode
        // matches neither value.
        if (hasChoiced && mode.equals("test_mode")) {
            showResult();
        } else if (hasChoiced && mode.equals("paper_mode")) {
            showPaperResult();
        }
    }

    protected void showNoSupport() {
        noSupportText.setVisibility(View.VISIBLE);
    }

    protected void hideNoSupport() {
        noSupportText.setVisibility(View.GONE);
    }

    /**
     * Only sets the flag. Taps are filtered in OptionClickListener rather than by disabling the
     * views.
     */
    protected void disableOptions() {
        answered = true;
    }

    /**
     * Looks up every view from rootView, fills the header, title and answer area, then calls
     * onDataBound and bindOptions in that order. Subclasses therefore see a filled header before
     * any option row exists.
     */
    protected void initViews() {
        answerLayout = (LinearLayout) rootView.findViewById(R.id.id_paper_test_answer_layout);
        classifyText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_classfy);
        totalCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_total_count);
        currentCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_current_count);
        titleText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_title);
        choiceLayout = (LinearLayout) rootView.findViewById(R.id.id_paper_test_answer_choice_layout);
        answerText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_text);
        answerDescribeText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_describe_text);
        showAnswerLayout = (LinearLayout) rootView.findViewById(R.id.id_show_answer_layout);
        showAnswerLayout.setOnClickListener(this);
        // Stays disabled until a subclass enables it through setNextEnabled.
        showAnswerLayout.setEnabled(false);
        showAnswerLine = rootView.findViewById(R.id.id_show_answer_line);
        userChoiceLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_user_choice_layout);
        yourAnswerText = (TextView) rootView.findViewById(R.id.id_your_answer_text);
        noSupportText = (TextView) rootView.findViewById(R.id.id_no_support);
        showNextText = (TextView) rootView.findViewById(R.id.id_show_next_text);

        classifyText.setText(questionBean.getTitle_type_name());
        // Appending "" turns the int into text. With current 3 and total 20 the header reads "3"
        // and "/20".
        currentCountText.setText(current + "");
        totalCountText.setText("/" + total);

        // A title containing "<img" is parsed with HtmlImageGetter, so the images load into
        // titleText. Any other title is parsed as plain HTML with no image getter.
        if (questionBean.getTitle().contains("<img")) {
            titleText.setText(Html.fromHtml(questionBean.getTitle(), new HtmlImageGetter(questionBean.getTitle(), getActivity(), titleText), null));
        } else {
            titleText.setText(Html.fromHtml(questionBean.getTitle()));
        }

        int size = questionBean.getOptions().size();

        // Adds the index of each option whose id is among the right answers. An index already in
        // answer_list is skipped, so calling initViews again does not duplicate it. For example,
        // with option ids [a, b, c] and right answers b and c, indices 1 and 2 are added. The list
        // lives on the shared questionBean.
        for (int i = 0; i < size; i++) {

            if (questionBean.getRight_answers().contains(questionBean.getOptions().get(i).getId()) && !questionBean.getAnswer_list().contains(i)) {
                questionBean.getAnswer_list().add(i);
            }

        }

        answerText.setText(DensityUtils.formatAnswers(questionBean.getAnswer_list()));
        answerDescribeText.setText(Html.fromHtml(questionBean.getAnswer_analys()));

        onDataBound();

        bindOptions();
    }

    /**
     * Sends message 0 after 200 ms. submitForPaper sends the same message at once. Either way
     * ResultHandler posts -1.
     */
    protected void postDelayedEvent() {
        handler.sendEmptyMessageDelayed(0, 200);
    }

    protected void submitForPaper() {
        handler.sendEmptyMessage(0);
    }

    protected void submitAnswer() {
    }

    protected void showResult() {
    }

    protected void showPaperResult() {
    }

    protected void showAnswerArea() {
        answerLayout.setVisibility(View.VISIBLE);
    }

    protected void showAnswerPanel() {
        showAnswerLayout.setVisibility(View.VISIBLE);
    }

    protected void hideAnswerButton() {
        showAnswerLayout.setVisibility(View.GONE);
    }

    /**
     * Refreshes the paper id from ExamSession and sets the error flag before handing the bean to
     * ErrorCollectionHelper.
     */
    protected void markWrong() {
        questionBean.setPaperId(ExamSession.getInstance().getPaperId());
        questionBean.setError(true);
        ErrorCollectionHelper.saveErrorQuestion(false, questionBean);
    }

    /**
     * Only the answer layout registers this listener. It is disabled in initViews until a subclass
     * calls setNextEnabled(true), and a disabled view receives no clicks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_show_answer_layout:
                submitAnswer();
                break;
        }
    }

    /**
     * Arguments are expected here, because onCreateView reads questionBean unconditionally. The
     * paper id is stamped from the current ExamSession each time the fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionBean = (QuestionBean) getArguments().getSerializable("object");
            total = getArguments().getInt("total");
            current = getArguments().getInt("current");
            optionCount = questionBean.getOptions().size();
            questionBean.setPaperId(ExamSession.getInstance().getPaperId());
        }
        mode = UserSession.getInstance().getUserName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, which means no layout params from a container are applied to
        // the root view.
        rootView = inflater.inflate(R.layout.paper_test_view_pager_item_layout, null);
        if (questionBean.isHasChoiced()) {
            hasChoiced = true;
            loadAnswers();
        }
        initViews();
        restoreState();
        return rootView;
    }
}
