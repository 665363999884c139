/*
 * Shows the overview tab of one course: title, teacher, learner count, price, detail text and
 * online/offline markers. onCreate reads the course id from the arguments and builds a
 * CommentPresenter with this fragment, and onCreateView binds every view and then calls
 * presenter.loadDetail for that id. The presenter then drives the screen through the View2
 * callbacks, which only set text or visibility on views bound in onCreateView, so none of them may
 * run before it. A tap on the picture-and-text link goes back to the presenter, which answers with
 * openCourseDetail to start a WebViewActivity.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.contract.CommentContract;
import com.welvirex.bigoedx.presenter.CommentPresenter;
import com.zhy.autolayout.AutoLinearLayout;

public class CourseInterviewFragment extends Fragment implements View.OnClickListener,
CommentContract.View2{
    private android.view.View rootView;

    private TextView interviewTitle;
    private TextView teacherName;
    private TextView learnCount;
    private TextView priceFreeText;
    private TextView priceText;
    private TextView priceHistoryText;
    private TextView courseDetailText;
    private TextView seePicTextDetail;
    private TextView offlineText;
    private TextView onlineText;
    private TextView offlineRightText;
    private CommentContract.Presenter presenter;
    private AutoLinearLayout priceLayout;

    /**
     * Held per instance, so each fragment passes its own course to loadDetail.
     */
    private String courseId = "";

    public CourseInterviewFragment() {

    }

    /**
     * Stores the id under "course_id" in the arguments, and onCreate reads it back under the same
     * key, so both must match. Arguments are kept by the framework when it re-creates the
     * fragment, which the field alone is not.
     */
    public static CourseInterviewFragment newInstance(String course_id) {
        CourseInterviewFragment fragment = new CourseInterviewFragment();
        Bundle args = new Bundle();
        args.putString("course_id", course_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The free label and the two price texts are shown exclusively: the free label hides both the
     * current and the struck-through old price.
     */
    @Override
    public void showFreePrice() {
        priceFreeText.setVisibility(View.VISIBLE);
        priceText.setVisibility(View.GONE);
        priceHistoryText.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(CommentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both prices get a "￥" prefix. For example, price "99" and oldPrice "199" show "￥99" and a
     * struck-through "￥199", with the strike set in onCreateView.
     */
    @Override
    public void showPrice(String price, String oldPrice) {
        priceText.setVisibility(View.VISIBLE);
        priceFreeText.setVisibility(View.GONE);
        priceHistoryText.setVisibility(View.VISIBLE);
        priceText.setText("￥" + price);
        priceHistoryText.setText("￥" + oldPrice);
    }

    @Override
    public void hidePriceLayout() {
        priceLayout.setVisibility(View.GONE);
    }

    @Override
    public void setInterviewTitle(String text) {
        interviewTitle.setText(text);
    }

    @Override
    public void hideSeePicText() {
        seePicTextDetail.setVisibility(View.GONE);
    }

    @Override
    public void setTeacherName(String text) {
        teacherName.setText(text);
    }

    @Override
    public void showOnlineText() {
        onlineText.setVisibility(View.VISIBLE);
    }

    /**
     * Appends the unit character "人" to the count, so "120" shows as "120人".
     */
    @Override
    public void setLearnCount(String text) {
        learnCount.setText(text + "人");
    }

    @Override
    public void setCourseDetail(String text) {
        courseDetailText.setText(text);
    }

    /**
     * Starts WebViewActivity with the url under "webview_html" and a title from a string resource
     * under "webview_title".
     */
    @Override
    public void openCourseDetail(String url) {
        startActivity(new Intent(getActivity(), WebViewActivity.class)
                .putExtra("webview_html",url)
                .putExtra("webview_title",MyApplication.getAppContext()
                        .getString(R.string.webview_course_detail)));
    }

    @Override
    public void showOfflineText() {
        offlineText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOfflineRightText() {
        offlineRightText.setVisibility(View.VISIBLE);
    }

    /**
     * The loading callbacks are empty, so this view shows no progress indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only the picture-and-text link is registered with this listener, in onCreateView, so other
     * ids fall through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_see_pic_text_detail:
                presenter.onSeePicTextClick();
                break;
            default:
                break;
        }
    }

    /**
     * With no arguments, courseId keeps its empty default.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if(bundle != null){
            courseId = bundle.getString("course_id");
        }
        // The presenter is built here but not kept in a local variable. The field is filled only
        // through setPresenter, and onCreateView depends on it being set by then.
        new CommentPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout root's params are not resolved against the
        // container.
        rootView = inflater.inflate(R.layout.fragment_interview_layout,null);
        interviewTitle = (TextView) rootView.findViewById(R.id.id_interview_title);
        teacherName = (TextView) rootView.findViewById(R.id.id_teacher_name);
        learnCount = (TextView) rootView.findViewById(R.id.id_learn_count);

        priceLayout = (AutoLinearLayout) rootView.findViewById(R.id.id_price_layout);
        priceFreeText = (TextView) rootView.findViewById(R.id.id_price_free_text);
        priceText = (TextView) rootView.findViewById(R.id.id_price_text);
        priceHistoryText = (TextView) rootView.findViewById(R.id.id_price_history_text);
        // Applies strike-through to the old price that showPrice fills.
        priceHistoryText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        courseDetailText = (TextView) rootView.findViewById(R.id.id_course_detail);
        seePicTextDetail = (TextView) rootView.findViewById(R.id.id_see_pic_text_detail);
        offlineText = (TextView) rootView.findViewById(R.id.id_offline_text);
        onlineText = (TextView) rootView.findViewById(R.id.id_online_text);
        offlineRightText = (TextView) rootView.findViewById(R.id.id_offline_right_text);
        seePicTextDetail.setOnClickListener(this);

        // Runs only after all views are bound, because the presenter's callbacks write straight
        // into them.
        presenter.loadDetail(courseId);
        return rootView;
    }
}
