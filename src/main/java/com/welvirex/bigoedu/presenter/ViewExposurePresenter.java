/*
 * Tracks whether a target view inside a scrolling list is fully on screen and switches the view
 * between floating and collapsed or expanded states. bind stores the list and target views and
 * installs scroll and touch listeners. A touch move arms the check, and each scroll after it tests
 * the target with isCovered. A covered target collapses and hides the floating view; an uncovered
 * one shows the floating view unless it is already expanded.
 */
package com.welvirex.bigoedu.presenter;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.welvirex.bigoedu.contract.ViewExposureContract;

public class ViewExposurePresenter implements ViewExposureContract.Presenter {

    private View listView;
    private View targetView;

    private ViewExposureContract.View view;
    /**
     * True from expand until collapse or a covered scroll; while true, uncovered scrolls do not
     * show the floating view again.
     */
    private boolean exposed = false;
    /**
     * Set by any ACTION_MOVE and cleared by expand and collapse; scroll handling does nothing
     * while it is false.
     */
    private boolean touched = false;

    public ViewExposurePresenter(ViewExposureContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void bind(View listView, View targetView) {
        this.listView = listView;
        this.targetView = targetView;
        this.view.setOnScrollListener(new ScrollListener());
        this.view.setOnTouchListener(new TouchListener());
    }

    /**
     * Linear search by identity. A view that is not among the children gives getChildCount(), so
     * the caller's sibling loop runs zero times.
     */
    private int indexOfChild(View view, ViewGroup viewGroup) {
        int index = 0;
        while (index < viewGroup.getChildCount()) {
            if (viewGroup.getChildAt(index) == view) {
                return index;
            }
            index++;
        }
        return index;
    }

    /**
     * 视图未完整显示、某个上级不可见或被之后的兄弟视图遮挡时返回 true
     */
    public boolean isCovered(View view) {
        // getGlobalVisibleRect yields the clipped on-screen part. Comparing its size with the
        // measured size catches partial clipping: a view 200px tall with 150px visible counts as
        // covered.
        Rect rect = new Rect();
        boolean rectVisible = view.getGlobalVisibleRect(rect);
        boolean heightVisible = rect.bottom - rect.top >= view.getMeasuredHeight();
        boolean widthVisible = rect.right - rect.left >= view.getMeasuredWidth();
        boolean totalViewVisible = rectVisible && heightVisible && widthVisible;
        if (!totalViewVisible) {
            return true;
        }

        // Walks up through each ViewGroup ancestor. At every level the ancestor must be VISIBLE,
        // and no sibling after the current view in child order may overlap.
        if (view.getParent() instanceof ViewGroup) {
            View currentView = view;
            ViewGroup currentParent = (ViewGroup) currentView.getParent();

            while (true) {
                if (currentParent.getVisibility() != View.VISIBLE) {
                    return true;
                }
                for (int index = indexOfChild(currentView, currentParent) + 1; index < currentParent.getChildCount(); index++) {
                    // 如果在当前视图之后有任何重叠视图，则此视图被遮挡
                    Rect visibleViewRect = new Rect();
                    // The target's own visible rect is compared, not the ancestor's, so only
                    // siblings that overlap the target itself count.
                    view.getGlobalVisibleRect(visibleViewRect);
                    View brotherView = currentParent.getChildAt(index);
                    Rect brotherRect = new Rect();
                    brotherView.getGlobalVisibleRect(brotherRect);
                    // Rect.intersects needs a shared area, so rects that only touch at an edge do
                    // not count.
                    if (Rect.intersects(visibleViewRect, brotherRect)) {
                        return true;
                    }
                }
                currentView = currentParent;
                if (currentView.getParent() instanceof ViewGroup) {
                    currentParent = (ViewGroup) currentView.getParent();
                } else {
                    // Stops at the top, whose parent is not a ViewGroup.
                    break;
                }
            }
        }
        return false;
    }

    class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (touched) {
                if (isCovered(targetView)) {
                    exposed = false;
                    ViewExposurePresenter.this.view.hideFloatingView();
                    ViewExposurePresenter.this.view.showCollapsed();
                } else if (!exposed) {
                    ViewExposurePresenter.this.view.showFloatingView();
                }
            }
        }
    }

    class TouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    touched = true;
                    break;
            }
            // Returning false leaves the event unconsumed, so the list still receives it and
            // scrolls.
            return false;
        }
    }

    @Override
    public void expand() {
        touched = false;
        exposed = true;
        view.showExpanded();
        // Expanded content replaces the floating view.
        view.hideFloatingView();
    }

    @Override
    public void collapse() {
        touched = false;
        exposed = false;
        view.showCollapsed();
        // Collapsing brings the floating view back.
        view.showFloatingView();
    }
}
