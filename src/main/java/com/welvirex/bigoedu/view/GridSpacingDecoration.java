/*
 * Gives side spacing to items whose span size is 2, alternating a left inset and a right inset.
 * The side is chosen the first time a position is asked for and cached per position, so later
 * passes repeat the same choice. Any item with another span size resets the alternation, so the
 * first span-2 item after it gets a left inset. The parent must use a GridLayoutManager.
 */
package com.welvirex.bigoedu.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.HashMap;

/**
 *  Adds side spacing to items of span size 2, alternating left and right
 * 
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
	private int spacing;
	/**
	 * Counts consecutive span-2 items seen. Even values give a left inset, odd values a right one.
	 */
	private int spanIndex = 0;
	/**
	 * Per-position side cache: true means left, false means right. Entries are never removed.
	 */
	private HashMap<Integer, Boolean> sideByPosition = new HashMap<>();

	public GridSpacingDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
		int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
		if (spanSize == 2) {
			// For example, with a full-width header at 0 followed by span-2 items 1, 2 and 3, the
			// first pass gives 1 left, 2 right and 3 left.
			if (sideByPosition.get(itemPosition) == null) {
				if (spanIndex % 2 == 0) {
					outRect.left = spacing;
					sideByPosition.put(itemPosition, true);
				} else if (spanIndex % 2 == 1) {
					outRect.right = spacing;
					sideByPosition.put(itemPosition, false);
				}
				spanIndex ++;
			} else {
				if (sideByPosition.get(itemPosition)) {
					outRect.left = spacing;
				} else {
					outRect.right = spacing;
				}
			}
		} else {
			spanIndex = 0;
		}
	}
}
