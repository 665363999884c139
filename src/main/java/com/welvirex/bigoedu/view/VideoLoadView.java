/*
 * Draws a ring in bgColor with a 90-degree arc in arcColor over it, starting at angle. start posts
 * message 0 to the handler built with this view, but only when the view is not already running, so
 * repeated calls don't start a second chain. stop clears the flag and removes pending message 0.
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

//note沿x轴从0度开始
public class VideoLoadView extends View{
	int angle = 0;//圆弧开始位置
	//判断是否继续
	boolean running = false;
	private float strokeWidth;
	private int arcColor;
	private int bgColor;
	Handler handler = new VideoLoadHandler(this);	
	private Paint paint = new Paint();
	public VideoLoadView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public VideoLoadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoLoadView);
		strokeWidth = a.getDimension(0, 5);
		arcColor = a.getColor(2, 0x9927DB93);
		bgColor = a.getColor(1, 0xffffffff);

	}	
	/**
	 * 开始转动，已在转动时不重复开始
	 */
	public void start(){
		if(!running){
			running = true;
			//调用handler中的方法
			handler.sendEmptyMessage(0);
		}
		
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

		int center = getWidth() / 2;
		// Integer division keeps the whole stroke inside the width. For example, width 60 and
		// stroke 5 give center 30 and radius 27.
		int radius = (int) (getWidth() - strokeWidth) / 2;
		//白色圆，中间白色区域
		paint.setColor(bgColor);
		//空心填充
		paint.setStyle(Paint.Style.STROKE);
		//画笔宽度
		paint.setStrokeWidth(strokeWidth);
		//去掉锯齿
		paint.setAntiAlias(true);
		

		canvas.drawCircle(center, center, radius, paint);
		
		//画进度圆弧
		paint.setColor(arcColor);
		// The arc uses the same radius as the ring, so it covers a quarter of it, measured
		// clockwise from the positive x axis.
		canvas.drawArc(new RectF(center - radius, center - radius, center + radius, center + radius), 
				angle, 90, false, paint);
		

	}	
}
