package com.welvirex.bigoedu.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带展开、收起动画的二级列表
 * <p>
 * An ExpandableListView whose groups open and close with a height animation. Its adapter extends
 * AnimatedExpandableListAdapter: while a group animates, the adapter shows one stand-in row in
 * place of the group's children, which draws the real child rows and grows or shrinks.
 */
public class AnimatedExpandableListView extends ExpandableListView {

	/**
	 * Length of one open or close, in milliseconds.
	 */
	private static final int ANIMATION_DURATION = 300;

	/**
	 * Stays null unless the adapter given is an AnimatedExpandableListAdapter; while it is null,
	 * both animated methods fall back to a plain expand or collapse.
	 */
	private AnimatedExpandableListAdapter adapter;

	public AnimatedExpandableListView(Context context) {
		super(context);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof AnimatedExpandableListAdapter) {
			this.adapter = (AnimatedExpandableListAdapter) adapter;
			// The adapter needs the list to size the animation and start it from getChildView.
			this.adapter.list = this;
		}
	}

	/**
	 * Opens the group; its children slide open when the group's row is on screen with room below
	 * it, else they show at once.
	 */
	public boolean expandGroupWithAnimation(int groupPos) {
		if (adapter != null && hasRoomBelow(groupPos)) {
			adapter.startAnimation(groupPos, true);
		}
		return expandGroup(groupPos);
	}

	/**
	 * Closes the group; its children slide shut first when the group's row is on screen with room
	 * below it, and the group is collapsed when that ends.
	 */
	public boolean collapseGroupWithAnimation(int groupPos) {
		// A group that is not open has nothing to shrink, and one off screen or touching the
		// bottom edge would not be seen, so it collapses at once.
		if (adapter == null || !isGroupExpanded(groupPos) || !hasRoomBelow(groupPos)) {
			return collapseGroup(groupPos);
		}
		adapter.startAnimation(groupPos, false);
		adapter.notifyDataSetChanged();
		return true;
	}

	private boolean hasRoomBelow(int groupPos) {
		// Example: a group at flat position 12 with the first visible row at 10 is child view 2; a
		// flat position of -1 counts as not shown.
		int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(groupPos));
		int index = groupFlatPos - getFirstVisiblePosition();
		return groupFlatPos != -1 && index >= 0 && index < getChildCount()
				&& getChildAt(index).getBottom() < getHeight();
	}

	/**
	 * Ends the animation of a group: a closing group is collapsed, and the real child rows come
	 * back.
	 */
	void finishAnimation(int groupPos, boolean expanding) {
		// Removed before the refresh so the adapter reports the real children again.
		adapter.stopAnimation(groupPos);
		if (!expanding) {
			collapseGroup(groupPos);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Adapter for AnimatedExpandableListView: subclasses give the real child rows through
	 * getRealChildView and getRealChildrenCount.
	 */
	public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

		private final SparseArray<GroupAnimation> animations = new SparseArray<GroupAnimation>();
		AnimatedExpandableListView list;

		public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent);

		public abstract int getRealChildrenCount(int groupPosition);

		void startAnimation(int groupPosition, boolean expanding) {
			// A new record replaces a running one for the same group, and the old animator's end
			// is then ignored.
			animations.put(groupPosition, new GroupAnimation(expanding));
		}

		void stopAnimation(int groupPosition) {
			animations.remove(groupPosition);
		}

		/**
		 * Type 0 is the stand-in row, type 1 a real child row, so neither is handed the other's
		 * view to reuse.
		 */
		@Override
		public final int getChildTypeCount() {
			return 2;
		}

		@Override
		public final int getChildType(int groupPosition, int childPosition) {
			return animations.get(groupPosition) != null ? 0 : 1;
		}

		@Override
		public final int getChildrenCount(int groupPosition) {
			return animations.get(groupPosition) != null ? 1 : getRealChildrenCount(groupPosition);
		}

		@Override
		public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			GroupAnimation animation = animations.get(groupPosition);
			if (animation == null) {
				return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
			}
			if (animation.standIn == null) {
				animation.start(this, list, groupPosition);
			}
			return animation.standIn;
		}
	}

	/**
	 * The running animation of one group.
	 */
	static class GroupAnimation {

		final boolean expanding;
		StandInView standIn;

		GroupAnimation(boolean expanding) {
			this.expanding = expanding;
		}

		void start(AnimatedExpandableListAdapter adapter, AnimatedExpandableListView list, int groupPosition) {
			standIn = new StandInView(list.getContext());
			// Rows are measured at the list's exact width with free height, as the list would lay
			// them out.
			int widthSpec = MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY);
			int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			int total = 0;
			int count = adapter.getRealChildrenCount(groupPosition);
			// Rows past the bottom of the list are not seen, so they are left out.
			for (int i = 0; i < count && total < list.getHeight(); i++) {
				View child = adapter.getRealChildView(groupPosition, i, i == count - 1, null, list);
				child.measure(widthSpec, heightSpec);
				// Example: with a list height of 900 and rows of 200 px, rows 0 to 4 are taken for
				// a total of 1000, because the check runs before each row.
				total += child.getMeasuredHeight();
				standIn.rows.add(child);
			}
			// Expanding grows from 0 to the measured total; collapsing shrinks from the total to
			// 0.
			ValueAnimator animator = expanding ? ValueAnimator.ofInt(0, total) : ValueAnimator.ofInt(total, 0);
			animator.setDuration(ANIMATION_DURATION);
			animator.addUpdateListener(new HeightUpdateListener(standIn));
			animator.addListener(new AnimationEndListener(this, list, groupPosition));
			// Set before start so the first layout already has the starting height.
			standIn.setHeight(expanding ? 0 : total);
			animator.start();
		}
	}

	/**
	 * Draws a group's child rows one under another, cut to its own height.
	 */
	static class StandInView extends View {

		final List<View> rows = new ArrayList<View>();
		private int height;

		StandInView(Context context) {
			super(context);
		}

		void setHeight(int height) {
			this.height = height;
			requestLayout();
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Height comes from the animation, not from the spec, so the list gives the row
			// exactly the current value.
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.save();
			// Rows below the current height are clipped, which makes the group look as if it
			// slides.
			canvas.clipRect(0, 0, getWidth(), height);
			for (View row : rows) {
				// Each row is laid out at the origin and the canvas is then moved down by its
				// height, so the rows stack.
				row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
				row.draw(canvas);
				canvas.translate(0, row.getMeasuredHeight());
			}
			canvas.restore();
		}
	}

	static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

		final StandInView standIn;

		HeightUpdateListener(StandInView standIn) {
			this.standIn = standIn;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			standIn.setHeight((Integer) animation.getAnimatedValue());
		}
	}

	static class AnimationEndListener extends AnimatorListenerAdapter {

		final GroupAnimation animation;
		final AnimatedExpandableListView list;
		final int groupPosition;

		AnimationEndListener(GroupAnimation animation, AnimatedExpandableListView list, int groupPosition) {
			this.animation = animation;
			this.list = list;
			this.groupPosition = groupPosition;
		}

		@Override
		public void onAnimationEnd(Animator animator) {
			// A newer animation of the same group, started meanwhile, is left to finish itself.
			if (list.adapter.animations.get(groupPosition) == animation) {
				list.finishAnimation(groupPosition, animation.expanding);
			}
		}
	}
}
