/*
 * Gives fragments an overlay loading toggle and empty TimerCallback hooks to override. Because
 * registration is paired across onCreate and onDestroy, a destroyed fragment gets no more
 * dispatcher callbacks.
 */
package com.welvirex.bigoedu.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.welvirex.bigoedu.callback.TimerCallback;
import com.welvirex.bigoedu.common.StateDispatcher;
import com.welvirex.bigoedu.view.LoadingView;

/**
 * Listens to StateDispatcher from onCreate to onDestroy. Subclasses must assign loadingView and
 * loadingLayout before calling showLoadingView or hideLoadingView.
 */
public class BaseFragment extends Fragment implements TimerCallback {

    protected LoadingView loadingView;
    protected View loadingLayout;

    /**
     * Shows the layout before starting the animation. hideLoadingView reverses the order, so the
     * spinner is stopped before its container is hidden.
     */
    protected void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    protected void hideLoadingView() {
        loadingView.stop();
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Both timer hooks do nothing here. Subclasses override only the ones they need.
     */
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
