/*
 * Fragment that shows a course's introduction: title, teacher, learner count, price, description
 * and online or offline markers. The presenter drives it through the CourseIntroView setters after
 * onCreateView binds every view and calls loadDetail with the course id read in onCreate. The
 * price shows either a free label alone or a current price with a struck-through former price, or
 * the whole price layout is hidden. Tapping the picture-and-text detail link goes back to the
 * presenter, and openDetailWebView is the method that shows HTML in a web view.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.contract.intro.CourseDetailPresenterApi;
import com.welvirex.bigoedu.contract.intro.CourseIntroView;
import com.welvirex.bigoedu.presenter.CourseDetailPresenter2;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 课程详情
 */
public class CourseDetailFragment extends Fragment implements View.OnClickListener, CourseIntroView {
    private View rootView;

    private TextView titleText;
    private TextView teacherNameText;

    private TextView learnCountText;

    private AutoLinearLayout priceLayout;

    private TextView freePriceText;
    private TextView priceText;
    private TextView historyPriceText;

    private TextView courseDetailText;
    private TextView seePicDetailText;

    private TextView offlineText;
    private TextView onlineText;
    private TextView offlineRightText;

    private CourseDetailPresenterApi presenter;

    /**
     * Per instance; set in onCreate from the arguments and used by loadDetail.
     */
    private String courseId = "";

    public CourseDetailFragment() {
    }

    public static CourseDetailFragment newInstance(String courseId) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(CourseDetailPresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideSeePicDetail() {
        seePicDetailText.setVisibility(View.GONE);
    }

    @Override
    public void openDetailWebView(String html) {
        // The detail HTML and a localized title string go to WebViewActivity as extras.
        startActivity(new Intent(getActivity(),
                WebViewActivity.class).putExtra("webview_html", html).putExtra("webview_title", MyApplication.getContext().getString(R.string.webview_course_detail)));
    }

    @Override
    public void setTitleText(String title) {
        titleText.setText(title);
    }

    @Override
    public void setTeacherName(String name) {
        teacherNameText.setText(name);
    }

    @Override
    public void setLearnCount(String count) {
        // The count is shown as given with the suffix 人 appended, e.g. "12" becomes "12人".
        learnCountText.setText(count + "人");
    }

    @Override
    public void hidePriceLayout() {
        priceLayout.setVisibility(View.GONE);
    }

    @Override
    public void showFreePrice() {
        // Free and paid states exclude each other: showFreePrice and showPrices each set all three
        // price views, so whichever runs last wins.
        freePriceText.setVisibility(View.VISIBLE);
        priceText.setVisibility(View.GONE);
        historyPriceText.setVisibility(View.GONE);
    }


    @Override
    public void showPrices(String price, String historyPrice) {

        priceText.setVisibility(View.VISIBLE);
        freePriceText.setVisibility(View.GONE);
        historyPriceText.setVisibility(View.VISIBLE);

        // Both values get a ￥ prefix, e.g. price "99" and historyPrice "199" show as ￥99 and ￥199,
        // the latter struck through by the paint flag set in onCreateView.
        priceText.setText("￥" + price);
        historyPriceText.setText("￥" + historyPrice);
    }

    @Override
    public void setCourseDetail(String content) {
        courseDetailText.setText(content);
    }

    @Override
    public void showOnline() {
        // Only makes the view visible; none of these three markers is hidden again by this class.
        onlineText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOffline() {
        offlineText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOfflineRight() {
        offlineRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the picture-and-text detail view is registered with this listener, in onCreateView.
        switch (v.getId()) {
            case R.id.id_see_pic_text_detail:
                presenter.showLongIntro();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("course_id");
        }

        // The presenter object isn't kept here; the presenter field is only assigned by
        // setPresenter, which must have run before onCreateView calls loadDetail.
        new CourseDetailPresenter2(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_interview_layout, null);

        /* header */
        titleText = (TextView) rootView.findViewById(R.id.id_interview_title);
        teacherNameText = (TextView) rootView.findViewById(R.id.id_teacher_name);

        learnCountText = (TextView) rootView.findViewById(R.id.id_learn_count);

        priceLayout = (AutoLinearLayout) rootView.findViewById(R.id.id_price_layout);

        freePriceText = (TextView) rootView.findViewById(R.id.id_price_free_text);

        priceText = (TextView) rootView.findViewById(R.id.id_price_text);
        historyPriceText = (TextView) rootView.findViewById(R.id.id_price_history_text);
        // 设置删除线
        historyPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        courseDetailText = (TextView) rootView.findViewById(R.id.id_course_detail);
        seePicDetailText = (TextView) rootView.findViewById(R.id.id_see_pic_text_detail);

        offlineText = (TextView) rootView.findViewById(R.id.id_offline_text);
        onlineText = (TextView) rootView.findViewById(R.id.id_online_text);
        offlineRightText = (TextView) rootView.findViewById(R.id.id_offline_right_text);

        seePicDetailText.setOnClickListener(this);

        // Loading starts only after every view is bound, since the presenter's callbacks write
        // straight into these fields.
        presenter.loadDetail(courseId);

        return rootView;
    }

}
