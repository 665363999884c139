/*
 * Shows one already answered question for error review. onCreate reads the question, its position
 * and the question count from the fragment arguments, and onCreateView renders the classification,
 * the counter, the title, one row per option and the explanation, with the answer area and the
 * user-choice box visible by default. The contract methods setOptionListener, hideUserChoice and
 * showRightAnswer are how the presenter that onCreate builds from this view and the paper reaches
 * the screen. onCreateView relies on paper having been read in onCreate, and each call on
 * optionListener is skipped while it is still null.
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
import com.welvirex.bigoedx.contract.TextPickerContract2;
import com.welvirex.bigoedx.entity.ErrorPaperInfo;
import com.welvirex.bigoedx.entity.OptionBean;
import com.welvirex.bigoedx.presenter.ErrorDetailPresenter;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.HtmlImageGetter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题解析的详细的题目
 */
public class ErrorDetailFragment extends Fragment implements TextPickerContract2.View2 {
    private View rootView;
    /**
     * The question on display, taken from the "object" argument; every rendering method reads it.
     */
    protected ErrorPaperInfo paper;
    //题目分类
    private TextView classifyText;
    //答案标题
    private TextView answerText;
    //答案描述
    private TextView answerDescribeText;
    //描述文字
    private TextView describeText;
    //分割线
    private View answerLine;
    //答案及答案描述的区域
    private AutoLinearLayout answerLayout;
    //用户选择框整体的区域
    private AutoRelativeLayout userChoiceLayout;
    //当前题目以及总题目数
    private TextView totalCountText;
    private TextView currentCountText;
    //题目内容
    private TextView titleText;
    //选项的布局
    private LinearLayout optionLayout;
    //总数量以及当前数量
    private int total;
    private int current;
    //选项的数量
    private int optionCount;

    /**
     * Set only through setOptionListener; it supplies each option's label text and is started once
     * the option rows exist.
     */
    private TextPickerContract2.Presenter optionListener;

    /**
     * Packs the question, which must be Serializable for putSerializable, together with the total
     * and current position into the arguments, so they come back when the system recreates the
     * fragment.
     */
    public static ErrorDetailFragment newInstance(ErrorPaperInfo bean, int total, int current) {
        ErrorDetailFragment fragment = new ErrorDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", bean);
        bundle.putInt("total", total);
        bundle.putInt("current", current);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paper = (ErrorPaperInfo) getArguments().getSerializable("object");
            total = getArguments().getInt("total");
            current = getArguments().getInt("current");
            // optionCount fixes how many option rows bindOptionViews inflates; it is read once
            // here, so later changes to the option list do not add or remove rows.
            optionCount = paper.getOptions().size();
        }
        // The presenter object is built here but not stored in a field.
        new ErrorDetailPresenter(this, paper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        rootView = inflater.inflate(R.layout.fragment_error_detail_layout, null);
        answerLayout = (AutoLinearLayout) rootView.findViewById(R.id.id_paper_test_answer_layout);
        answerLayout.setVisibility(View.VISIBLE);
        //绑定控件
        classifyText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_classfy);
        totalCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_total_count);
        currentCountText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_current_count);
        titleText = (TextView) rootView.findViewById(R.id.id_paper_test_subject_title);
        optionLayout = (LinearLayout) rootView.findViewById(R.id.id_paper_test_answer_choice_layout);
        answerText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_text);
        answerDescribeText = (TextView) rootView.findViewById(R.id.id_paper_test_answer_describe_text);
        describeText = (TextView) rootView.findViewById(R.id.id_describ_text);
        answerLine = rootView.findViewById(R.id.id_show_answer_line);
        answerLine.setVisibility(View.VISIBLE);

        userChoiceLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_user_choice_layout);
        userChoiceLayout.setVisibility(View.VISIBLE);

        //设置界面
        classifyText.setText(paper.getClassify());
        // Joining with "" turns the int into text; TextView.setText(int) would treat the number as
        // a string resource id.
        currentCountText.setText("" + current);
        totalCountText.setText("/" + total);
        //判断是否包含图片
        if (paper.getTitle().contains("<img")) {
            // Titles that contain an img tag get an HtmlImageGetter bound to titleText, so
            // embedded images can be supplied to the parsed text; other titles are parsed without
            // an image getter.
            titleText.setText(Html.fromHtml(paper.getTitle(), new HtmlImageGetter(paper.getTitle(), getActivity(), titleText), null));
        } else {
            titleText.setText(Html.fromHtml(paper.getTitle()));
        }
        // When the explanation is null or empty, both the explanation text and its describeText
        // label are set to GONE, so no blank heading is left behind.
        if (paper.getAnswerDescribe() != null && !paper.getAnswerDescribe().equals("")) {
            answerDescribeText.setText(paper.getAnswerDescribe());
        } else {
            describeText.setVisibility(View.GONE);
            answerDescribeText.setVisibility(View.GONE);
        }
        // The option rows are added before start is called on the presenter, so the rows are
        // already in place when start runs.
        bindOptionViews();
        if (optionListener != null) {
            optionListener.start();
        }
        return rootView;
    }

    /**
     * Inflates one row per option into optionLayout. The label TextView goes to the presenter with
     * the option index, and the detail TextView shows that option's description; with zero options
     * nothing is added.
     */
    private void bindOptionViews() {
        //添加查看的选项
        for (int i = 0; i < optionCount; i++) {
            //用于返回的内容
            View tempView = LayoutInflater.from(getActivity()).inflate(R.layout.paper_test_view_pager_item_option_layout, null);
            TextView choiceText = (TextView) tempView.findViewById(R.id.id_paper_test_option_text);
            TextView choiceDetailText = (TextView) tempView.findViewById(R.id.id_paper_test_option_text_detail);
            if (optionListener != null) {
                optionListener.setOptionText(i, choiceText);
            }
            //设置数据绑定时候的信息
            choiceDetailText.setText(((OptionBean) paper.getOptions().get(i)).getDescription());
            optionLayout.addView(tempView);
        }
    }

    @Override
    public void setOptionListener(TextPickerContract2.Presenter listener) {
        optionListener = listener;
    }

    @Override
    public void hideUserChoice() {
        userChoiceLayout.setVisibility(View.GONE);
    }

    /**
     * Scans every option, keeps the indexes whose is_right is the string "1", and formats them
     * with CommonUtils.toOptionLabels; for four options where the second and fourth are right, the
     * list passed is [1, 3].
     */
    @Override
    public void showRightAnswer(String rightAnswer) {
        //获取正确答案
        List<Integer> rightAnswerIndex = new ArrayList<Integer>();
        //返回当前正确的题目列表
        int textListCount = paper.getOptions().size();
        for (int i = 0; i < textListCount; i++) {
            //判断答案
            if (((OptionBean) paper.getOptions().get(i)).getIs_right().equals("1")) {
                rightAnswerIndex.add(i);
            }
        }
        answerText.setText(CommonUtils.toOptionLabels(rightAnswerIndex));
    }

    /**
     * This view shows no loading indicator, so both loading methods do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
