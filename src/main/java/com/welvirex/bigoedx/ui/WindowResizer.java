/*
 * Keeps an activity's content view as tall as the visible window. A global layout listener calls
 * adjustContentHeight, which measures the visible display frame and sets the content height when
 * that measurement has changed.
 */
package com.welvirex.bigoedx.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class WindowResizer {
  private FrameLayout.LayoutParams contentParams;
  private View contentView;
  private int prevVisibleHeight;

  private WindowResizer(Activity activity){
    // The first child of android.R.id.content is the layout the activity set as its content.
    this.contentView = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
    this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
    this.contentParams = (FrameLayout.LayoutParams)this.contentView.getLayoutParams();
  }

  // Shrinks the content to the visible frame while more than a quarter of the screen is covered (e.g. by the soft keyboard).
  final void adjustContentHeight(){
    int visibleHeight = computeVisibleHeight();
    // Acting only on a change matters, because requestLayout triggers another global layout pass.
    if (visibleHeight != this.prevVisibleHeight){
      int rootHeight = this.contentView.getRootView().getHeight();
      int hiddenHeight = rootHeight - visibleHeight;
      // Example: with a root of 1920 and a visible height of 1000, 920 is hidden, which is more
      // than 480, so the height becomes 1000; a visible height of 1800 hides only 120, and the
      // height goes back to 1920.
      if (hiddenHeight > rootHeight / 4)
        this.contentParams.height = (rootHeight - hiddenHeight);
      else
        this.contentParams.height = rootHeight;
      this.contentView.requestLayout();
      this.prevVisibleHeight = visibleHeight;
    }
  }

  /**
   * No reference is kept here; the listener registered on the view tree holds the instance.
   */
  public static void attach(Activity activity){
    new WindowResizer(activity);
  }

  private int computeVisibleHeight(){
    Rect visibleFrame = new Rect();
    this.contentView.getWindowVisibleDisplayFrame(visibleFrame);
    return visibleFrame.bottom - visibleFrame.top;
  }
}
