/*
 * Shows a personal-center screen as the view side of a profile presenter: onCreateView builds the
 * widgets and routes clicks on five rows to the presenter, and the presenter calls back through
 * the show* methods and the open* methods, which start other activities. The presenter field is
 * assigned only in setPresenter, so every method that calls the presenter needs setPresenter to
 * have run first. The fragment also registers itself with ListenerDispatcher when constructed and
 * unregisters in onDestroy.
 */
package com.welvirex.bigoedx.viewimpl;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.contract.ProfileContract;
import com.welvirex.bigoedx.manager.ListenerDispatcher;
import com.welvirex.bigoedx.listener.LoadingDisplay;
import com.welvirex.bigoedx.presenter.ProfilePresenter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;

public class PersonalCenterFragment extends Fragment implements View.OnClickListener, LoadingDisplay, ProfileContract.ProfileViewContract {

    private TextView titleText;
    private SimpleDraweeView avatarView;
    private TextView nameText;
    private TextView regLogText;
    private AutoRelativeLayout userInfoLayout;
    private AutoRelativeLayout hasBuyLayout;
    private AutoRelativeLayout errorLayout;
    private AutoRelativeLayout collectLayout;
    private AutoRelativeLayout settingLayout;
    private ProfileContract.ProfilePresenterContract presenter;

    private View rootView;

    public PersonalCenterFragment() {
        // The new presenter is not kept here; the field below stays null until setPresenter
        // receives a presenter.
        new ProfilePresenter(this);
        // Registration happens before any view exists, so the widget fields are still null until
        // onCreateView runs; a show* call before then would dereference null.
        ListenerDispatcher.addListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the dispatcher from holding or calling this
        // fragment after it is destroyed.
        ListenerDispatcher.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void loadUserData() {
        // This listener callback maps to the presenter's refreshUserInfo, while the view method
        // refreshUserInfo below maps to onRefresh instead.
        presenter.refreshUserInfo();
    }

    @Override
    public void showAvatar(String avatar) {

        // Any value shorter than five characters counts as no avatar, so null, the empty string or
        // "abc" show the bundled head icon, while a full URL is loaded as an image URI.
        if (avatar == null || avatar.length() < 5) {
            avatarView.setImageResource(R.mipmap.icon_personal_head);

        } else {

            avatarView.setImageURI(avatar);
        }
    }

    @Override
    public void setPresenter(ProfileContract.ProfilePresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showName(String name) {
        nameText.setText(name);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void openLogin() {
        getActivity().startActivity(new Intent(getActivity(), CommonRegLogActivity.class));
        // overridePendingTransition has to follow startActivity directly so that it replaces the
        // default transition of the login screen.
        getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.hold);
    }

    @Override
    public void openHasBuy() {
        getActivity().startActivity(new Intent(getActivity(), HasBuyActivity.class));
    }


    @Override
    public void openErrorCollection() {
        getActivity().startActivity(new Intent(getActivity(), ErrorCollectionActivity.class));
    }

    @Override
    public void openMyCollection() {
        getActivity().startActivity(new Intent(getActivity(), MyCollectionActivity.class));
    }

    @Override
    public void openSetting() {
        getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
    }


    @Override
    public void showRegLogButton() {

        // showRegLogButton and showNameView swap visibility so that only one of the name text and
        // the register/login text is visible.
        nameText.setVisibility(View.GONE);
        regLogText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNameView() {
        regLogText.setVisibility(View.GONE);
        nameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshUserInfo() {
        presenter.onRefresh();
    }

    @Override
    public void onClick(View view) {
        // Clicks are only handled for the five ids registered in onCreateView, and any other id
        // falls through without effect.
        switch (view.getId()) {

            case R.id.id_user_info_layout:
                presenter.onAvatarClick();
                break;
            case R.id.id_personal_center_hasbuy_layout:
                presenter.onHasBuyClick();
                break;

            case R.id.id_personal_center_error_layout:
                presenter.onErrorClick();
                break;

            case R.id.id_personal_center_collect_layout:
                presenter.onCollectClick();
                break;

            case R.id.id_personal_center_setting_layout:
                presenter.onSettingClick();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_personal_center_layout, null);
        titleText = (TextView) rootView.findViewById(R.id.id_title_text);
        titleText.setText(R.string.activity_main_bottom_mycenter);
        avatarView = (SimpleDraweeView) rootView.findViewById(R.id.id_personal_center_image);

        nameText = (TextView) rootView.findViewById(R.id.id_personal_center_name);
        regLogText = (TextView) rootView.findViewById(R.id.id_personal_center_reglog);
        userInfoLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_user_info_layout);
        hasBuyLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_personal_center_hasbuy_layout);
        errorLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_personal_center_error_layout);
        collectLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_personal_center_collect_layout);
        settingLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_personal_center_setting_layout);
        // All five rows share this fragment as their listener, and onClick tells them apart by
        // view id.
        userInfoLayout.setOnClickListener(this);
        hasBuyLayout.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // init runs on every resume, so coming back from login or settings runs the presenter's
        // init again; this needs the presenter to be set by now.
        presenter.init();

    }
}
