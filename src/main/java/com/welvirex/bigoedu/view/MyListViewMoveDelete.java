/*
 * A ListView whose rows can be swiped left to remove them, with a footer that can show an animated
 * dot indicator for loading more. dispatchTouchEvent records the touched row and decides whether a
 * horizontal drag has started, based on velocity or on movement past the touch slop. onTouchEvent
 * then scrolls that row's view, and on release either snaps it back or starts the Scroller through
 * slideOut. computeScroll drives the animation; once it ends, it resets the row and asks the
 * RemoveListener to remove the item at touchPosition. The Scroller, movingView and touchPosition
 * are shared across these calls for one gesture.
 */
package com.welvirex.bigoedu.view;

import java.lang.ref.WeakReference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.welvirex.bigoedu.listener.RemoveListener;

/**
 * 可滑动删除Item的ListView
 */
@SuppressLint("HandlerLeak")
public class MyListViewMoveDelete extends ListView implements OnScrollListener {

	/**
	 * Horizontal velocity in px/s, saved at each dragged MOVE. The UP branch reads this saved
	 * value because dispatchTouchEvent has already recycled the tracker before onTouchEvent sees
	 * the UP.
	 */
	int scrollVelocity;
	private int downY;
	private int downX;
	private int screenWidth;

	private RemoveListener removeListener;
	private Scroller scroller;
	/**
	 * LoadingView
	 */
	private View footerView;
	/**
	 * Loading标志
	 */
	private TextView loadingText;
	private boolean isDragging = false;
	private VelocityTracker velocityTracker;
	/**
	 * Adapter position of the row under the last accepted DOWN; it is passed to removeItem when
	 * the slide-out ends.
	 */
	private int touchPosition;
	/**
	 * View of that row among the visible children; only this view is scrolled and animated.
	 */
	private View movingView;
	private Context context;
	private int touchSlop;
	/**
	 * Next dot frame index for the footer indicator, advanced by ListHandler.
	 */
	int count = 0;
	boolean loading;
	private boolean isLoadingMore;
	private boolean noMoreData;
	/**
	 * Sets the listener that computeScroll calls when a slide-out finishes; if it is not set,
	 * computeScroll throws a NullPointerException at that point.
	 */
	public void setmListViewImpl(RemoveListener removeListener) {

		this.removeListener = removeListener;
	}

	public MyListViewMoveDelete(Context context) {
		this(context, null);
	}

	public MyListViewMoveDelete(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyListViewMoveDelete(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService("window");
		// Width in pixels, used as the full slide distance and, halved, as the snap threshold.
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

	}

	private void slideOut() {

		// Scrolls the row from its current offset to the full width over |dx| ms. For example, a
		// width of 1080 and an offset of 600 give dx 480 and a 480 ms animation.
		int dx = screenWidth - movingView.getScrollX();
		scroller.startScroll(movingView.getScrollX(), 0, dx, 0, Math.abs(dx));
		this.postInvalidate();
	}

	/**
	 * FooterView上的点
	 * 
	 * @param what
	 */
	private void setIndicatorDots(int what) {
		// Maps frames 0 to 5 to fixed-width three-character dot patterns; any other value leaves
		// the text unchanged.
		switch (what) {
		case 0:
			loadingText.setText("   ");
			break;
		case 1:
			loadingText.setText("·  ");
			break;
		case 2:
			loadingText.setText("·· ");
			break;
		case 3:
			loadingText.setText("···");
			break;
		case 4:
			loadingText.setText(" ··");
			break;
		case 5:
			loadingText.setText("  ·");
			break;
		}
	}

	/**
	 * 计算滑动速度，捕捉Action_Down到Action_Move的速度
	 * 
	 * @param event
	 */
	private void trackVelocity(MotionEvent event) {

		// One tracker is reused across the gesture until recycleTracker clears it.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	/**
	 * 判断是否超过半屏，超过则滑动至完全则调系统removeItem方法。否则滑动至開始位置
	 */
	private void settleSwipe() {

		// Past half the width, the row finishes sliding out; with a width of 1080 that needs an
		// offset of 540 or more. Otherwise the row jumps back to 0 without animation.
		if (movingView.getScrollX() >= screenWidth / 2) {
			slideOut();
		} else {
			movingView.scrollTo(0, 0);
		}
	}

	/**
	 * 回收速度追踪器，当UP处理时调用
	 */
	private void recycleTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * 获得速度
	 * 
	 * @return
	 */
	private int getScrollVelocity() {
		// Units of 1000 give pixels per second, and a negative X means leftward; this needs a
		// tracker already obtained by trackVelocity.
		velocityTracker.computeCurrentVelocity(1000);
		int velocity = (int) velocityTracker.getXVelocity();
		return velocity;
	}

	public void loadMoreFinish() {
		isLoadingMore = false;
		loading = false;
		noMoreData = false;
		handler.removeMessages(0);
		// Nothing is added or hidden until footerView is set.
		if (footerView == null) {
			return;
		}
		if (this.getFooterViewsCount() == 0) {
			this.addFooterView(footerView);
		}
		footerView.setVisibility(View.GONE);
	}

	/**
	 * Removes the footer instead of hiding it; loadMoreFinish adds it back when the footer count
	 * is 0.
	 */
	public void setNoMoreData() {
		noMoreData = true;
		loading = false;
		handler.removeMessages(0);
		this.removeFooterView(footerView);
	}

	/**
	 * Each message shows frame count and then increments it, wrapping 5 to 0, so frames 0 to 4
	 * repeat. It drops any pending duplicate and reschedules itself 500 ms later.
	 */
	class ListHandler extends Handler {

		WeakReference<MyListViewMoveDelete> mOuter;

		public ListHandler(MyListViewMoveDelete view) {
			mOuter = new WeakReference<MyListViewMoveDelete>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mOuter.get() != null) {
				setIndicatorDots(count++);
				if (count == 5) {
					count = 0;
				}
				handler.removeMessages(0);
				handler.sendEmptyMessageDelayed(0, 500);
			}
		}
	};

	Handler handler = new ListHandler(this);

	@Override
	public void computeScroll() {
		// Each frame moves movingView to the Scroller's current position and redraws, until the
		// animation ends.
		if (scroller.computeScrollOffset()) {
			movingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();

			if (scroller.isFinished()) {
				if (null == removeListener) {
					throw new NullPointerException(
							"RemoveListener is null, we should called setRemoveListener()");
				}
				// Scrolled back to 0 before removal so the view is not left offset when the list
				// reuses it.
				movingView.scrollTo(0, 0);
				removeListener.removeItem(touchPosition);
			}
		}
	};

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			trackVelocity(ev);
			// 如果Scroller还没有结束，当前事件交给父类处理
			if (!scroller.isFinished()) {
				return super.dispatchTouchEvent(ev);
			}

			downX = (int) ev.getX();
			downY = (int) ev.getY();
			// Maps the touch point to an adapter position; a touch outside any row goes straight
			// to the list.
			touchPosition = pointToPosition(downX, downY);
			if (touchPosition == AdapterView.INVALID_POSITION) {
				return super.dispatchTouchEvent(ev);
			}

			// Child indices count from the first visible row; for example, position 12 with first
			// visible position 10 is child 2.
			movingView = getChildAt(touchPosition
					- getFirstVisiblePosition()
					);
			break;
		case MotionEvent.ACTION_MOVE:
			// && binds tighter than ||, so a drag starts on any fling faster than 600 px/s, or on
			// horizontal travel past the slop while vertical travel stays inside it.
			if (Math.abs(getScrollVelocity()) > 600
					|| Math.abs(ev.getX() - downX) > touchSlop
					&& Math.abs(ev.getY() - downY) < touchSlop) {
				isDragging = true;
			}

			break;
		case MotionEvent.ACTION_UP:
			recycleTracker();
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = false;
		if (isDragging && touchPosition != AdapterView.INVALID_POSITION) {
			// Stops parents from taking over the gesture while the row is dragged.
			requestDisallowInterceptTouchEvent(true);
			trackVelocity(ev);
			int action = ev.getAction();
			int x = (int) ev.getX();
			switch (action) {
			case MotionEvent.ACTION_MOVE:
				scrollVelocity=getScrollVelocity();
				// A copy of the event is turned into a CANCEL and fed back through onTouchEvent.
				// For the first pointer it falls to the default case and reaches the ListView,
				// which drops its own press and scroll handling.
				MotionEvent cancelEvent = MotionEvent.obtain(ev);
				cancelEvent
						.setAction(MotionEvent.ACTION_CANCEL
								| (ev.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
				onTouchEvent(cancelEvent);
				// deltaX is positive when the finger moves left, and only those moves are applied;
				// for example, a last x of 300 and a new x of 280 scroll the row 20 px left.
				int deltaX = downX - x;
				downX = x;
				if (deltaX >= 0) {
					movingView.scrollBy(deltaX, 0);
					handled = true;
				}
				return handled;
			case MotionEvent.ACTION_UP:
				// A leftward release faster than 600 px/s slides the row out regardless of
				// distance; otherwise settleSwipe decides by the half-width rule.
				if(scrollVelocity<-600){
					slideOut();
				}else{
					settleSwipe();
				}
				recycleTracker();
				isDragging = false;
				break;
			default:
				break;
			}
		}
		// UP and events that are not part of a drag also reach the ListView's own handling.
		handled= super.onTouchEvent(ev);
		return handled;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
