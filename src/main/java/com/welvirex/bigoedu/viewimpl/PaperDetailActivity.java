/*
 * Shows one paper's details and sends the bottom-bar buttons to a presenter that decides what
 * happens next. onCreate reads the paper id from the intent and stores it in ExamSession for later
 * screens. It then wires a PaperDetailPresenter and asks it to load the details, and the presenter
 * fills the screen through the setter and show methods below. The two bottom layouts are
 * exclusive: showNotBuyLayout offers payment, while showStartTestLayout offers the test and paper
 * buttons. Starting either mode opens PaperTestActivity and then asks the presenter to save
 * history.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.contract.PaperDetailContract;
import com.welvirex.bigoedu.presenter.PaperDetailPresenter;
import com.welvirex.bigoedu.view.LoadingView;

public class PaperDetailActivity extends BaseActivity implements View.OnClickListener, PaperDetailContract.PaperDetailView {
    private ImageView backButton;
    private TextView titleText;

    private TextView paperNameText;
    private TextView companyText;
    private TextView paperCountText;
    private TextView totalScoreText;
    private TextView lastScoreText;
    private TextView describeText;
    private TextView notBuyCostText;

    private TextView notBuyPayButton;
    private TextView testButton;
    private TextView paperButton;

    private LinearLayout startTestLayout;
    private LinearLayout notBuyLayout;

    /**
     * Holds the most recently created screen so other code can reach it; it is assigned in
     * onCreate.
     */
    public static PaperDetailActivity instance = null;
    /**
     * Intent extra key under which callers pass the paper id; onCreate reads it with
     * getStringExtra.
     */
    public static String paperIdKey = "paper_id";
    /**
     * Starts empty, but onCreate overwrites it with the extra, which is null when the caller
     * passed none.
     */
    private String paperId = "";

    private PaperDetailContract.PaperDetailActions presenter;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_title_back);
        backButton.setOnClickListener(this);
        titleText = (TextView) this.findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        // loadingLayout and loadingView are not declared here, so they come from BaseActivity;
        // they are found before loadDetail can trigger showLoading.
        loadingLayout = this.findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) this.findViewById(R.id.id_loading_image);

        paperNameText = (TextView) this.findViewById(R.id.id_paper_detail_name);
        companyText = (TextView) this.findViewById(R.id.id_paper_detail_company);
        paperCountText = (TextView) this.findViewById(R.id.id_paper_detail_paper_count);
        totalScoreText = (TextView) this.findViewById(R.id.id_paper_detail_total_score);
        lastScoreText = (TextView) this.findViewById(R.id.id_paper_detail_last_score);
        describeText = (TextView) this.findViewById(R.id.id_paper_detail_describe);
        notBuyCostText = (TextView) this.findViewById(R.id.id_bottom_not_buy_cost);

        notBuyPayButton = (TextView) this.findViewById(R.id.id_bottom_not_buy_pay);
        testButton = (TextView) this.findViewById(R.id.id_bottom_test);
        paperButton = (TextView) this.findViewById(R.id.id_bottom_paper);

        testButton.setOnClickListener(this);
        paperButton.setOnClickListener(this);
        notBuyPayButton.setOnClickListener(this);

        startTestLayout = (LinearLayout) this.findViewById(R.id.id_bottom_start_test);
        notBuyLayout = (LinearLayout) this.findViewById(R.id.id_bottom_not_buy);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                this.finish();
                break;
            case R.id.id_bottom_not_buy_pay:
                presenter.openClassfy(paperId);
                break;
            case R.id.id_bottom_test:
                presenter.enterTestMode();
                break;

            case R.id.id_bottom_paper:
                presenter.enterPaperMode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        paperId = getIntent().getStringExtra(paperIdKey);
        // The id goes into the shared ExamSession first, since PaperTestActivity later reads it
        // back with getPaperId to store test progress.
        ExamSession.getInstance().setPaperId(paperId);
        setContentView(R.layout.activity_paper_detail_layout);
        // The presenter field is set only in setPresenter, so this constructor must call it back;
        // the views are then found before loadDetail, whose results land in the setters below.
        new PaperDetailPresenter(this);
        initViews();
        presenter.loadDetail(paperId);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void openPaperTest(int index) {
        // Passes the question index to resume from as "last_index", which PaperTestActivity reads
        // with a default of 0; history is saved after the launch.
        startActivity(new Intent(PaperDetailActivity.this, PaperTestActivity.class).putExtra("last_index",index));
        presenter.saveHistory();
    }

    @Override
    public void openLogin() {
        startActivity(new Intent(PaperDetailActivity.this, PhoneLoginActivity.class));
    }

    @Override
    public void showNotBuyLayout() {
        // Only one of the two bottom bars is visible at a time; showStartTestLayout reverses these
        // two lines.
        notBuyLayout.setVisibility(View.VISIBLE);
        startTestLayout.setVisibility(View.GONE);
    }

    @Override
    public void showStartTestLayout() {
        notBuyLayout.setVisibility(View.GONE);
        startTestLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void startTest() {
        // Starts the test without "last_index", so PaperTestActivity begins at index 0.
        startActivity(new Intent(PaperDetailActivity.this, PaperTestActivity.class));
        presenter.saveHistory();
    }

    @Override
    public void setPresenter(PaperDetailContract.PaperDetailActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setTitleText(String title) {
        titleText.setText(title);
    }

    @Override
    public void setPaperName(String name) {
        paperNameText.setText(name);
    }

    @Override
    public void setCompany(String company) {
        companyText.setText(company);
    }

    @Override
    public void setPaperCount(String paperCount) {
        paperCountText.setText(paperCount);
    }

    @Override
    public void setTotalScore(String totalScore) {
        totalScoreText.setText(totalScore);
    }

    @Override
    public void setCost(String cost) {
        // Prefixes the yuan sign to the raw cost string, so "30" shows as "￥30".
        notBuyCostText.setText("￥"+cost);
    }

    @Override
    public void setLastScore(String lastScore) {
        lastScoreText.setText(lastScore);
    }

    @Override
    public void setDescribe(String describe) {
        // The description arrives as HTML and is rendered as styled text instead of being shown
        // with its tags.
        describeText.setText(Html.fromHtml(describe));
    }

    @Override
    public void openOrder(String orderId) {
        // CommonBuyActivity gets the fixed order type "type_paper" together with the order id.
        startActivity(new Intent(PaperDetailActivity.this, CommonBuyActivity.class).putExtra("order_type","type_paper").putExtra("order_id",orderId));
    }
}
