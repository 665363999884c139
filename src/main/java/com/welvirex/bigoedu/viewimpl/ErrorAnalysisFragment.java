/*
 * Fragment that shows one question in review mode: the stem, the options, the correct answer, the
 * analysis and the user's own answer. newInstance packs the question and its position into
 * arguments, and onCreate unpacks them and builds a QuestionOptionPresenter, which can register a
 * QuestionChoiceListener through setChoiceListener. onCreateView fills the views, adds option rows
 * for choice types, then calls the listener's showAnswer, which may call back showResult or
 * hideUserChoice. showResult changes the question's answer list in place.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.contract.QuestionOptionContract.QuestionChoiceListener;
import com.welvirex.bigoedu.contract.QuestionOptionContract.QuestionOptionView;
import com.welvirex.bigoedu.presenter.QuestionOptionPresenter;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.HtmlImageGetter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ErrorAnalysisFragment extends Fragment implements QuestionOptionView {

    private AutoLinearLayout answerLayout;
    private TextView classifyText;
    private TextView totalCountText;
    private TextView currentCountText;
    private TextView titleText;
    private LinearLayout answerChoiceLayout;//答案选项布局
    private TextView answerText;//答案文字
    private TextView answerDescribeText;//答案解析文字
    private TextView describeText;
    private AutoRelativeLayout userChoiceLayout;
    private TextView yourAnswerTitle;
    private TextView yourAnswerText;//用户所选择的答案

    private View showAnswerLine;

    private View rootView;

    /**
     * Unpacked from the arguments in onCreate. All view setup in onCreateView reads it.
     */
    private QuestionBean question;
    private int totalCount;
    private int currentCount;
    /**
     * Option count, cached in onCreate from the question's options.
     */
    private int optionCount;
    /**
     * Set through setChoiceListener. While it is null, options stay unstyled and showAnswer is
     * skipped.
     */
    private QuestionChoiceListener choiceListener;


    /**
     * The keys object, total and current must match the keys that onCreate reads.
     */
    public static ErrorAnalysisFragment newInstance(QuestionBean question,int totalCount,int currentCount) {
        ErrorAnalysisFragment fra = new ErrorAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", question);
        bundle.putInt("total",totalCount);
        bundle.putInt("current",currentCount);
        fra.setArguments(bundle);
        return fra;
    }

    /**
     * Only choice types get option rows. Each row takes its label style from the listener for
     * index i and its text from that option's description, and rows are appended in option order.
     */
    private void addOptionViews() {
        if(isChoiceType(question.getTitle_type_id())) {
            for (int i = 0 ; i < optionCount ; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.paper_test_view_pager_item_option_layout,null);
                TextView optionText = view.findViewById(R.id.id_paper_test_option_text);
                TextView optionTextDetail = view.findViewById(R.id.id_paper_test_option_text_detail);
                if(choiceListener != null)
                choiceListener.styleOption(i,optionText);
                optionTextDetail.setText(question.getOptions().get(i).getDescription());
                answerChoiceLayout.addView(view);
            }
        }
    }

    /**
     * Type ids 1, 2 and 4 count as choice types; 3, 5, 6 and any other id do not.
     */
    private boolean isChoiceType(String typeId) {
        boolean isChoiceType = true;
        switch (typeId) {
            case "1":
                isChoiceType = true;
                break;
            case "2":
                isChoiceType = true;
                break;
            case "3":
                isChoiceType = false;
                break;
            case "4":
                isChoiceType = true;
                break;
            case "5":
                isChoiceType = false;
                break;
            case "6":
                isChoiceType = false;
                break;
            default:
                isChoiceType = false;
                break;
        }
        return isChoiceType;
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
    public void setChoiceListener(QuestionChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    @Override
    public void showResult(String result) {
        // Adds the index of each option whose id is among the right answers, unless that index is
        // already present, so repeated calls add nothing new. For example, with options x, y, z
        // and right answers holding y, index 1 is added once.
        int l=question.getOptions().size();
        for(int i=0;i<l;i++){
            if(question.getRight_answers().contains( question.getOptions().get(i).getId())&&
                    !question.getAnswer_list().contains(i)){
                question.getAnswer_list().add(i);//开始显示正确答案
            }
        }
        // The displayed answer is the index list formatted by DensityUtils.formatAnswers.
        answerText.setText(DensityUtils.formatAnswers(question.getAnswer_list()));
        // The user's answer text is set only when the question was answered. It is green when the
        // question is not marked as an error and red when it is.
        if(question.isHasChoiced()) {
            if (!question.isError()) {
                yourAnswerText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.green_1));
            } else {
                yourAnswerText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.red_0));
            }
            yourAnswerText.setText(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            question = (QuestionBean) getArguments().getSerializable("object");
            totalCount = getArguments().getInt("total");
            currentCount = getArguments().getInt("current");
            optionCount = question.getOptions().size();
        }
        // Built after the arguments are read so that it receives the question. With no arguments,
        // the question is null.
        new QuestionOptionPresenter(this,question);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the XML root are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.fragment_error_analysis_layout,null);

        answerLayout = (AutoLinearLayout) rootView.findViewById(R.id.id_paper_test_answer_layout);
        classifyText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_classfy);
        totalCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_total_count);
        currentCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_current_count);
        titleText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_title);
        answerChoiceLayout = (LinearLayout) rootView.findViewById(R.id.id_paper_test_answer_choice_layout);
        answerText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_text);
        answerDescribeText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_describe_text);
        describeText = (TextView) rootView.findViewById(R.id.id_describ_text);
        showAnswerLine = (View) rootView.findViewById(R.id.id_show_answer_line);

        // The answer line shows for the same types that isChoiceType accepts (1, 2 and 4) and is
        // hidden otherwise.
        if(question.getTitle_type_id().equals("1")||question.getTitle_type_id().equals("2")||question.getTitle_type_id().equals("4")){
            showAnswerLine.setVisibility(View.VISIBLE);
        }else{
            showAnswerLine.setVisibility(View.GONE);
        }

        userChoiceLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_user_choice_layout);
        // The user choice block starts visible. hideUserChoice can hide it later when the listener
        // calls it.
        userChoiceLayout.setVisibility(View.VISIBLE);
        yourAnswerTitle = (TextView) rootView.findViewById(R.id.id_your_answer_text_title);
        yourAnswerTitle.setVisibility(View.VISIBLE);
        yourAnswerText = (TextView) rootView.findViewById(R.id.id_your_answer_text);
        yourAnswerText.setVisibility(View.VISIBLE);

        answerLayout.setVisibility(View.VISIBLE);

        classifyText.setText(question.getTitle_type_name());
        // Shown as the current number followed by /total, for example 3 and /20.
        currentCountText.setText(currentCount+"");
        totalCountText.setText("/"+totalCount);
        // Stems that contain an img tag get an HtmlImageGetter that loads the images into
        // titleText. All other stems render as plain HTML.
        if(question.getTitle().contains("<img")){
            titleText.setText(Html.fromHtml(question.getTitle(), new HtmlImageGetter(question.getTitle(),getActivity(),titleText),null));
        }else{
            titleText.setText(Html.fromHtml(question.getTitle()));
        }

        // A null or empty analysis hides both the analysis text and its label.
        if(question.getAnswer_analys()==null|| question.getAnswer_analys().equals("")){
            answerDescribeText.setVisibility(View.GONE);
            describeText.setVisibility(View.GONE);
        }else{
            answerDescribeText.setText(Html.fromHtml(question.getAnswer_analys()));
        }



        addOptionViews();

        // Runs last, after all views are bound, because callbacks such as showResult and
        // hideUserChoice use answerText, yourAnswerText and userChoiceLayout.
        if(choiceListener != null) {
            choiceListener.showAnswer();
        }

        return rootView ;
    }
}
