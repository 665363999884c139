/*
 * Base for fragments that react to load-state callbacks. It registers with StateDispatcher in
 * onCreate and unregisters in onDestroy, so callbacks arrive only in between. onLoadEmpty and
 * onRetry do nothing here, and loadingView and loadingLayout are not assigned here, so a subclass
 * must set both before calling showLoading or hideLoading.
 */
package com.welvirex.bigoedx.question;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.welvirex.bigoedx.listener.StateListener;
import com.welvirex.bigoedx.manager.StateDispatcher;
import com.welvirex.bigoedu.view.LoadingView;

public class LoadingFragment extends Fragment
  implements StateListener
{
  protected LoadingView loadingView;
  protected View loadingLayout;

  protected void hideLoading(){
    this.loadingLayout.setVisibility(8);
    this.loadingView.stop();
  }

  protected void showLoading(){
    this.loadingView.start();
    this.loadingLayout.setVisibility(0);
  }

  @Override
  public void onLoadEmpty(){
  }

  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    StateDispatcher.addListener(this);
  }

  @Override
  public void onDestroy(){
    super.onDestroy();
    StateDispatcher.removeListener(this);
  }

  @Override
  public void onRetry(){
  }
}
