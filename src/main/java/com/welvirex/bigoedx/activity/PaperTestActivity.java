/*
 * Runs a paper test: it takes the exam record and name from PaperSession, pages through every
 * question of every section in a ViewPager, and handles prev/next, collect, answer-record and
 * submit from the bottom menu. onPageSelected maps the global page to a section and question and
 * keeps currentQuestion for the collect button. Integer EventBus events let other screens jump to
 * a page, move forward one page (-1) or close this one (-2). In "paper_mode" a TimerHandler adds
 * elapsed milliseconds to time, and leaving asks for confirmation. In "test_mode", leaving saves
 * progress as JSON and closes at once.
 */
package com.welvirex.bigoedx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.PaperFragmentPagerAdapter;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.manager.PaperSession;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.entity.ExamDetailBean;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.entity.QuestionSectionBean;
import com.welvirex.bigoedx.util.ChoiceUtils;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.DialogUtil;
import com.welvirex.bigoedx.util.QuestionUtils;
import com.welvirex.bigoedx.util.ToastUtils;
import com.welvirex.bigoedx.viewimpl.AnswerRecordActivity;
import com.welvirex.bigoedx.viewimpl.AnswerReportActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.Gson;

import java.util.List;

public class PaperTestActivity extends FragmentActivity implements
        View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;

    private ViewPager viewPager;

    private ImageView prevButton;
    private ImageView nextButton;

    private LinearLayout recordLayout;
    private LinearLayout submitLayout;
    private LinearLayout likeLayout;

    private ImageView likeImage;
    private TextView likeText;

    private PaperFragmentPagerAdapter pagerAdapter;

    /**
     * Sections taken from paper.getSections(). Pages are numbered across all sections in order, so
     * section 1's first page follows section 0's last.
     */
    private List<QuestionSectionBean> questionGroups;

    /**
     * Scratch copy of the pager's current item, set only just before a prev/next move.
     */
    private int currentIndex;

    /**
     * Question on the selected page. It starts as section 0's first question and is updated by
     * onPageSelected, and the collect button reads it.
     */
    private QuestionBean currentQuestion;

    /**
     * Package-private so SubmitCallback can pass it on as the secondary record.
     */
    ExamDetailBean paper;

    private String paperTitle;

    /**
     * Parsed from the paper's title with CommonUtils.parseIntSafe. It bounds the next button, the
     * -1 event and the adapter.
     */
    private int questionCount;

    /**
     * Page from the "last_index" extra. A value of 0 or less starts the test on the first page.
     */
    private int lastIndex;

    /**
     * Package-private because TimerHandler writes the formatted elapsed time into it on each tick.
     */
    TextView timerText;

    /**
     * Elapsed milliseconds, raised by 1000 per timer tick and copied to UserSession.setLoginTime
     * before the record or report screens open.
     */
    long time = 0;

    Handler handler = new TimerHandler(this);

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // At either end, the button is disabled and shows its pressed image, so the user
            // cannot page past the first or last page.
            if (position <= 0) {
                prevButton.setEnabled(false);
                prevButton.setImageResource(R.mipmap.icon_paper_bottom_image_pre_pressed);
            } else {
                prevButton.setEnabled(true);
                prevButton.setImageResource(R.drawable.v_pre_page_bg);
            }
            // The last page is questionCount - 1, so questionCount must match the adapter's page
            // count for this check to line up.
            if (position >= questionCount - 1) {
                nextButton.setEnabled(false);
                nextButton.setImageResource(R.mipmap.icon_paper_bottom_image_nxt_pressed);
            } else {
                nextButton.setEnabled(true);
                nextButton.setImageResource(R.drawable.v_next_page_bg);
            }
            // Starts at -1 so that, after each section's size is added, it holds the global index
            // of the last page scanned so far. Example: with sizes 3 and 2 and position 3, it is 2
            // after section 0 (less than 3) and 4 after section 1, so the loop stops with
            // position2 = 1.
            int questionIndex = -1;

            // find the section that holds the selected page
            int position2 = 0;
            for (position2 = 0; position2 < questionGroups.size(); position2++) {
                questionIndex += questionGroups.get(position2).getQuestions()
                        .size();
                if (questionIndex >= position) {
                    break;
                }
            }
            // When the position lies past every section, the loop runs off the end, and the lookup
            // falls back to section 0.
            if (position2 >= questionGroups.size()) {
                position2 = 0;
            }

            int questionsOfAlbum = questionGroups.get(position2).getQuestions()
                    .size();
            int indexInAlbum = 0;
            // The offset is counted back from the section's last page. With sizes 3 and 2:
            // position 4 equals questionIndex 4, giving index 2 - 1 = 1; position 3 gives 3 + 2 -
            // 4 - 1 = 0.
            if (position == questionIndex) {
                indexInAlbum = questionsOfAlbum - 1;
                currentQuestion = questionGroups.get(position2).getQuestions()
                        .get(indexInAlbum);
            } else {
                indexInAlbum = position + questionsOfAlbum - questionIndex
                        - 1;
                currentQuestion = questionGroups.get(position2).getQuestions()
                        .get(indexInAlbum);
            }
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_title_back);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);

        timerText = (TextView) findViewById(R.id.id_common_title_text_right);
        timerText.setVisibility(View.VISIBLE);

        titleText.setText(paperTitle);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        recordLayout = (LinearLayout) findViewById(R.id.id_paper_bottom_menu_record);
        submitLayout = (LinearLayout) findViewById(R.id.id_paper_bottom_menu_submit);
        likeLayout = (LinearLayout) findViewById(R.id.id_paper_bottom_menu_like);
        recordLayout.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);

        likeImage = (ImageView) findViewById(R.id.id_paper_bottom_menu_like_image);
        likeText = (TextView) findViewById(R.id.id_paper_bottom_menu_like_text);

        prevButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_pre_text);
        nextButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_mxt_text);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Page 0 is shown first, so back is disabled until onPageSelected runs.
        prevButton.setEnabled(false);

        viewPager = (ViewPager) findViewById(R.id.id_paper_test_viewpager);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        // The adapter gets the same sections and the same parsed title value as questionCount, so
        // the pager and the bounds checks agree.
        pagerAdapter = new PaperFragmentPagerAdapter(
                PaperTestActivity.this.getSupportFragmentManager(), questionGroups,
                CommonUtils.parseIntSafe(paper.getTitle()));
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_paper_bottom_menu_pre_text:
                currentIndex = viewPager.getCurrentItem();
                // Moves only within 0 to questionCount - 1. onPageSelected then updates the
                // buttons and currentQuestion.
                if (currentIndex > 0) {
                    viewPager.setCurrentItem(currentIndex - 1);
                }

                break;
            case R.id.id_paper_bottom_menu_mxt_text:

                currentIndex = viewPager.getCurrentItem();
                if (currentIndex < questionCount - 1) {
                    viewPager.setCurrentItem(currentIndex + 1);
                }

                break;

            case R.id.id_paper_bottom_menu_like:
                // Collects whichever question onPageSelected last selected, or the first question
                // if no page change has happened yet.
                QuestionUtils.collectQuestion(true, currentQuestion);
                break;
            case R.id.common_title_back:

                // With no sections, the back button does nothing.
                if (questionGroups.size() != 0) {
                    if (UserSession.getInstance().getUserName()
                            .equals("test_mode")) {
                        // "test_mode" stores the whole paper as JSON, along with the current page,
                        // under the session's paper id, then closes without asking.
                        Gson gson = new Gson();
                        String result = gson.toJson(paper);
                        PaperRepository.getInstance().updateExamProgress(PaperSession.getInstance().getPaperId(), result, viewPager.getCurrentItem());
                        finish();
                    } else {

                        // Any other user name gets a confirm dialog, and QuitCallback closes the
                        // screen on confirm.
                        DialogUtil.showMessageDialog(true, PaperTestActivity.this, PaperTestActivity.this
                                        .getResources().getString(R.string.dialog_quit_sure),
                                PaperTestActivity.this.getResources().getString(R.string.dialog_continue_paper),
                                PaperTestActivity.this.getResources().getString(R.string.dialog_message), new QuitCallback(this));
                    }
                }
                break;
            case R.id.id_paper_bottom_menu_record:
                // "test_mode" opens the record in mode 0. "paper_mode" saves the elapsed time
                // first and uses mode 2. Any other user name starts nothing, but the transition
                // below still runs.
                if (UserSession.getInstance().getUserName()
                        .equals("test_mode")) {
                    startActivity(new Intent(PaperTestActivity.this,
                            AnswerRecordActivity.class).putExtra("answer_record_mode", 0));
                } else if (UserSession.getInstance().getUserName()
                        .equals("paper_mode")) {
                    UserSession.getInstance().setLoginTime(time);
                    startActivity(new Intent(PaperTestActivity.this,
                            AnswerRecordActivity.class).putExtra("answer_record_mode", 2));
                }
                overridePendingTransition(R.anim.in_from_bottom, R.anim.hold);
                break;
            case R.id.id_paper_bottom_menu_submit:

                // Submits directly only when ChoiceUtils reports every question in the primary
                // record as answered. Otherwise a confirm dialog appears, and SubmitCallback
                // repeats the same steps on confirm.
                if (ChoiceUtils.isAllAnswered(PaperSession.getInstance()
                        .getPrimaryRecord())) {
                    UserSession.getInstance().setLoginTime(time);
                    // This instance subscribes to Integer events, so posting -2 also reaches its
                    // own onEventMainThread, which finishes it.
                    EventBus.getDefault().post(-2);
                    PaperSession.getInstance().setSecondaryRecord(paper);
                    startActivity(new Intent(PaperTestActivity.this, AnswerReportActivity.class));
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.hold);
                } else {
                    DialogUtil.showMessageDialog(true, PaperTestActivity.this, PaperTestActivity.this.getResources().getString(R.string.dialog_hand_paper),
                            PaperTestActivity.this.getResources().getString(R.string.dialog_continue_paper),
                            PaperTestActivity.this.getResources().getString(R.string.dialog_message_1), new SubmitCallback(this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the null check, so early-finishing paths still reach
        // onDestroy, which unregisters.
        EventBus.getDefault().register(this);

        paper = PaperSession.getInstance().getPrimaryRecord();
        paperTitle = PaperSession.getInstance().getPaperName();
        lastIndex = getIntent().getIntExtra("last_index", 0);

        // With no primary record, the screen closes before any layout or views exist.
        if (paper == null) {
            this.finish();
            return;
        }
        PaperSession.getInstance().clearQuestions();
        setContentView(R.layout.activity_paper_test);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 透明状态栏
        questionGroups = paper.getSections();

        // With no sections, a toast is shown and the screen finishes. Only the else branch builds
        // views and starts the timer.
        if (questionGroups.size() == 0) {
            ToastUtils.showToastRes(R.string.paper_has_no_album);
            finish();
        } else {
            questionCount = CommonUtils.parseIntSafe(paper
                    .getTitle());

            // This assumes the first section holds at least one question.
            currentQuestion = questionGroups.get(0).getQuestions().get(0);
            initViews();
            if (lastIndex > 0) {
                // Restores the page passed in "last_index". With 0 or less, the first page stays
                // selected, and the back button gets its disabled image here.
                viewPager.setCurrentItem(lastIndex);
            } else {
                prevButton.setEnabled(false);
                prevButton.setImageResource(R.mipmap.icon_paper_bottom_image_pre_pressed);
                if (questionGroups.size() < 1) {
                    nextButton.setEnabled(false);
                    nextButton
                            .setImageResource(R.mipmap.icon_paper_bottom_image_nxt_pressed);
                }
            }

            if (UserSession.getInstance().getUserName()
                    .equals("paper_mode")) {
                // This single message starts TimerHandler's loop, which reposts itself every
                // second. Only "paper_mode" shows a running time.
                handler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Integer event) {
        // -2 closes the screen. -1 moves to the next page, or on the last page shows a toast
        // telling the user this is the last question and to submit the paper. Any other value is
        // used as a page index.
        switch (event) {
            case -2:
                finish();
                break;
            case -1:
                if (viewPager.getCurrentItem() == questionCount - 1) {
                    ToastUtils.showToast("当前已经是最后一题，请交卷");
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            default:
                viewPager.setCurrentItem(event);
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // With no sections, any key closes the screen.
        if (questionGroups.size() == 0) {
            finish();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The back key follows the same split as the title back button, except that
                // "paper_mode" uses FinishCallback, and other user names fall through to the
                // default handling.
                if (UserSession.getInstance().getUserName()
                        .equals("test_mode")) {
                    Gson gson = new Gson();
                    String result = gson.toJson(paper);
                    PaperRepository.getInstance().updateExamProgress(PaperSession.getInstance().getPaperId(), result, viewPager.getCurrentItem());
                    finish();
                    return true;
                } else if (UserSession.getInstance().getUserName()
                        .equals("paper_mode")) {
                    DialogUtil.showMessageDialog(true, PaperTestActivity.this, PaperTestActivity.this
                                    .getResources().getString(R.string.dialog_quit_sure),
                            PaperTestActivity.this.getResources().getString(R.string.dialog_continue_paper),
                            PaperTestActivity.this.getResources().getString(R.string.dialog_message), new FinishCallback(this));
                    return true;
                } else {
                    return super.onKeyUp(keyCode, event);
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
