/*
 * A ListView that measures the full height of all its items, by passing a very large AT_MOST
 * height spec to the normal measure.
 */
package com.welvirex.bigoedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 完全展示所有的listview，设置了正确的listview高度
 *
 */
public class MyListViews extends ListView {

	public MyListViews(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public MyListViews(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * 从高度最大值反向控制listview的显示高度
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by 2 keeps the size within the 30 bits a MeasureSpec has for size.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST); 
		super.onMeasure(widthMeasureSpec, expandSpec);

	}


}
