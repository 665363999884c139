/*
 * Runs a paper, as a test or as a practice paper, by paging through its questions in a ViewPager.
 * A PaperController handles navigation, marking, records and submission. onCreate takes the paper
 * from ExamSession and closes at once if it is absent or has no questions; otherwise it builds the
 * pager and calls startPaper with the index passed as "last_index". While the screen is alive,
 * Integers posted on the default EventBus are forwarded to the presenter as navigation states. The
 * mode is read from UserSession's user name and picks both the title and what the back key does.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.QuestionPagerAdapter2;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.contract.PaperContract;
import com.welvirex.bigoedu.presenter.PaperController;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.DialogUtil;
import com.welvirex.bigoedu.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.Gson;

public class PaperTestActivity extends FragmentActivity implements View.OnClickListener, PaperContract.PaperView {
    private TextView titleText;
    private TextView rightText;
    private ViewPager viewPager;
    private QuestionPagerAdapter2 pagerAdapter;

    private LinearLayout recordLayout;
    private LinearLayout submitLayout;
    private LinearLayout likeLayout;
    private ImageView likeImage;
    private TextView likeText;
    private ImageView backButton;
    private ImageView prePageButton;
    private ImageView nextPageButton;

    /**
     * Question index to resume from; 0 unless the caller passed "last_index".
     */
    private int lastIndex;

    private PaperContract.PaperPresenter presenter;
    /**
     * The paper being run, taken from ExamSession; when back is pressed in test mode it is
     * serialized whole as progress.
     */
    private PaperBean paper;

    private void initViews() {
        backButton = (ImageView) this.findViewById(R.id.common_title_back);
        titleText = (TextView) this.findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        rightText = (TextView) this.findViewById(R.id.id_common_title_text_right);
        rightText.setVisibility(View.VISIBLE);
        // The mode is stored in the session's user name and compared with "paper_mode" and
        // "test_mode"; any other value keeps the layout's default title.
        if (UserSession.getInstance().getUserName().equals("paper_mode")) {
            titleText.setText(R.string.activity_paper_detail_paper);
        } else if (UserSession.getInstance().getUserName().equals("test_mode")) {
            titleText.setText(R.string.activity_paper_detail_test);
        }
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        
        recordLayout = (LinearLayout) this.findViewById(R.id.id_paper_bottom_menu_record);
        submitLayout = (LinearLayout) this.findViewById(R.id.id_paper_bottom_menu_submit);
        likeLayout = (LinearLayout) this.findViewById(R.id.id_paper_bottom_menu_like);
        
        recordLayout.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        
        likeImage = (ImageView) this.findViewById(R.id.id_paper_bottom_menu_like_image);
        likeText = (TextView) this.findViewById(R.id.id_paper_bottom_menu_like_text);

        prePageButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_pre_text);
        nextPageButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_mxt_text);
        prePageButton.setOnClickListener(this);
        nextPageButton.setOnClickListener(this);
        // The previous button starts disabled; the presenter changes it later through
        // enablePrePage and disablePrePage.
        prePageButton.setEnabled(false);
        viewPager = (ViewPager) this.findViewById(R.id.id_paper_test_viewpager);
        // The adapter gets the question list and a page size that DensityUtils derives from the
        // paper's question count; paper must already be set, which onCreate ensures.
        pagerAdapter = new QuestionPagerAdapter2(this.getSupportFragmentManager(),paper.getTitle_list(), DensityUtils.getPageSize(paper.getTitle_count()));
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the early finish paths, so every exit still reaches the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        paper = ExamSession.getInstance().getFirstPaper();
        // Missing extras give 0, and the value waits here until startPaper uses it.
        lastIndex = getIntent().getIntExtra("last_index",0);
        if (paper == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_paper_test);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A paper with no questions shows a toast and closes instead of building an empty pager.
        if (paper.getTitle_list() == null || paper.getTitle_list().size() == 0) {
            ToastUtil.showToast(R.string.paper_has_no_album);
            finish();
            return;
        }
        initViews();
        // The controller hands itself back through setPresenter, the only place the field is set,
        // and startPaper depends on that.
        new PaperController(this);
        presenter.startPaper(lastIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any Integer posted to the default EventBus arrives here while the screen is registered, and
     * is passed on as a navigation state.
     */
    @Subscribe
    public void onEventMainThread(Integer state) {
        presenter.onNavigate(state);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // An empty question list closes the screen on any key and consumes the event.
        if (this.paper.getTitle_list().size() == 0) {
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (UserSession.getInstance().getUserName().equals("test_mode")) {
                // In test mode the back key saves the whole paper as JSON plus the current page
                // under the session's paper id, then closes, so the test can be resumed.
                String progress = new Gson().toJson(paper);
                ErrorDbManager.getInstance().updateExamProgress(ExamSession.getInstance().getPaperId(), progress, viewPager.getCurrentItem());
                finish();
                return true;
            }else if (UserSession.getInstance().getUserName().equals("paper_mode")) {
                // In practice mode the back key asks for confirmation in a two-button dialog
                // handled by PaperTestCallback; returning true stops the default back action while
                // the dialog decides.
                DialogUtil.showTwoButtonDialog(true, this,
                        getResources().getString(R.string.dialog_quit_sure),
                        getResources().getString(R.string.dialog_continue_paper),
                        getResources().getString(R.string.dialog_message), new PaperTestCallback(this));
                return true;
            }
        }
        // Other keys, and the back key in any other mode, get the default handling.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_paper_bottom_menu_pre_text:
                presenter.showPrevious();
                break;
            case R.id.id_paper_bottom_menu_mxt_text:
                presenter.showNext();
                break;
            case R.id.id_paper_bottom_menu_like:
                presenter.markQuestion();
                break;
            case R.id.common_title_back:
                // The title back button goes to the presenter instead of repeating onKeyUp's mode
                // logic.
                presenter.onBackPressed(this);
                break;
            case R.id.id_paper_bottom_menu_record:
                presenter.restoreMode();
                break;
            case R.id.id_paper_bottom_menu_submit:
                presenter.exitPaper(this);
                break;
        }
    }

    @Override
    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void setPresenter(PaperContract.PaperPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setRightText(String title) {
        rightText.setText(title);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void openReport() {
        startActivity(new Intent(PaperTestActivity.this, AnswerReportActivity.class));
        overridePendingTransition(R.anim.in_from_bottom, R.anim.hold);
    }

    @Override
    public void openRecord(int mode) {
        startActivity(new Intent(PaperTestActivity.this, AnswerRecordActivity.class).putExtra("answer_record_mode",mode));
        overridePendingTransition(R.anim.in_from_bottom, R.anim.hold);
    }

    @Override
    public void enableNextPage() {
        // Enabling and disabling also swap the image: a selector drawable when enabled, the fixed
        // pressed icon when disabled.
        nextPageButton.setEnabled(true);
        nextPageButton.setImageResource(R.drawable.v_next_page_bg);
    }

    @Override
    public void disableNextPage() {
        nextPageButton.setEnabled(false);
        nextPageButton.setImageResource(R.mipmap.icon_paper_bottom_image_nxt_pressed);
    }

    @Override
    public void enablePrePage() {
        prePageButton.setEnabled(true);
        prePageButton.setImageResource(R.drawable.v_pre_page_bg);
    }

    @Override
    public void disablePrePage() {
        prePageButton.setEnabled(false);
        prePageButton.setImageResource(R.mipmap.icon_paper_bottom_image_pre_pressed);
    }

    @Override
    public void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
    }

    @Override
    public void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // setOnPageChangeListener replaces any listener set before, so only the last one the
        // presenter passes stays active.
        viewPager.setOnPageChangeListener(listener);
    }
}
