/*
 * A grid layout manager that measures its own size by inflating and measuring every item through
 * the recycler. Each item's size is accumulated along the scroll axis, once per new row or column.
 * A dimension whose spec is EXACTLY keeps the parent's size; in any other mode the summed content
 * size is used. With no items and no EXACTLY spec, the result is 0 x 0.
 */
package com.welvirex.bigoedu.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {

	public FullyGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
		super(context, spanCount, orientation, reverseLayout);
	}

	/**
	 * Reused output buffer. If measuring an item fails, it still holds the previous item's size,
	 * and that size is counted again.
	 */
	private int[] itemSize = new int[2];

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
		final int widthMode = View.MeasureSpec.getMode(widthSpec);
		final int heightMode = View.MeasureSpec.getMode(heightSpec);
		final int widthSize = View.MeasureSpec.getSize(widthSpec);
		final int heightSize = View.MeasureSpec.getSize(heightSpec);

		int width = 0;
		int height = 0;
		final int count = getItemCount();
		final int span = getSpanCount();
		for (int i = 0; i < count; i++) {
			// Horizontal: item i starts a new column when i % span == 0, so its width is added and
			// the height comes from item 0 alone. Vertical is the mirror case: 7 items with span 3
			// add the heights of items 0, 3 and 6.
			measureFirstItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSize);
			// 0: horizontal orientation
			if (getOrientation() == 0) {
				if (i % span == 0) {
					width = width + itemSize[0];
				}
				if (i == 0) {
					height = itemSize[1];
				}
			} else {
				if (i % span == 0) {
					height = height + itemSize[1];
				}
				if (i == 0) {
					width = itemSize[0];
				}
			}
		}

		// Only EXACTLY replaces the computed size. The other cases fall through and change
		// nothing.
		switch (widthMode) {
		case View.MeasureSpec.EXACTLY:
			width = widthSize;
		case View.MeasureSpec.AT_MOST:
		case View.MeasureSpec.UNSPECIFIED:
		}

		switch (heightMode) {
		case View.MeasureSpec.EXACTLY:
			height = heightSize;
		case View.MeasureSpec.AT_MOST:
		case View.MeasureSpec.UNSPECIFIED:
		}

		setMeasuredDimension(width, height);
	}

	private void measureFirstItem(RecyclerView.Recycler recycler, int item, int widthSpec, int heightSpec, int[] outDimens) {
		if (item >= getItemCount())
			return;

		try {
			// The view is borrowed from the recycler, measured with the padding subtracted from
			// the spec, and returned by recycleView so later layout can reuse it.
			View child = recycler.getViewForPosition(item);
			if (child != null) {
				final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
				final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
				final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
				child.measure(childWidthSpec, childHeightSpec);

				// Margins are included so that the totals reflect the space each item takes up.
				outDimens[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
				outDimens[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;

				recycler.recycleView(child);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
