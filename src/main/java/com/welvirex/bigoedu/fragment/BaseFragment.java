package com.welvirex.bigoedu.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.welvirex.bigoedu.callback.TimerCallback;
import com.welvirex.bigoedu.common.StateDispatcher;
import com.welvirex.bigoedu.view.LoadingView;

/**
 * Listens to StateDispatcher from onCreate to onDestroy. Subclasses must assign loadingView and
 * contentView before calling hideContent or showContent.
 */
public class BaseFragment extends Fragment implements TimerCallback {

    protected LoadingView loadingView;
    protected View contentView;

    protected void hideContent() {
        contentView.setVisibility(View.GONE);
        loadingView.start();
    }

    protected void showContent() {
        loadingView.stop();
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTimerStart() {
    }

    @Override
    public void onTimerStop() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StateDispatcher.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StateDispatcher.removeListener(this);
    }
}
