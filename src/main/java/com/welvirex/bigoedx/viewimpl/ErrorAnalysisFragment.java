/*
 * Shows one question from a finished paper in review mode: the title, the options, the correct
 * answer, the user's own answer coloured by correctness, and the written analysis. newInstance
 * packs the question and its position into the arguments. onCreate reads them back and creates a
 * QuestionOptionPresenter for this view and question. onCreateView binds the widgets, renders
 * options for choice-type questions and asks the presenter to show the answer. showAnswer and
 * hideUserChoice are the view methods open to the presenter. The QuestionBean's answer list is
 * changed in place here.
 */
package com.welvirex.bigoedx.viewimpl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.contract.TextPickerContract;
import com.welvirex.bigoedx.entity.OptionBean;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.presenter.QuestionOptionPresenter;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.HtmlImageGetter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ErrorAnalysisFragment extends Fragment implements TextPickerContract.View2 {

    private View rootView;
    private AutoLinearLayout answerLayout;
    private TextView classifyText;
    private TextView totalCountText;
    private TextView currentCountText;
    private TextView titleText;
    private LinearLayout choiceLayout;
    private TextView answerText;
    private TextView answerDescribeText;
    private TextPickerContract.Presenter presenter;
    private QuestionBean question;
    /**
     * Used only for the counter display. current is shown as-is and total after a slash, so 3 and
     * 20 give "3" and "/20".
     */
    private int total;
    private int current;
    /**
     * Set from the question's options in onCreate; it bounds the loop in renderOptions.
     */
    private int optionCount; // option count
    private TextView describeText;
    private View showAnswerLine;
    private AutoRelativeLayout userChoiceLayout;
    private TextView yourAnswerTitleText;
    private TextView yourAnswerText;

    public ErrorAnalysisFragment() {

    }

    /**
     * The parameter named position holds the QuestionBean itself, stored under "object". total and
     * current go under their own keys and are read back in onCreate.
     */
    public static ErrorAnalysisFragment newInstance(QuestionBean position, int total, int current) {

        ErrorAnalysisFragment fragment = new ErrorAnalysisFragment();
        Bundle args = new Bundle();
        args.putSerializable("object", position);
        args.putInt("total", total);
        args.putInt("current", current);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates one row per option, and only for choice types. The presenter fills the label view
     * for index i, while the description comes straight from the option bean at the same index.
     */
    private void renderOptions() {
        if (isChoiceType(question.getTitle_type_id())) {
            for (int i = 0; i < optionCount; i++) {
                View optionView = LayoutInflater.from(getActivity()).inflate(R.layout.paper_test_view_pager_item_option_layout, null);

                TextView optionTextView = (TextView) optionView.findViewById(R.id.id_paper_test_option_text);
                TextView optionDetailTextView = (TextView) optionView.findViewById(R.id.id_paper_test_option_text_detail);
                // Without a presenter, labels keep whatever the row layout shows.
                if (presenter != null) {
                    presenter.bindOption(i, optionTextView);
                }
                optionDetailTextView.setText(((OptionBean) question.getOptions().get(i)).getDescription());
                choiceLayout.addView(optionView);
            }
        }
    }

    /**
     * Types "1", "2" and "4" count as choice questions; "3", "5", "6" and any other value give
     * false. Because this is a switch on a String, a null id throws instead of returning false.
     */
    private boolean isChoiceType(String title_type_id) {
        boolean isChoice = false;
        switch (title_type_id) {
            case "1":
                isChoice = true;
                break;
            case "2":
                isChoice = true;
                break;
            case "3":
                break;
            case "4":
                isChoice = true;
                break;
            case "5":
                break;
            case "6":
                break;
        }

        return isChoice;
    }

    @Override
    public void hideUserChoice() {
        userChoiceLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(TextPickerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showAnswer(String solution) {

        // Adds to answer_list the index of every option whose id is in right_answers, skipping
        // indices already there. For example, options with ids a, b, c, right answers [c, a] and
        // an empty list give [0, 2]; a list that held [2] becomes [2, 0]. The labels shown come
        // from CommonUtils.toOptionLabels on that list.
        int count = question.getOptions().size();

        for (int i = 0; i < count; i++) {
            // fix answer option to show
            if (question.getRight_answers().contains(((OptionBean) question.getOptions().get(i)).getId()) && !question.getAnswer_list().contains(i)) {
                question.getAnswer_list().add(i);
            }
        }

        answerText.setText(CommonUtils.toOptionLabels(question.getAnswer_list()));
        // The user's answer is filled only when something was chosen: green when the question is
        // not marked as an error, red otherwise.
        if (question.isHasChoiced()) {

            if (!question.isError()) {
                yourAnswerText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green_1));
            } else {
                yourAnswerText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red_0));

            }
            yourAnswerText.setText(solution); // your solution
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            question = (QuestionBean) getArguments().getSerializable("object");
            total = getArguments().getInt("total");
            current = getArguments().getInt("current");

            // question must come from the newInstance arguments; onCreateView dereferences it
            // without a check.
            optionCount = question.getOptions().size();
        }
        // Built outside the null check, with this view and whatever question was read; the
        // presenter field itself is filled only by setPresenter.
        new QuestionOptionPresenter(this, question);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_error_analysis_layout, null);

        answerLayout = (AutoLinearLayout) rootView.findViewById(R.id.id_paper_test_answer_layout);

        classifyText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_classfy);
        totalCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_total_count);
        currentCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_current_count);
        titleText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_title);
        choiceLayout = (LinearLayout) rootView.findViewById(R.id.id_paper_test_answer_choice_layout);

        answerText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_text);
        answerDescribeText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_describe_text);
        describeText = (TextView) rootView.findViewById(R.id.id_describ_text);

        showAnswerLine = rootView.findViewById(R.id.id_show_answer_line);


        // The divider shows for the same type ids that isChoiceType treats as choices.
        if (question.getTitle_type_id().equals("1")
                || question.getTitle_type_id().equals("2")
                || question.getTitle_type_id().equals("4")) {
            showAnswerLine.setVisibility(View.VISIBLE);

        } else {
            showAnswerLine.setVisibility(View.GONE);
        }

        userChoiceLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_user_choice_layout);
        // The your-answer widgets are made visible on every view creation; hideUserChoice can hide
        // the layout afterwards.
        userChoiceLayout.setVisibility(View.VISIBLE);
        yourAnswerTitleText = (TextView) rootView.findViewById(R.id.id_your_answer_text_title);
        yourAnswerTitleText.setVisibility(View.VISIBLE);
        yourAnswerText = (TextView) rootView.findViewById(R.id.id_your_answer_text);
        yourAnswerText.setVisibility(View.VISIBLE);

        answerLayout.setVisibility(View.VISIBLE);

        classifyText.setText(question.getTitle_type_name());
        currentCountText.setText(current + "");
        totalCountText.setText("/" + total);

        // Titles containing an img tag are rendered with an HtmlImageGetter built from the title
        // and the target TextView; other titles are parsed as HTML without an image getter.
        if (question.getTitle().contains("<img")) {

            HtmlImageGetter imageGetter = new HtmlImageGetter(question.getTitle(), getActivity(), titleText);
            Html.ImageGetter ig = imageGetter;
            titleText.setText(Html.fromHtml(question.getTitle(), ig, null));

        } else {

            titleText.setText(Html.fromHtml(question.getTitle()));
        }

        // When the analysis is null or empty, both analysis text views are hidden instead of
        // showing blank text.
        if (question.getAnswer_analys() == null || question.getAnswer_analys().equals("")) {
            answerDescribeText.setVisibility(View.GONE);
            describeText.setVisibility(View.GONE);
        } else {
            answerDescribeText.setText(Html.fromHtml(question.getAnswer_analys()));
        }

        // Runs after every widget is bound, because showAnswer and hideUserChoice write to
        // answerText, yourAnswerText and userChoiceLayout.
        renderOptions();
        if (presenter != null) {
            presenter.showAnswer();
        }


        return rootView;
    }
}
