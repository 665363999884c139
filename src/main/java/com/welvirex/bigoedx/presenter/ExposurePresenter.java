/*
 * Tracks whether an anchor view inside a scrolling list is fully visible and tells the view when
 * it becomes exposed or hidden. bind stores the views and installs a touch listener and a scroll
 * listener. A move gesture sets userScrolling, and only after that does each scroll event run
 * isAnchorHidden and report the change. pause and resume clear userScrolling, so scroll events are
 * ignored until the next drag, and they report the exposure state directly. bind must run before
 * scrolling, since the check reads anchorView.
 */
package com.welvirex.bigoedx.presenter;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.welvirex.bigoedx.contract.ScrollableContract;

public class ExposurePresenter implements ScrollableContract.Presenter {
    private View contentView;
    private View anchorView;
    /**
     * While true, a scroll that finds the anchor visible does not report onExposed; only pause
     * sets it, and resume or a hidden anchor clears it.
     */
    private boolean exposed = false;
    private boolean userScrolling = false;
    private ScrollableContract.View2 view;

    public ExposurePresenter(ScrollableContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void pause() {
        userScrolling = false;
        exposed = true;
        view.onPauseExposure();
        view.onUnexposed();
    }

    @Override
    public void bind(android.view.View contentView, android.view.View anchorView) {
        this.contentView = contentView;
        this.anchorView = anchorView;
        view.setScrollListener(new ScrollListener());
        view.setTouchListener(new TouchListener());
    }

    /**
     * Returns the child's position, or the child count when it is absent, so the caller's loop
     * over later siblings then runs zero times.
     */
    private int indexOfChild(android.view.View child, ViewGroup viewParent) {
        for (int i = 0; i < viewParent.getChildCount(); i++) {
            if (viewParent.getChildAt(i) == child) {
                return i;
            }
        }
        return viewParent.getChildCount();
    }

    // True when the view is not fully on screen, an ancestor is not visible,
    // or a sibling drawn above it overlaps it.
    public boolean isAnchorHidden(android.view.View anchorView) {
        Rect visibleRect = new Rect();
        boolean visible = anchorView.getGlobalVisibleRect(visibleRect);
        // A partly clipped anchor counts as hidden; for example, a 200-pixel-tall view with 150
        // pixels visible gives 150 < 200 and returns true.
        boolean heightVisible = (visibleRect.bottom - visibleRect.top) >= anchorView.getMeasuredHeight();
        boolean widthVisible = (visibleRect.right - visibleRect.left) >= anchorView.getMeasuredWidth();
        boolean totalViewVisible = visible && heightVisible && widthVisible;
        if (!totalViewVisible) {
            return true;
        }
        android.view.View view = anchorView;
        while (view.getParent() instanceof ViewGroup) {
            ViewGroup currentParent = (ViewGroup) view.getParent();
            if (currentParent.getVisibility() != android.view.View.VISIBLE) {
                return true;
            }
            // Only later siblings are checked, since they are drawn over earlier ones, and the
            // anchor's visible rect is tested against each of them at every level up the tree.
            int start = indexOfChild(view, currentParent) + 1;
            for (int i = start; i < currentParent.getChildCount(); i++) {
                Rect viewRect = new Rect();
                anchorView.getGlobalVisibleRect(viewRect);
                android.view.View otherView = currentParent.getChildAt(i);
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);
                if (Rect.intersects(viewRect, otherViewRect)) {
                    return true;
                }
            }
            // Climbs one level; the walk ends at the first parent that is not a ViewGroup.
            view = currentParent;
        }
        return false;
    }

    @Override
    public void resume() {
        userScrolling = false;
        exposed = false;
        view.onResumeExposure();
        view.onExposed();
    }

    class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {

        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            // Scroll events that arrive before any touch move are ignored.
            if (!userScrolling) return;

            // While the anchor stays hidden, every scroll event repeats onUnexposed and
            // onResumeExposure and clears exposed.
            if (isAnchorHidden(anchorView)) {
                exposed = false;
                view.onUnexposed();
                view.onResumeExposure();
            } else {

                if (!exposed) {
                    view.onExposed();
                }
            }
        }
    }

    class TouchListener implements android.view.View.OnTouchListener {

        @Override
        public boolean onTouch(android.view.View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    userScrolling = true;
                    break;
            }
            // Returning false leaves the event unconsumed, so the list still receives it and
            // scrolls.
            return false;
        }
    }
}
