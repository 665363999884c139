/*
 * Platform android.app Fragment for the personal center: the avatar, the name or a login prompt,
 * and entries for purchases, wrong questions, favourites and settings. Its initializer builds a
 * ProfileController and registers the fragment with LifecycleDispatcher, and onDestroy removes
 * that registration. The presenter field is set only through setPresenter. Clicks on each area are
 * forwarded to a presenter method, and the presenter calls the show and open methods to update
 * views or start activities. onResume calls presenter.onStart, and the PlayerCallback hooks
 * refresh user info or log out.
 */
package com.welvirex.bigoedu.viewimpl;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.callback.PlayerCallback;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.contract.ProfileContract;
import com.welvirex.bigoedu.presenter.ProfileController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;

public class PersonalCenterFragment extends Fragment implements View.OnClickListener, PlayerCallback, ProfileContract.ProfileView {

    private TextView titleText;
    private SimpleDraweeView avatarImage;//头像
    private TextView nameText;//名称
    private TextView loginText;//登录/注册
    private AutoRelativeLayout userInfoLayout;//头像点击布局
    private AutoRelativeLayout hasBuyLayout;//已购
    private AutoRelativeLayout errorLayout;//错题
    private AutoRelativeLayout collectLayout;//收藏
    private AutoRelativeLayout settingLayout;//设置

    private View rootView;

    private ProfileContract.ProfilePresenter presenter;

    {
        new ProfileController(this);
        // Registration happens at construction and lasts until onDestroy removes it.
        LifecycleDispatcher.addListener(this);

    }

    @Override
    public void onDestroy() {
        LifecycleDispatcher.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPlay() {
        // The player hooks map to profile actions. Play refreshes user info, stop logs out, and
        // pause does nothing.
        presenter.refreshUserInfo();
    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPlayerStop() {
        presenter.onLogout();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(ProfileContract.ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAvatar(String url) {
        if(url == null || url.length()<5) {
            avatarImage.setImageResource(R.mipmap.icon_personal_head);
        }else{
            avatarImage.setImageURI(url);
        }
    }

    @Override
    public void showLoginText() {
        // showLoginText and showNameText each hide the other text, so only one of the two is
        // visible at a time.
        nameText.setVisibility(View.GONE);
        loginText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNameText() {
        loginText.setVisibility(View.GONE);
        nameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showName(String name) {
        nameText.setText(name);
    }

    @Override
    public void openLogin() {
        // getActivity returns null while the fragment is detached, so these open methods need an
        // attached fragment.
        getActivity().startActivity(new Intent(getActivity(), PhoneLoginActivity.class));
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
    public void onClick(View v) {
        // Each area maps to one presenter call by view id. User info goes to onResume, purchases
        // to onOrderClick, wrong questions to onHelpClick, favourites to onAvatarClick and
        // settings to onSettingsClick. Any other id does nothing.
        switch (v.getId()) {
            case R.id.id_user_info_layout:
                presenter.onResume();
                break;
            case R.id.id_personal_center_hasbuy_layout:
                presenter.onOrderClick();
                break;
            case R.id.id_personal_center_error_layout:
                presenter.onHelpClick();
                break;
            case R.id.id_personal_center_collect_layout:
                presenter.onAvatarClick();
                break;
            case R.id.id_personal_center_setting_layout:
                presenter.onSettingsClick();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the XML root are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.fragment_personal_center_layout,null);

        titleText = rootView.findViewById(R.id.id_title_text);
        titleText.setText(R.string.activity_main_bottom_mycenter);
        avatarImage = rootView.findViewById(R.id.id_personal_center_image);
        nameText = rootView.findViewById(R.id.id_personal_center_name);
        loginText = rootView.findViewById(R.id.id_personal_center_reglog);
        userInfoLayout = rootView.findViewById(R.id.id_user_info_layout);
        hasBuyLayout = rootView.findViewById(R.id.id_personal_center_hasbuy_layout);
        errorLayout = rootView.findViewById(R.id.id_personal_center_error_layout);
        collectLayout = rootView.findViewById(R.id.id_personal_center_collect_layout);
        settingLayout = rootView.findViewById(R.id.id_personal_center_setting_layout);

        // All five areas share this fragment as their listener, and onClick tells them apart by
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
        // Runs the presenter's onStart on every resume, after the views exist.
        presenter.onStart();
    }
}
