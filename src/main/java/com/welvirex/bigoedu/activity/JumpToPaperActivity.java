/*
 * Entry screen for one paper. It fetches the paper's description, shows its name, description and
 * last score plus either a buy prompt or the bought layout, and routes the user into
 * PaperTestActivity. The paper id comes from the launching intent and is also put into
 * ExamSession. Entering a mode first looks for a locally stored ExamBean and downloads the paper
 * only when no local copy yields a PaperBean, saving it before the test screen starts. The mode
 * travels through UserSession's user name, "test_mode" or "paper_mode", which loadPaperData reads
 * to decide whether to pass last_index.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.bean.ExamBean;
import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.bean.PaperDetailBean;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.NetworkUtil;
import com.welvirex.bigoedu.util.ToastUtil;
import com.welvirex.bigoedu.view.LastScoreView;
import com.welvirex.bigoedu.viewimpl.CommonBuyActivity;
import com.welvirex.bigoedu.viewimpl.PaperTestActivity;

/**
 * 点击试卷后的进入页面
 *
 */
public class JumpToPaperActivity extends BaseActivity {

    private String tag = JumpToPaperActivity.class.getName();
    private TextView entryTitle, describeText, testButton, paperButton, noDataText;
    /**
     * Set in onCreate from the "paperId" extra; every request and database lookup here uses it.
     */
    String paperId;
    /**
     * Holds a parsed paper only between loading it and starting PaperTestActivity; it is nulled
     * after each start so a later tap reads the stored data again.
     */
    PaperBean paperBean;
    /**
     * Null until loadPaperDetail succeeds; isPurchased dereferences it, so the entry buttons rely
     * on the detail having loaded.
     */
    PaperDetailBean paperDetail;
    private ExamBean exam;
    private View networkFailedLayout;
    private TextView retryButton;
    private TextView titleText;
    private ImageView backImage;
    private View loadingLayout;
    private ImageView loadingImage;
    private AnimationDrawable animation;
    private RelativeLayout lastScoreLayout;
    private LastScoreView lastScoreView;
    private TextView costText, buyNowButton;
    private LinearLayout buyNowLayout;
    private RelativeLayout hasBuyLayout;
    /**
     * 记录上次做完的题的位置，若为0则说明做完或者从未做过
     */
    private int lastIndex = -1;
    /**
     * Set in onCreate to the most recently created instance; this class never clears it.
     */
    public static JumpToPaperActivity instance = null;

    private void initViews() {
        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingImage = (ImageView) findViewById(R.id.id_loading_image);
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);

        hasBuyLayout = (RelativeLayout) findViewById(R.id.id_has_buy_excise_layout);
        buyNowLayout = (LinearLayout) findViewById(R.id.id_buy_now_layout);
        costText = (TextView) findViewById(R.id.id_cost_text);
        buyNowButton = (TextView) findViewById(R.id.id_buy_now);
        buyNowButton.setOnClickListener(this);

        networkFailedLayout = findViewById(R.id.id_net_work_failed);
        noDataText = (TextView) findViewById(R.id.id_no_data_text);
        noDataText.setText(getString(R.string.network_failed));
        retryButton = (TextView) findViewById(R.id.id_no_data_retry);
        retryButton.setOnClickListener(this);

        entryTitle = (TextView) findViewById(R.id.id_paper_entry_title);
        describeText = (TextView) findViewById(R.id.id_paper_describe);
        testButton = (TextView) findViewById(R.id.id_paper_entry_test);
        paperButton = (TextView) findViewById(R.id.id_paper_entry_paper);
        testButton.setOnClickListener(this);
        paperButton.setOnClickListener(this);
        lastScoreLayout = (RelativeLayout) findViewById(R.id.id_jump_paper_last_score_layout);
        lastScoreView = (LastScoreView) findViewById(R.id.id_last_score_view);

        // With no network only the failure layout shows; otherwise the spinner goes up and the
        // description request starts.
        if (!NetworkUtil.isNetworkAvailable()) {//网络不可用
            showNetworkError();
        } else {
            showLoading();
            loadPaperDetail();
        }

        // Read from the local database whatever the network state; when no ExamBean exists the
        // score view is left as it was.
        exam = ErrorDbManager.getInstance().findExamByPaperId(paperId);
        if (exam != null) {
            lastScoreView.setTextTitle(exam.getScore());
        }
    }

    /**
     * 判断是否购买过，若未购买，支付价格不为0，则无法进入
     */
    private boolean isPurchased() {
        // Prices are compared as exact strings, so "0.00" counts as free here while "0" or "0.0"
        // does not.
        return (paperDetail.getIs_buy().equals("1") ||
                paperDetail.getExam_price().equals("0.00") ||
                paperDetail.getIs_buy().equals("1"));
    }

    /**
     * Switches from the failure view to the paper info, sets the title and ExamSession's paper
     * name, and picks a layout. The buy prompt with the price shows only when is_buy is "0" and
     * the price is neither "0.00" nor "0"; every other case shows the bought layout. E.g. is_buy
     * "0" with price "12.00" shows "￥12.00", while is_buy "0" with price "0" shows the bought
     * layout.
     */
    final void showPaperInfo() {
        networkFailedLayout.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        lastScoreLayout.setVisibility(View.VISIBLE);
        entryTitle.setVisibility(View.VISIBLE);

        titleText.setText(paperDetail.getExam_name());
        ExamSession.getInstance().setPaperName(paperDetail.getExam_name());
        describeText.setText(paperDetail.getExam_describe());

        if ((paperDetail.getIs_buy().equals("0") && !paperDetail.getExam_price().equals
                ("0.00")) && !paperDetail.getExam_price().equals("0")) {
            hasBuyLayout.setVisibility(View.GONE);
            buyNowLayout.setVisibility(View.VISIBLE);
            costText.setText("￥" + paperDetail.getExam_price());
        } else {
            hasBuyLayout.setVisibility(View.VISIBLE);
            buyNowLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Downloads the full paper, saves it as an ExamBean row, sets it as the session's first paper
     * and starts PaperTestActivity. When UserSession's user name is "test_mode" it passes
     * last_index 1; in any other mode no index is passed.
     */
    private void loadPaperData() {
        ExamApi.getInstance().getExamInfo(paperId, new TypeToken<Result<PaperBean>>() {}.getType(), new ResultCallback<PaperBean>() {
            @Override
            public void success(Result<PaperBean> result) {
                hideLoading();
                // The paper JSON is stored with lastFinish 0, so the next test entry loads it from
                // getPaperBean rather than getLastPaperRecord.
                paperBean = result.data;
                // Serialised with fastjson so the entry buttons can later parse the stored JSON
                // back into a PaperBean.
                String jsonres = JSON.toJSONString(paperBean);
                // A new local object shadowing the field, so save() inserts a fresh row.
                ExamBean exam = new ExamBean();
                /**不论考试模式或者练习模式都保存试卷数据*/
                exam.setLastFinish(0);
                exam.setPaperid(paperId);
                exam.setPaperBean(jsonres);
                exam.save();//保存试卷数据（包括题目）

                ExamSession.getInstance().setFirstPaper(paperBean);

                if (UserSession.getInstance().getUserName().equals("test_mode")) {
                    startActivity(new Intent(JumpToPaperActivity.this, PaperTestActivity.class)
                            .putExtra("last_index", 1));
                } else {
                    startActivity(new Intent(JumpToPaperActivity.this, PaperTestActivity.class));
                }
                // Cleared so the next tap reads the database instead of reusing this download.
                paperBean = null;
            }

            @Override
            public void error(int errCode, String errMsg) {
                hideLoading();
                ToastUtil.showToast(getResources().getString(R.string.get_data_error));
            }
        });

    }

    /**
     * Fetches the paper's description and shows it only when data is present and the result code
     * is not 10002; otherwise only the spinner is hidden. A failed request only toasts, since the
     * retry layout is shown by showNetworkError alone.
     */
    private void loadPaperDetail() {
        ExamApi.getInstance().getExamDescription(paperId, new TypeToken<Result<PaperDetailBean>>() {}.getType(), new ResultCallback<PaperDetailBean>() {
            @Override
            public void success(Result<PaperDetailBean> result) {
                hideLoading();
                paperDetail = result.data;
                if (paperDetail != null && result.code != 10002) {
                    showPaperInfo();
                }
            }

            @Override
            public void error(int errCode, String errMsg) {
                hideLoading();
                ToastUtil.showToast(getResources().getString(R.string.get_paper_fail));
            }
        });

    }

    final void showNetworkError() {
        networkFailedLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        lastScoreLayout.setVisibility(View.GONE);
        entryTitle.setVisibility(View.GONE);
    }

    /**
     * The loading image's drawable must be an AnimationDrawable or the cast fails; it is kept in
     * animation so hideLoading can stop it.
     */
    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.VISIBLE);
        animation = (AnimationDrawable) loadingImage.getDrawable();
        animation.start();
    }

    /**
     * Works even if showLoading never ran, since a null animation is skipped.
     */
    final void hideLoading() {
        if (animation != null) {
            animation.stop();
        }
        loadingLayout.setVisibility(View.GONE);
        loadingImage.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // A logged-out user goes to login with a slide-in from the bottom; a logged-in user
            // goes to the purchase screen with the paper id as order_id and "type_paper" as
            // order_type.
            case R.id.id_buy_now:
                if (!UserSession.getInstance().isLoggedIn()) {
                    intent = new Intent(this, CommonLogRegActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.hold);
                } else {
                    startActivity(new Intent(this, CommonBuyActivity.class)
                            .putExtra("order_id", paperId).putExtra("order_type", "type_paper"));
                }
                break;
            // Test mode resumes from local data when an ExamBean exists. A stored lastFinish other
            // than 0 parses the saved in-progress record, otherwise the clean paper JSON, and
            // lastIndex is passed on as last_index. E.g. lastFinish 7 parses getLastPaperRecord
            // and starts the test with last_index 7.
            case R.id.id_paper_entry_test:
                if (isPurchased()) {
                    // The mode is set before any load, because loadPaperData reads it when the
                    // download finishes.
                    UserSession.getInstance().setUserName("test_mode");
                    exam = ErrorDbManager.getInstance().findExamByPaperId(paperId);
                    if (exam != null) {
                        lastIndex = exam.getLastFinish();
                        if (lastIndex != 0) {
                            paperBean = JSON.parseObject(exam.getLastPaperRecord(), PaperBean.class);
                        } else {
                            paperBean = JSON.parseObject(exam.getPaperBean(), PaperBean.class);
                        }
                    }
                    if (paperBean != null) {   //本地有试卷数据
                        ExamSession.getInstance().setFirstPaper(paperBean);
                        startActivity(new Intent(this, PaperTestActivity.class).
                                putExtra("last_index", lastIndex));
                        paperBean = null;
                    } else {    //本地没有数据，从网络获取
                        showLoading();
                        loadPaperData();
                    }
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.
                            has_not_buy_paper));
                }
                break;

            // Practice mode always starts from the clean stored paper, ignores saved progress and
            // passes no last_index.
            case R.id.id_paper_entry_paper:
                if (isPurchased()) {
                    UserSession.getInstance().setUserName("paper_mode");
                    exam = ErrorDbManager.getInstance().findExamByPaperId(paperId);
                    if (exam != null) {
                        paperBean = JSON.parseObject(exam.getPaperBean(), PaperBean.class);
                    }
                    if (paperBean != null) {
                        ExamSession.getInstance().setFirstPaper(paperBean);
                        startActivity(new Intent(this, PaperTestActivity.class));
                        paperBean = null;
                    } else {
                        showLoading();
                        loadPaperData();
                    }
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.
                            has_not_buy_paper));
                }
                break;

            case R.id.id_title_back_image:
                finish();
                break;
            // Retry re-runs only the description request; the failure layout is hidden by
            // showPaperInfo once that request succeeds.
            case R.id.id_no_data_retry:
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtil.showToast(getResources().getString(R.string.check_network));
                } else {
                    showLoading();
                    loadPaperDetail();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        paperId = getIntent().getStringExtra("paperId");
        // The paper id must be in ExamSession before other screens read it, such as
        // ErrorPaperActivity and its liked-list queries.
        ExamSession.getInstance().setPaperId(paperId);
        setContentView(R.layout.activity_jump_paper);
        initViews();
    }

    /*
    重新回到此页面，需要刷新上次分数
     */
    @Override
    protected void onRestart() {
        // Only the last score is refreshed here; the paper description and buy state are not
        // reloaded.
        super.onRestart();
        ExamBean paper = ErrorDbManager.getInstance().findExamByPaperId(paperId);
        if (paper != null) {
            lastScoreView.setTextTitle(paper.getScore());
        }
    }
}
