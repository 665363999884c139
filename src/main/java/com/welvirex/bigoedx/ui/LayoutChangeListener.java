/*
 * Calls the owning WindowResizer's adjustContentHeight on every global layout pass of the view
 * tree it is registered on.
 */
package com.welvirex.bigoedx.ui;

import android.view.ViewTreeObserver;

  class LayoutChangeListener
    implements ViewTreeObserver.OnGlobalLayoutListener
{
  final WindowResizer owner;

  LayoutChangeListener(WindowResizer owner)
  {
    this.owner = owner;
  }

  @Override
  public void onGlobalLayout()
  {
    this.owner.adjustContentHeight();
  }
}
