/*
 * Draws a 270-degree loading arc whose start angle comes from the angle field, optionally on a
 * filled background circle. start sets running and posts message 0 to the handler built with this
 * view; stop clears running and removes pending message 0. Each start call posts another message,
 * even if the view is already running.
 */
package com.welvirex.bigoedu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.welvirex.bigoedu.R;

//沿x轴从0度开始
public class LoadingView extends View{
	/**
	 * Degrees measured clockwise from the positive x axis, as drawArc expects.
	 */
	int angle = 0;//圆弧开始位置
	//判断是否继续
	boolean running = false;
	private float arcSize;
	private float strokeWidth;
	private int arcColor;
	private int bgColor;
	private boolean filled;
	Handler handler = new LoadingHandler(this);	
	private Paint paint = new Paint();
	public LoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
		
		// Read by index from the styleable array. Dimension defaults are raw pixels.
		arcSize = a.getDimension(0, 38);
		strokeWidth = a.getDimension(1, 5);
		arcColor = a.getColor(4, 0x1E000000);
		bgColor = a.getColor(3, 0xFF000000);
		filled = a.getBoolean(2, false);

	}	
	/**
	 * 开始转动
	 */
	public void start(){
		running = true;
		//调用handler中的方法
		handler.sendEmptyMessage(0);
	}

	public void stop(){

		running = false;
		handler.removeMessages(0);
	}
	
	/**
	 * onDraw set screen
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int center = getWidth() / 2;
		
		if(filled){
			paint.setColor(bgColor);
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);

			// Filled mode: with width 100, center is 50, the background radius is 44 and the arc's
			// box spans 27 to 73, giving an arc radius of about 23.
			canvas.drawCircle(center, center, center - 6, paint);
			
			paint.setColor(arcColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			canvas.drawArc(new RectF(center / 2 + 2, center / 2 + 2, center / 2 + center - 2, center + center / 2 - 2), 
					angle, 270, false, paint);
		}else{
			paint.setColor(arcColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			// Unfilled mode: the arc's box is arcSize wide and centered on (center, center), using
			// the width for y as well.
			canvas.drawArc(new RectF(center - arcSize / 2, center - arcSize / 2, center + arcSize / 2, center + arcSize / 2 - 2), 
					angle, 270, false, paint);
		}
		

	}	

}
