/*
 * Draws a marker made of a vertical line from the top center down to a circle at the bottom, whose
 * diameter is the view's width, with a short text centered inside the circle. setTextTitle
 * replaces the text and redraws; null is ignored. The default text is "0".
 */
package com.welvirex.bigoedu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welvirex.bigoedu.R;

/**
 * 
 * @category处理测试界面上显示的最后成绩分数
 * 
 */
public class LastScoreView extends View{
	private int lineColor;
	private int textColor;
	private float lineWidth;
	private int circleColor;
	private float textSize;
	private float circleStrokeWidth;
	private String text = "0";
	private Paint paint = new Paint();
	public LastScoreView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public LastScoreView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LastScoreView);
		lineColor = a.getColor(0, 0xFFB0C0BA);
		textColor = a.getColor(2, 0xFFEA5151);
		// Reads the same index as lineColor, so the line and circle always share one color.
		circleColor = a.getColor(0, 0xFFB0C0BA);
		lineWidth = a.getDimension(1, 1);
		textSize = a.getDimension(3, 20);
		circleStrokeWidth = a.getDimension(4, 1);
		a.recycle();

	}
	
	/**
	 * onDraw set screen
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		//画线
		paint.setColor(lineColor);
		paint.setStrokeWidth(lineWidth);
		paint.setAntiAlias(true);
		
		// The line ends at height minus width, which is the top of the circle. Its end x is offset
		// by lineWidth.
		canvas.drawLine(getWidth() / 2, 0, getWidth() / 2 + lineWidth, getHeight() - getWidth(), paint);
		
		//画圆圈
		paint.setColor(circleColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(circleStrokeWidth);

		// The circle's radius is half the width and it touches the bottom edge, so half of its
		// stroke falls outside the view.
		canvas.drawCircle(getWidth() / 2, getHeight() - getWidth() / 2, getWidth() / 2, paint);

		//画字
		paint.setStrokeWidth(0);
		//设置颜色
		paint.setColor(textColor);
		//设置字体大小
		paint.setTextSize(textSize);
		//计算文字宽度以便居中
		float scoreWidth = paint.measureText(text);
		// The baseline H - (W + descent + ascent)/2 centers the text on the circle's center at H -
		// W/2.
		canvas.drawText(text, (getWidth() - scoreWidth) / 2, getHeight() - (getWidth() + paint.descent() + paint.ascent())/ 2, paint);
	}
	
	public void setTextTitle(String title){
		if(title != null){
			this.text = title;
			invalidate();
		}
		
	}
}
