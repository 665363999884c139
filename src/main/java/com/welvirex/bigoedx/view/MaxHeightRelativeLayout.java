/*
 * A RelativeLayout that caps its measured height at the smaller of a maxHeight attribute and a
 * fraction of the display height. The constructors read the attributes and then compute the cap
 * once, so the display height is taken only at construction. onMeasure clamps the height size in
 * every mode and keeps the mode.
 */
package com.welvirex.bigoedx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.welvirex.bigoedu.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MaxHeightRelativeLayout extends AutoRelativeLayout {

	/**
	 * Default fraction of the display height. The attribute at index 0 overrides it.
	 */
	private float maxHeightRatio = (float) 0.6;	//最高占屏幕的高度的比例
	private float maxHeight = 0;

	public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		updateMaxHeight();
	}

	public MaxHeightRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
		updateMaxHeight();
	}

	/**
	 * 获取屏幕高度
	 * @param context
	 * @return
	 */
	private int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		int height = wm.getDefaultDisplay().getHeight();
		return height;
	}

	/**
	 * 更新Height
	 */
	private void updateMaxHeight() {
		if(maxHeight <= 0 ){
			// No positive attribute value: the cap is the fraction alone, e.g. 0.6 x 1920 = 1152.
			maxHeight = maxHeightRatio * getScreenHeight(getContext());
		}else{
			// With both given, the smaller wins, e.g. an 800 attribute beats 1152.
			maxHeight = Math.min(maxHeight, maxHeightRatio* getScreenHeight(getContext()) );
		}
	}

	/**
	 * 初始化自定义属性
	 * @param context
	 * @param attrs
	 */
	private void readAttributes(Context context, AttributeSet attrs){
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.MaxHeightView);
		int attrCount = typedArray.getIndexCount();
		for (int i = 0; i < attrCount; i++) {
			int attr = typedArray.getIndex(i);
			if(attr == 0){
				maxHeightRatio = typedArray.getFloat(attr, (float)0.6);
			}else if(attr == 1){
				maxHeight = typedArray.getDimension(attr, 0);
			}
		}
		typedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Any size above the cap is replaced by it while the mode stays the same, so an EXACTLY
		// 1500 becomes an EXACTLY 1152.
		if(heightMode == MeasureSpec.EXACTLY && !(heightSize <= maxHeight)){
			heightSize = (int)maxHeight;
		}
		if(heightMode == MeasureSpec.UNSPECIFIED && !(heightSize <= maxHeight)){
			heightSize = (int)maxHeight;
		}
		if(heightMode == MeasureSpec.AT_MOST && !(heightSize <= maxHeight)){
			heightSize = (int)maxHeight;
		}
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
