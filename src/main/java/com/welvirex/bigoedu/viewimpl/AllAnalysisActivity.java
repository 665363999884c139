/*
 * Pages through every question of the paper in ExamSession inside a ViewPager, with previous and
 * next arrows and a button that opens the analysis of the question on screen. A
 * QuestionNavPresenter is built with this view and hands itself back through setPresenter. Swipes
 * reach onPageSelected and arrow taps reach presenter.prev or next, and both forward the page
 * index to presenter.onPageChanged. The view exposes setCurrentPage, the enable and disable
 * methods for the arrows, getCurrentPage and getLastIndex for the presenter to drive.
 * locateQuestion maps a flat page index back to one question inside the grouped question list.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.QuestionPagerAdapter;
import com.welvirex.bigoedu.base.BaseFragmentActivity;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.contract.analysis.QuestionNavPresenterApi;
import com.welvirex.bigoedu.contract.analysis.QuestionNavView;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.entity.QuestionClassfyBean;
import com.welvirex.bigoedu.presenter.QuestionNavPresenter;
import com.welvirex.bigoedu.util.DensityUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * @desc 查看所有解析界面
 */
public class AllAnalysisActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
        QuestionNavView {

    private ImageView prePageButton;
    private ImageView nextPageButton;
    private ImageView likeImage;
    private ViewPager viewPager;
    private AutoLinearLayout likeLayout;
    private TextView likeText;

    private QuestionPagerAdapter pagerAdapter;

    /**
     * Question groups in paper order, passed to the pager adapter. locateQuestion treats a page
     * index as a position in all groups laid end to end.
     */
    private List<QuestionClassfyBean> questionGroups;
    private QuestionNavPresenterApi presenter;
    private QuestionBean currentQuestion;

    /**
     * Last selected page, kept up to date by onPageSelected. It starts at 0, so the first
     * onPageChanged call in onCreate reports the first page.
     */
    private int currentPosition = 0;
    /**
     * Derived from the paper's title count by DensityUtils.calculatePageCount. getLastIndex
     * returns this value minus one.
     */
    private int pageCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values come from the paper being taken in ExamSession (the one the answers were
        // given on), so that paper must already be set before this screen starts.
        questionGroups = ExamSession.getInstance().getFirstPaper().getTitle_list();
        pageCount = DensityUtils.calculatePageCount(ExamSession.getInstance().getFirstPaper().getTitle_count());
        // The new presenter is not stored here: it reaches this activity through setPresenter.
        // That call has to happen before onPageChanged below, or presenter would still be null.
        new QuestionNavPresenter(this);
        setContentView(R.layout.activity_all_analysis_layout);
        initViews();
        // Reports the starting page to the presenter, as onPageSelected does for every later page.
        presenter.onPageChanged(currentPosition);
    }

    /**
     * sumIndex starts at -1 and adds each group's size, so after group i it equals the flat index
     * of that group's last question. The first group where sumIndex >= position holds the
     * question, and its index within the group is size - (sumIndex - position) - 1. Example: with
     * group sizes 3 and 4 and position 5, sumIndex reaches 2 and then 6, so groupIndex is 1 and
     * the index is 4 - 1 - 1 = 2, which is flat index 3 + 2 = 5.
     */
    private void locateQuestion(int position) {
        int groupNum = questionGroups.size();
        int sumIndex = -1;
        int groupIndex = 0;
        for (int i = 0; i < groupNum; i++) {
            List<QuestionBean> questions = questionGroups.get(i).getTitle();
            int size = questions.size();
            sumIndex += size;
            if (sumIndex >= position) {
                groupIndex = i;
                break;
            }
        }

        int indexSize = questionGroups.get(groupIndex).getTitle().size();
        // When position equals sumIndex, this branch picks the same last element that the general
        // formula would give (size - 0 - 1).
        if (position == sumIndex) {
            currentQuestion = questionGroups.get(groupIndex).getTitle().get(indexSize - 1);
        } else {
            currentQuestion = questionGroups.get(groupIndex).getTitle().get(indexSize - (sumIndex - position) - 1);
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_title_back);
        backButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.activity_all_analysisi_title));

        prePageButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_pre_text);
        nextPageButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_mxt_text);
        likeImage = (ImageView) findViewById(R.id.id_paper_bottom_menu_like_image);
        likeText = (TextView) findViewById(R.id.id_paper_bottom_menu_like_text);
        likeLayout = (AutoLinearLayout) findViewById(R.id.id_paper_bottom_menu_like);
        likeLayout.setOnClickListener(this);
        prePageButton.setOnClickListener(this);
        nextPageButton.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.id_paper_test_viewpager);
        // Swipes arrive at onPageSelected, which keeps currentPosition in step and notifies the
        // presenter.
        viewPager.setOnPageChangeListener(this);

        // The adapter receives both the grouped questions and the flat page count.
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), questionGroups, pageCount);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void setPresenter(QuestionNavPresenterApi presenterApi) {
        this.presenter = presenterApi;
    }

    /**
     * ViewPager also calls this when setCurrentPage changes the page, so currentPosition stays
     * right for the analysis button whether the page came from a swipe or an arrow.
     */
    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        presenter.onPageChanged(currentPosition);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
    }

    /**
     * Each arrow's disabled state pairs setEnabled(false) with the pressed-look image. The
     * matching enable method restores the selector drawable.
     */
    @Override
    public void disablePrePage() {
        prePageButton.setEnabled(false);
        prePageButton.setImageResource(R.mipmap.icon_paper_bottom_image_pre_pressed);
    }

    @Override
    public void enablePrePage() {
        prePageButton.setEnabled(true);
        prePageButton.setImageResource(R.drawable.v_pre_page_bg);
    }

    @Override
    public void disableNextPage() {
        nextPageButton.setEnabled(false);
        nextPageButton.setImageResource(R.mipmap.icon_paper_bottom_image_nxt_pressed);
    }

    @Override
    public void enableNextPage() {
        nextPageButton.setEnabled(true);
        nextPageButton.setImageResource(R.drawable.v_next_page_bg);
    }

    @Override
    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    /**
     * Pages are counted from 0, so the last index is pageCount - 1. A paper with no pages gives
     * -1.
     */
    @Override
    public int getLastIndex() {
        return pageCount - 1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_paper_bottom_menu_pre_text:
                presenter.prev();
                break;
            case R.id.id_paper_bottom_menu_mxt_text:
                presenter.next();
                break;
            // currentQuestion is set only here, so the question under the current page is resolved
            // right before it goes to presenter.showAnalysis.
            case R.id.id_paper_bottom_menu_like:
                locateQuestion(currentPosition);
                presenter.showAnalysis(currentQuestion);
                break;
            case R.id.common_title_back:
                finish();
                break;
            default:
                break;
        }
    }
}
