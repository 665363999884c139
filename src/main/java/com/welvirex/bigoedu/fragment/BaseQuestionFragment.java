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
 * onViewReady runs last. Subclasses fill in the empty hooks.
 */
public class BaseQuestionFragment extends Fragment implements View.OnClickListener{

    private LinearLayout answerLayout;

    protected View rootView;

    protected QuestionBean question;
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
     * Once true, OptionClickListener drops every option click.
     */
    protected boolean answered = false;
    protected String mode = "";
    protected boolean hasChoiced = false;
    /**
     * -1 means no option is selected.
     */
    protected int selectedIndex = -1;
    protected int lastSelectedIndex = -1;
    protected ArrayList<Integer> selectedOptions = new ArrayList<Integer>();
    protected ArrayList<Integer> wrongOptions = new ArrayList<Integer>();
    protected Map<Integer, TextView> optionViews = new HashMap<Integer, TextView>();

    /**
     * Message 0 posts -1 to the default EventBus.
     */
    protected Handler handler = new ResultHandler(this);
    /**
     * These keys must match the ones read in onCreate.
     */
    protected static Bundle createArguments(QuestionBean question, int total, int current) {
        Bundle args = new Bundle();
        args.putSerializable("object", question);
        args.putInt("total", total);
        args.putInt("current", current);
        return args;
    }

    protected void onViewReady() {
    }

    protected void onRightOptionBound(int optionIndex) {
    }

    protected void onOptionBound(int optionIndex, TextView textView) {
    }

    protected void showResult(String result,boolean right) {
        if (right) {
            yourAnswerText.setTextColor(MyApplication.getContext().getResources().getColor(R.color.green_1));
        } else {
            yourAnswerText.setTextColor(MyApplication.getContext().getResources().getColor(R.color.red_0));
        }
        userChoiceLayout.setVisibility(View.VISIBLE);
        showAnswerLine.setVisibility(View.VISIBLE);
        yourAnswerText.setText(result);
    }

    protected void setShowAnswerEnabled(boolean enabled) {
        if (enabled) {
            showAnswerLayout.setEnabled(true);
            showAnswerLayout.setBackgroundResource(R.drawable.v_paper_test_show_answer_bg);
        } else {
            showAnswerLayout.setEnabled(false);
            showAnswerLayout.setBackgroundResource(R.drawable.v_paper_test_show_answer_ubg);
        }
    }

    protected void onChoiceRestored() {
    }

    protected void setNoSupportText(int resId) {
        noSupportText.setText(MyApplication.getContext().getString(resId));
    }

    protected void onOptionClicked(int optionIndex, final TextView selectTextView) {
    }

    protected void onDataBound() {
    }

    protected void setShowNextText(int resId) {
        showNextText.setText(MyApplication.getContext().getString(resId));
    }

    /**
     * Builds one row per option. optionCount was taken from the option list size in onCreate. An
     * option whose is_right equals "1" also triggers onRightOptionBound.
     */
    protected void bindOptions() {
        for (int i = 0; i < optionCount; i++) {
            View root = LayoutInflater.from(getActivity()).inflate(
                    R.layout.paper_test_view_pager_item_option_layout, null);
            final TextView optionTitleText = (TextView) root.findViewById(R.id.id_paper_test_option_text);
            TextView optionDescribeText = (TextView) root.findViewById(R.id.id_paper_test_option_text_detail);
            onOptionBound(i, optionTitleText);
            optionDescribeText.setText(question.getOptions().get(i).getDescription());
            choiceLayout.addView(root);
            if (question.getOptions().get(i).getIs_right().equals("1")) {
                onRightOptionBound(i);
            }
            final int index = i;
            root.setOnClickListener(new OptionClickListener(this, index, optionTitleText));
            optionViews.put(i, optionTitleText);
        }
        // A restored choice is replayed only in test_mode or paper_mode, after all rows exist.
        if (hasChoiced && mode.equals("test_mode")) {
            onTestMode();
        } else if (hasChoiced && mode.equals("paper_mode")) {
            onPaperMode();
        }
    }

    protected void showNoSupport() {
        noSupportText.setVisibility(View.VISIBLE);
    }

    protected void hideNoSupport() {
        noSupportText.setVisibility(View.GONE);
    }

    protected void markAnswered() {
        answered = true;
    }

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
        // Stays disabled until a subclass enables it through setShowAnswerEnabled.
        showAnswerLayout.setEnabled(false);
        showAnswerLine = rootView.findViewById(R.id.id_show_answer_line);
        userChoiceLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_user_choice_layout);
        yourAnswerText = (TextView) rootView.findViewById(R.id.id_your_answer_text);
        noSupportText = (TextView) rootView.findViewById(R.id.id_no_support);
        showNextText = (TextView) rootView.findViewById(R.id.id_show_next_text);

        classifyText.setText(question.getTitle_type_name());
        currentCountText.setText(current + "");
        totalCountText.setText("/" + total);

        // Titles that contain <img get an image getter, so the inline images load into titleText.
        if (question.getTitle().contains("<img")) {
            titleText.setText(Html.fromHtml(question.getTitle(), new HtmlImageGetter(question.getTitle(), getActivity(), titleText), null));
        } else {
            titleText.setText(Html.fromHtml(question.getTitle()));
        }

        int size = question.getOptions().size();

        // Adds the indices of the correct options to the shared answer list, skipping indices
        // already there so a rebuilt view adds no duplicates. Example: option ids a, b, c with
        // right answers containing b give [1].
        for (int i = 0; i < size; i++) {

            if (question.getRight_answers().contains(question.getOptions().get(i).getId()) && !question.getAnswer_list().contains(i)) {
                question.getAnswer_list().add(i);
            }

        }

        answerText.setText(DensityUtils.formatAnswers(question.getAnswer_list()));
        answerDescribeText.setText(Html.fromHtml(question.getAnswer_analys()));

        // Runs before bindOptions, so state a subclass sets here is visible in onOptionBound.
        onDataBound();

        bindOptions();
    }

    protected void postDelayedEvent() {
        // Sends message 0 after 200 ms.
        handler.sendEmptyMessageDelayed(0, 200);
    }

    protected void postEvent() {
        handler.sendEmptyMessage(0);
    }

    protected void onShowAnswer() {
    }

    protected void onTestMode() {
    }

    protected void onPaperMode() {
    }

    protected void showAnswerArea() {
        answerLayout.setVisibility(View.VISIBLE);
    }

    protected void showAnswerButton() {
        showAnswerLayout.setVisibility(View.VISIBLE);
    }

    protected void hideAnswerButton() {
        showAnswerLayout.setVisibility(View.GONE);
    }

    protected void submitError() {
        // Stamps the current paper id and the error flag before the question is saved.
        question.setPaperId(ExamSession.getInstance().getPaperId());
        question.setError(true);
        ErrorCollectionHelper.saveErrorQuestion(false, question);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_show_answer_layout:
                onShowAnswer();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            question = (QuestionBean) getArguments().getSerializable("object");
            total = getArguments().getInt("total");
            current = getArguments().getInt("current");
            optionCount = question.getOptions().size();
            question.setPaperId(ExamSession.getInstance().getPaperId());
        }
        // The mode comes from the session user name, not from the arguments. It is set even when
        // there are no arguments.
        mode = UserSession.getInstance().getUserName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.paper_test_view_pager_item_layout, null);
        // hasChoiced must be set before initViews, because bindOptions reads it.
        if (question.isHasChoiced()) {
            hasChoiced = true;
            onChoiceRestored();
        }
        initViews();
        onViewReady();
        return rootView;
    }
}
