/*
 * Shows the user's course list under a profile header, as the passive view of a CourseContract
 * pair. The presenter pushes data and visibility changes in through the setters and the show/hide
 * methods, and this fragment passes clicks and dispatcher callbacks back to it. The header view is
 * inflated on its own and attached as the list's first row, so the profile widgets scroll together
 * with the course rows. setPresenter must have run before onCreateView, which calls start and
 * updateLoginState on the presenter without a null check. Listener registration done in onCreate
 * is undone in onDestroy.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.MyCourseAdapter;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.callback.PlayerCallback;
import com.welvirex.bigoedu.callback.ProgressCallback;
import com.welvirex.bigoedu.callback.RefreshCallback;
import com.welvirex.bigoedu.common.EventDispatcher;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.CourseContract;
import com.welvirex.bigoedu.entity.MyCourseBean;
import com.welvirex.bigoedu.fragment.BaseFragment;
import com.welvirex.bigoedu.presenter.MyCoursePresenter;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.view.MyListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class MyCourseFragment extends BaseFragment implements View.OnClickListener, PlayerCallback, ProgressCallback, CourseContract.CourseView {
    private View contentView;
    private MyListView listView;
    private View emptyLayout;
    private SimpleDraweeView headImage;
    private TextView nameText;
    private TextView logRegText;
    private TextView notLoginText;
    private TextView lastLearnDayText;
    private TextView totalCountText;
    private AutoLinearLayout recordLayout;
    private View headerView;
    private TextView titleText;
    private TextView addCourseText;
    /**
     * Computed once per instance at construction, by converting 123dp to pixels for the screen
     * density, so the application context must already exist when the fragment is created.
     */
    private float scrollThreshold = DensityUtils.dp2px(MyApplication.getContext(), 123.0F);
    /**
     * Set only through setActionListener. onClick dereferences it when the add-course text is
     * tapped, so it must be set before that text can be used.
     */
    private RefreshCallback actionListener;
    private MyCourseAdapter adapter;
    private CourseContract.CoursePresenter presenter;

    /**
     * The presenter built here is not stored. The presenter field is filled only by setPresenter,
     * and onCreateView needs that call to have happened.
     */
    public MyCourseFragment() {
        new MyCoursePresenter(this);
    }

    @Override
    public void onPlay() {
        // Like onTick and onPlayerStop, this dereferences presenter with no null check, so the
        // presenter must already be set.
        this.presenter.onLogin();
    }

    // Fades the title in as the list scrolls, fully opaque past the threshold
    @Override
    public void setTitleAlpha(int distanceY) {
        // With a 246-pixel threshold, a scroll of 123 gives alpha 0.5, and a scroll of 400 is
        // clamped to 246, giving 1.0. The division is done in float because scrollThreshold is a
        // float, so in-between values are not truncated to 0.
        if (distanceY > scrollThreshold) {
            distanceY = (int) scrollThreshold;
        }
        titleText.setAlpha(distanceY / scrollThreshold);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener presenter) {
        listView.setOnScrollListener(presenter);
    }

    @Override
    public void setItemClickListener(MyCourseAdapter.OnRemoveListener listener) {
        adapter.setListener(listener);
    }

    public void setActionListener(RefreshCallback listener) {
        this.actionListener = listener;
    }

    @Override
    public void setListViewImpl(DismissCallback implement) {
        listView.setmListViewImpl(implement);
    }

    @Override
    public void setPresenter(CourseContract.CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setUserName(String name) {
        this.nameText.setText(name);
    }

    @Override
    public void showCourses(List<MyCourseBean> list) {
        adapter.setData(list);
    }

    @Override
    public void setHeadImage(String lastImage) {
        // A null path, or one shorter than five characters, falls back to the bundled default
        // avatar. So "" or "a.pn" show the icon, while "a.png" (length 5) is passed to the Fresco
        // view's setImageURI.
        if (lastImage == null || lastImage.length() < 5) {
            headImage.setImageResource(R.mipmap.icon_head_view_default);
            return;
        }
        headImage.setImageURI(lastImage);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    /**
     * Pause events change nothing on this screen.
     */
    @Override
    public void onPlayerPause() {

    }

    @Override
    public void setLastLearnDay(String day) {
        // Null and the empty string both get the fixed fallback label. Any other value, whitespace
        // included, is shown as given.
        if (day == null || day.equals("")) {
            this.lastLearnDayText.setText("今天");
        } else {
            this.lastLearnDayText.setText(day);
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void onTick() {
        presenter.loadUserRecord();
    }

    @Override
    public void setTotalCount(String count) {
        // Same null/empty rule as setLastLearnDay, with "0" as the fallback, so a missing count
        // displays as 0 rather than as an empty field.
        if (count == null || count.equals("")) {
            this.totalCountText.setText("0");
        } else {
            this.totalCountText.setText(count);
        }
    }

    @Override
    public void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerStop() {
        presenter.onLogout();
    }

    @Override
    public void hideEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRecord() {
        recordLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecord() {
        recordLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNotLoginText() {
        this.notLoginText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNotLoginText() {
        this.notLoginText.setVisibility(View.GONE);
    }

    @Override
    public void showLogRegText() {
        this.logRegText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserName() {
        this.nameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLogRegText() {
        this.logRegText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // This listener is attached to three views in onCreateView. A click with any other id
        // matches no case and is ignored.
        switch (view.getId()) {
            case R.id.id_mycenter_user_logreg:
                presenter.onRetry();
                break;
            case R.id.id_my_center_user_headview:
                // Tapping the avatar reaches the presenter only while the session is logged out.
                // When logged in, the tap does nothing.
                if (!UserSession.getInstance().isLoggedIn()) {
                    presenter.onRetry();
                }
                break;
            case R.id.id_empty_add_course:
                // actionListener must have been set through setActionListener, or this throws a
                // NullPointerException.
                actionListener.onRefresh();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with both dispatchers so onPlay, onTick, onPlayerStop and onPlayerPause reach this
        // fragment.
        LifecycleDispatcher.addListener(this);
        EventDispatcher.addListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy mirrors the registration in onCreate, so the
        // dispatchers no longer call into a destroyed fragment.
        LifecycleDispatcher.removeListener(this);
        EventDispatcher.removeListener(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts are inflated without a parent. The header stays outside contentView and
        // joins the hierarchy only through addHeaderView below.
        contentView = inflater.inflate(R.layout.fragment_my_course_layout, null);
        headerView = inflater.inflate(R.layout.my_course_person_layout, null);
        listView = contentView.findViewById(R.id.id_my_course_listview);
        emptyLayout = contentView.findViewById(R.id.id_my_course_empty_layout);

        ///////////////////////////////////////////////////////////
        /////////// 用户头像，注册/登录...
        headImage = headerView.findViewById(R.id.id_my_center_user_headview);
        headImage.setOnClickListener(this);
        nameText = headerView.findViewById(R.id.id_mycenter_user_name);
        logRegText = headerView.findViewById(R.id.id_mycenter_user_logreg);
        logRegText.setOnClickListener(this);
        notLoginText = headerView.findViewById(R.id.id_not_login_text);
        lastLearnDayText = headerView.findViewById(R.id.id_last_learn_day);
        totalCountText = headerView.findViewById(R.id.id_total_count_day);
        recordLayout = headerView.findViewById(R.id.id_user_record_layout);
        titleText = contentView.findViewById(R.id.id_my_course_title);
        // The add-course text lives inside the empty-state layout, so it is looked up there rather
        // than in contentView.
        addCourseText = emptyLayout.findViewById(R.id.id_empty_add_course);
        addCourseText.setOnClickListener(this);
        // loadingView and loadingLayout are not declared in this class, so they are inherited from
        // BaseFragment. They are bound here, before presenter.start runs.
        loadingView = contentView.findViewById(R.id.id_loading_view);
        loadingLayout = contentView.findViewById(R.id.id_load_image_layout);
        // The header is added before setAdapter, an order ListView required on older platform
        // versions. Passing true makes the header row selectable.
        listView.addHeaderView(headerView, null, true);

        // 不要分割线
        listView.setHeaderDividersEnabled(false);
        // The adapter is created before presenter.start, so showCourses and setItemClickListener
        // have an adapter to work on once the presenter starts.
        adapter = new MyCourseAdapter(getActivity());
        listView.setAdapter(adapter);

        // Runs start before updateLoginState, and both need the views above to be bound already.
        presenter.start();
        presenter.updateLoginState();

        return contentView;
    }

    @Override
    public void hideUserName() {
        nameText.setVisibility(View.GONE);
    }

    @Override
    public void startLoginActivity() {
        // getActivity() supplies both the caller and the Intent context, so this needs the
        // fragment to be attached.
        getActivity().startActivity(new Intent(getActivity(), PhoneLoginActivity.class));
    }

    @Override
    public void hideListLoadingView() {
        listView.hideFooter();
    }

    @Override
    public void showListLoading() {
        listView.removeFooter();
    }
}
