/*
 * Shows one question from a wrong-answer review as a read-only page: its type name, its position
 * in the set, the HTML title, one row per option, the correct answer letters and the answer
 * analysis. newInstance packs the question and both counters into the arguments, and onCreate
 * unpacks them and builds an ErrorPaperOptionPresenter with this fragment and the question.
 * onCreateView binds every view and then lets the presenter style the options and report the
 * user's answer. The presenter's callbacks write into views bound in onCreateView, so they must
 * arrive after that binding.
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
import com.welvirex.bigoedu.contract.ErrorDetailMvp.ErrorDetailView;
import com.welvirex.bigoedu.contract.ErrorDetailMvp.OptionPresenterApi;
import com.welvirex.bigoedu.entity.ErrorPaperInfoBean;
import com.welvirex.bigoedu.entity.OptionBean;
import com.welvirex.bigoedu.presenter.ErrorPaperOptionPresenter;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.HtmlImageGetter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ErrorDetailFragment extends Fragment implements ErrorDetailView {
    /**
     * Read from the "object" argument in onCreate. onCreateView dereferences it without a check,
     * so the fragment must be created through newInstance with a non-null question.
     */
    protected ErrorPaperInfoBean paper;
    private View rootView;
    private AutoLinearLayout answerLayout;
    private TextView classifyText;
    private TextView totalCountText;
    private TextView currentCountText;
    private TextView titleText;
    private LinearLayout choiceLayout;
    private TextView answerText;
    private TextView describeText;
    private TextView describeLabel;
    private View answerLine;
    private AutoRelativeLayout userChoiceLayout;

    /**
     * Set to the option list size in onCreate. addOptionViews indexes paper.getOptions() up to
     * this count, so the list must not shrink afterwards.
     */
    private int optionCount;
    private int total;
    private int current;
    private OptionPresenterApi presenter;

    /**
     * Example: newInstance(q, 10, 3) later renders "3" in currentCountText and "/10" in
     * totalCountText.
     */
    public static ErrorDetailFragment newInstance(ErrorPaperInfoBean paper, int total, int current) {
        ErrorDetailFragment f = new ErrorDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("object", paper);
        args.putInt("total", total);
        args.putInt("current", current);
        f.setArguments(args);
        return f;
    }

    /**
     * Inflates one row per option in list order and passes the row index to the presenter, so
     * index i always matches option i. Descriptions are set as plain text, not parsed as HTML like
     * the title.
     */
    private void addOptionViews() {
        for (int i = 0; i < optionCount; i++) {
            View optionView = LayoutInflater.from(getActivity()).inflate(R.layout.paper_test_view_pager_item_option_layout, null);
            TextView paperOptionChoiceText = (TextView) optionView.findViewById(R.id.id_paper_test_option_text);
            TextView paperTestOptionText = (TextView) optionView.findViewById(R.id.id_paper_test_option_text_detail);
            // presenter stays null until setPresenter is called, so styling and showUserAnswer are
            // skipped without it.
            if (presenter != null)
                presenter.styleOption(i, paperOptionChoiceText);

            String content = paper.getOptions().get(i).getDescription();
            paperTestOptionText.setText(content);
            this.choiceLayout.addView(optionView);
        }
    }

    @Override
    public void hideChoiceLayout() {
        this.userChoiceLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(OptionPresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCorrectAnswer(String answer) {
        List<Integer> answers = new ArrayList<Integer>();
        for (int i = 0, size = paper.getOptions().size(); i < size; i++) {
            OptionBean bean = paper.getOptions().get(i);
            if (bean.getIs_right().equals("1")) {
                answers.add(i);
            }
        }
        this.answerText.setText(DensityUtils.formatAnswers(answers));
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
        if (getArguments() != null) {
            // Without arguments these fields stay at their defaults and paper stays null.
            paper = (ErrorPaperInfoBean) getArguments().getSerializable("object");
            total = getArguments().getInt("total");
            current = getArguments().getInt("current");
            optionCount = paper.getOptions().size();
        }
        // The constructed presenter is not stored here; the presenter field is only assigned
        // through setPresenter.
        new ErrorPaperOptionPresenter(this, this.paper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_error_detail_layout, null);
        answerLayout = (AutoLinearLayout) rootView.findViewById(R.id.id_paper_test_answer_layout);
        // The answer area and divider are forced visible because this page always reveals the
        // solution.
        answerLayout.setVisibility(View.VISIBLE);
        classifyText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_classfy);
        totalCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_total_count);
        currentCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_current_count);
        titleText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_title);
        choiceLayout = (LinearLayout) rootView.findViewById(R.id.id_paper_test_answer_choice_layout);
        answerText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_text);
        describeText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_describe_text);
        describeLabel = (TextView) rootView.findViewById(R.id.id_describ_text);
        answerLine = rootView.findViewById(R.id.id_show_answer_line);
        answerLine.setVisibility(View.VISIBLE);
        userChoiceLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_user_choice_layout);
        // Visible by default; hideChoiceLayout can hide it again when the presenter calls it from
        // showUserAnswer.
        userChoiceLayout.setVisibility(View.VISIBLE);
        classifyText.setText(paper.getTitle_type_name());
        currentCountText.setText("" + current);
        totalCountText.setText("/" + total);
        // A title containing an "<img" tag gets an HtmlImageGetter tied to titleText so its images
        // can be loaded for that view. Any other title is parsed as HTML with no image getter.
        if (paper.getTitle().contains("<img")) {
            titleText.setText(Html.fromHtml(paper.getTitle(), new HtmlImageGetter(paper.getTitle(), getActivity(), titleText), null));
        } else {
            titleText.setText(Html.fromHtml(paper.getTitle()));
        }

        // A null or empty analysis hides both the label and the text, so no blank section is
        // shown.
        if (paper.getAnswer_analys() != null && !paper.getAnswer_analys().equals("")) {
            describeText.setText(paper.getAnswer_analys());
        } else {
            describeLabel.setVisibility(View.GONE);
            describeText.setVisibility(View.GONE);
        }

        // Option rows and every bound view exist before showUserAnswer, because the callbacks
        // showCorrectAnswer and hideChoiceLayout write to answerText and userChoiceLayout.
        addOptionViews();
        if (presenter != null)
            this.presenter.showUserAnswer();

        return rootView;
    }
}
