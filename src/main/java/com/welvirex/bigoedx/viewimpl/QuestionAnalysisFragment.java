/*
 * Shows one question in review mode: the title (HTML, with images when it contains an img tag),
 * numbered options, the correct answer, the user's answer and the analysis text. newInstance packs
 * the question, total and position into arguments, and onCreate unpacks them and builds a
 * QuestionAnalysisPresenter with the question. onCreateView binds the views, fills them from the
 * question, adds one row per option and then calls presenter.onStart. The presenter reports back
 * through showAnswer and hideUserChoice. presenter is used only when setPresenter has set it.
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
import com.welvirex.bigoedx.contract.TextPickerContract2;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.presenter.QuestionAnalysisPresenter;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.HtmlImageGetter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class QuestionAnalysisFragment extends Fragment implements TextPickerContract2.View2{
    /**
     * Read from the arguments in onCreate; showAnswer adds to its answer list in place.
     */
    protected QuestionBean question;

    private int total;
    private int current;
    /**
     * Cached in onCreate, and addOptionViews builds exactly this many rows.
     */
    private int optionCount;
    
    private TextView classifyText;
    private TextView totalCountText;
    private TextView currentCountText;
    private TextView titleText;
    private LinearLayout answerChoiceLayout;
    private TextView answerText;
    private TextView yourAnswerText;
    private AutoRelativeLayout userChoiceLayout;
    private AutoLinearLayout answerLayout;
    private TextView answerDescribeText;
    private android.view.View showAnswerLine;

    private TextPickerContract2.Presenter presenter;
    private View rootView;

    public QuestionAnalysisFragment() {
       
    }

    /**
     * QuestionBean goes into the Bundle as a Serializable. currentNo and total display as, for
     * example, "3" and "/10".
     */
    public static QuestionAnalysisFragment newInstance(QuestionBean questionBean,int total,int currentNo) {
        QuestionAnalysisFragment fragment = new QuestionAnalysisFragment();
        Bundle args = new Bundle();
        args.putSerializable("object", questionBean);
        args.putInt("total",total);
        args.putInt("current",currentNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideUserChoice() {
        userChoiceLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(TextPickerContract2.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Adds the index of every option whose id is among the right answers to the question's answer
     * list, skipping indexes already there, then shows the list as labels. For example, with
     * options 0 and 2 correct and an answer list of [2], the list becomes [2, 0]. The user's
     * answer is green when the question is not marked as an error, and red otherwise.
     */
    @Override
    public void showAnswer(String back) {
        int count = question.getOptions().size();
        for(int i=0;i<count;i++){
            if(question.getRight_answers().contains(question.getOptions().get(i).getId())
                    && !question.getAnswer_list().contains(i)){
                question.getAnswer_list().add(i);
            }
        }
        // toOptionLabels turns the index list into the label text shown as the correct answer.
        answerText.setText(CommonUtils.toOptionLabels(question.getAnswer_list()));

        if(!question.isError()){
            yourAnswerText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green_1));
        }else{
            yourAnswerText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red_0));
        }
        yourAnswerText.setText(back);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required, because onCreateView and showAnswer read question without a null
        // check.
        if(getArguments() != null){
            question = (QuestionBean) getArguments().getSerializable("object");
            total = getArguments().getInt("total");
            current = getArguments().getInt("current");
            optionCount = question.getOptions().size();
        }
        // Passes the same QuestionBean reference that this fragment keeps.
        new QuestionAnalysisPresenter(this,question);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_error_analysis_layout,null);
        answerLayout = (AutoLinearLayout) rootView.findViewById(R.id.id_paper_test_answer_layout);
        // The answer section, separator line and user-choice row are forced visible here, and
        // hideUserChoice can hide the row afterwards.
        answerLayout.setVisibility(View.VISIBLE);
        classifyText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_classfy);
        totalCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_total_count);
        currentCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_current_count);
        titleText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_title);
        answerChoiceLayout = (LinearLayout) rootView.findViewById(R.id.id_paper_test_answer_choice_layout);
        answerText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_text);
        answerDescribeText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_describe_text);
        showAnswerLine = rootView.findViewById(R.id.id_show_answer_line);
        showAnswerLine.setVisibility(View.VISIBLE);
        userChoiceLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_user_choice_layout);
        userChoiceLayout.setVisibility(View.VISIBLE);
        yourAnswerText = (TextView) rootView.findViewById(R.id.id_your_answer_text);
        classifyText.setText(question.getTitle_type_name());
        currentCountText.setText(""+current);
        totalCountText.setText("/"+total);
        // Titles containing "<img" get an HtmlImageGetter so embedded images load into titleText;
        // other titles are rendered as plain HTML.
        if(question.getTitle().contains("<img")){
            titleText.setText(Html.fromHtml(question.getTitle(),new HtmlImageGetter(question.getTitle(),getActivity(),titleText),null));
        }else{
            titleText.setText(Html.fromHtml(question.getTitle()));
        }
        answerDescribeText.setText(Html.fromHtml(question.getAnswer_analys()));
        addOptionViews();
        // onStart is skipped when no presenter was set.
        if(presenter != null)
        presenter.onStart();
        return rootView;
    }
    /**
     * Inflates one row per option, lets the presenter fill the label view for index i, sets the
     * option's description, and appends the rows in option order.
     */
    private void addOptionViews(){
        for(int i=0;i<optionCount;i++){
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.paper_test_view_pager_item_option_layout,null);
                TextView option = (TextView) item.findViewById(R.id.id_paper_test_option_text);
                TextView optionText = (TextView) item.findViewById(R.id.id_paper_test_option_text_detail);
                if(presenter != null)presenter.bindOption(i,option);
                optionText.setText(question.getOptions().get(i).getDescription());
                answerChoiceLayout.addView(item);
        }
    }
}
