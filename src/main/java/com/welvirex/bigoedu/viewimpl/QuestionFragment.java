/*
 * Fragment that shows one question of a paper with its answer revealed: position counter, type,
 * HTML title, options, correct answer, analysis and the user's own answer. newInstance packs the
 * question and its position into the arguments, onCreate unpacks them and creates the option
 * presenter, and onCreateView fills the views and builds one row per option. The presenter styles
 * each option label and is then asked to show the user's answer; showResult and hideUserChoice are
 * the view methods for that.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.contract.option.OptionPresenterApi;
import com.welvirex.bigoedu.contract.option.OptionView;
import com.welvirex.bigoedu.entity.OptionBean;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.presenter.QuestionOptionPresenter2;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.HtmlImageGetter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class QuestionFragment extends Fragment implements OptionView {
    protected QuestionBean question;
    private View rootView;

    private TextView classifyText;
    private TextView totalCountText;
    private TextView currentCountText;

    private TextView titleText;
    private LinearLayout optionLayout;

    private TextView answerText;
    private TextView analysisText;

    private TextView yourAnswerText;
    private AutoRelativeLayout userChoiceLayout;
    private AutoLinearLayout answerLayout;

    private OptionPresenterApi presenter;

    public QuestionFragment() {

    }

    private int total;
    private int current;
    private int optionCount;
    private View showAnswerLine;

    public static QuestionFragment newInstance(QuestionBean question, int total, int current) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable("object", question);
        args.putInt("total", total);
        args.putInt("current", current);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(OptionPresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideUserChoice() {
        userChoiceLayout.setVisibility(View.GONE);
    }

    @Override
    public void showResult(String userChoiceText) {
        // Completes answer_list from right_answers: each option whose id appears in right_answers
        // adds its index, skipping indices already there, and the list is then formatted into
        // answerText. E.g. options with ids a, b, c and right answers b and c add indices 1 and 2
        // to an empty list.
        int size = question.getOptions().size();
        // 自动根据right_answers添加answer_list
        for (int i = 0; i < size; i++) {
            if (question.getRight_answers().contains(((OptionBean) question.getOptions().get(i)).getId()) &&
                    !question.getAnswer_list().contains(i)) {
                question.getAnswer_list().add(i);
            }
        }
        // 右边选项
        answerText.setText(DensityUtils.formatAnswers(question.getAnswer_list()));
        // 用户选项
        if (!question.isError()) {
            // Color follows question.isError(): green when false, red otherwise; the text set
            // below is whatever the caller passes.
            yourAnswerText.setTextColor(MyApplication.getContext().getResources().getColor(R.color.green_1));
        } else {
            yourAnswerText.setTextColor(MyApplication.getContext().getResources().getColor(R.color.red_0));
        }
        yourAnswerText.setText(userChoiceText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            question = (QuestionBean) getArguments().getSerializable("object");
            total = getArguments().getInt("total");
            current = getArguments().getInt("current");

            // The question must carry its options list here; optionCount is fixed from it and
            // later decides how many option rows are inflated.
            optionCount = question.getOptions().size();
        }

        // The presenter gets the question directly; the fragment holds it only through
        // setPresenter, and the null checks in onCreateView and addOptionViews skip presenter work
        // if that never happened.
        new QuestionOptionPresenter2(this, question);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_error_analysis_layout, null);
        answerLayout = (AutoLinearLayout) rootView.findViewById(R.id.id_paper_test_answer_layout);
        // The answer section, divider and user-choice block start visible on every page; only the
        // user-choice block can be hidden, through hideUserChoice.
        answerLayout.setVisibility(View.VISIBLE);

        classifyText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_classfy);
        totalCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_total_count);
        currentCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_current_count);

        titleText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_title);

        optionLayout = (LinearLayout) rootView.findViewById(R.id.id_paper_test_answer_choice_layout);

        answerText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_text);
        analysisText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_describe_text);

        showAnswerLine = rootView.findViewById(R.id.id_show_answer_line);
        showAnswerLine.setVisibility(View.VISIBLE);

        userChoiceLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_user_choice_layout);
        userChoiceLayout.setVisibility(View.VISIBLE);

        yourAnswerText = (TextView) rootView.findViewById(R.id.id_your_answer_text);

        classifyText.setText(question.getTitle_type_name());

        // The counter shows current and total as two texts, e.g. current 3 and total 20 give 3 and
        // /20.
        currentCountText.setText("" + current);
        totalCountText.setText("/" + total);

        // 标题内容
        if(question.getTitle().contains("<img")){
            // Titles containing an img tag are parsed with an HtmlImageGetter that receives the
            // title, activity and target TextView; other titles use the plain fromHtml.
            titleText.setText(Html.fromHtml(question.getTitle(), new HtmlImageGetter(question.getTitle(), getActivity(), titleText) ,null));

        }else {
            titleText.setText(Html.fromHtml(question.getTitle()));
        }
        // 分析内容
        analysisText.setText(Html.fromHtml(question.getAnswer_analys()));

        // Option rows are added after title and analysis, and the user answer is requested last so
        // results go into views already bound.
        addOptionViews();

        if (presenter != null) {
            presenter.showUserAnswer();
        }

        return rootView;
    }

    /**
     * 动态添加选项View
     */

    private void addOptionViews() {
        // Each option inflates its own row, lets the presenter style its label by index, sets the
        // option description, and appends the row to optionLayout in option order.
        for (int index = 0; index < optionCount; index++) {
            // 初始化外层布局
            View optionView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.paper_test_view_pager_item_option_layout, null);

            TextView optionText = (TextView) optionView.findViewById(R.id.id_paper_test_option_text);
            TextView optionDetailText = (TextView) optionView.findViewById(R.id.id_paper_test_option_text_detail);

            if (presenter != null) {
                presenter.styleOption(index, optionText);
            }

            optionDetailText.setText(((OptionBean) question.getOptions().get(index)).getDescription());

            optionLayout.addView(optionView);
        }
    }

}
