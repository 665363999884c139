/*
 * Steps through a list of questions, one per ViewPager page, for error analysis, with previous and
 * next buttons and a "current/total" page counter. onCreate loads the questions from ExamSession
 * and runs them through DensityUtils.processQuestions before building the views. A
 * PaperNavPresenter takes the presenter role and decides which page to show and which buttons to
 * enable. Every page change, whether from a swipe or a button, ends up in onPageSelected, which
 * updates the counter and informs the presenter.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.QuestionFragmentAdapter;
import com.welvirex.bigoedu.base.BaseFragmentActivity;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.contract.erroranalysis.ErrorAnalysisView;
import com.welvirex.bigoedu.contract.erroranalysis.PaperNavPresenterApi;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.presenter.PaperNavPresenter;
import com.welvirex.bigoedu.util.DensityUtils;

import java.util.List;

public class ErrorAnalysisActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, ErrorAnalysisView{
    private ViewPager pager;
    private ImageView preButton, nextButton;
    private TextView currentPageText, totalPageText;
    private QuestionFragmentAdapter questionAdapter;
    private List<QuestionBean> questions;
    private int currentPage = 0;
    private PaperNavPresenterApi presenter;

    /**
     * Needs questions to be loaded already, since it sizes the counter from them; backButton and
     * titleCenterText are inherited fields assigned here.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_title_back);
        backButton.setOnClickListener(this);
        titleCenterText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleCenterText.setVisibility(View.VISIBLE);
        titleCenterText.setText(getString(R.string.activity_error_analysis_title));

        preButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_pre_text);
        nextButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_mxt_text);
        preButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        totalPageText = (TextView) findViewById(R.id.id_total_page);
        currentPageText = (TextView) findViewById(R.id.id_current_page);
        // The counter is 1-based: "1" when there are questions, and "0" with "/0" for an empty
        // list.
        if (questions.size() > 0) {
            currentPageText.setText("1");
        } else {
            currentPageText.setText("0");
        }
        totalPageText.setText("/" + questions.size());

        pager = (ViewPager) findViewById(R.id.id_paper_test_viewpager);
        pager.setOnPageChangeListener(this);
        questionAdapter = new QuestionFragmentAdapter(getSupportFragmentManager());
        questionAdapter.setQuestions(questions);
        pager.setAdapter(questionAdapter);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void setPresenter(PaperNavPresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPageSelected(int position) {
        // For example, position 2 is stored as currentPage 2 and displayed as "3", then reported
        // to the presenter as 2.
        this.currentPage = position;
        currentPageText.setText("" + (position + 1));
        this.presenter.onPageChanged(currentPage);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void setCurrentPage(int index) {
        // The page counter is not updated here; it changes when the pager calls onPageSelected.
        pager.setCurrentItem(index);
    }

    @Override
    public void disablePreButton() {
        preButton.setEnabled(false);
        // A disabled button also gets its pressed-state image, so it looks inactive as well as
        // ignoring taps.
        preButton.setImageResource(R.mipmap.icon_paper_bottom_image_pre_pressed);
    }

    @Override
    public void enablePreButton() {
        preButton.setEnabled(true);
        preButton.setImageResource(R.drawable.v_pre_page_bg);
    }

    @Override
    public void disableNextButton() {
        nextButton.setEnabled(false);
        nextButton.setImageResource(R.mipmap.icon_paper_bottom_image_nxt_pressed);
    }

    @Override
    public void enableNextButton() {
        nextButton.setEnabled(true);
        nextButton.setImageResource(R.drawable.v_next_page_bg);
    }

    @Override
    public int getCurrentPage() {
        // Read from the pager rather than the currentPage field, so it always matches the page on
        // screen.
        return pager.getCurrentItem();
    }

    @Override
    public int getLastIndex() {
        // Zero-based index of the last question; it is -1 when the list is empty.
        return questions.size() - 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_paper_bottom_menu_pre_text:
                // The buttons only ask the presenter to move; the pager change then comes back
                // through setCurrentPage and onPageSelected.
                presenter.prev();
                break;
            case R.id.id_paper_bottom_menu_mxt_text:
                presenter.next();
                break;
            case R.id.common_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting page from the "current_page" extra, 0 if absent; it is reported to the
        // presenter after initViews instead of being set on the pager here.
        currentPage = getIntent().getIntExtra("current_page", 0);
        questions = ExamSession.getInstance().getQuestions();
        // The processed list replaces the session's list for this screen and is what the adapter
        // and page counts use.
        questions = DensityUtils.processQuestions(questions);
        setContentView(R.layout.activity_error_analysis_layout);
        new PaperNavPresenter(this);
        initViews();
        // Runs once the views exist, so the presenter can set the pager position and button states
        // for the starting page.
        presenter.onPageChanged(currentPage);
    }
}
