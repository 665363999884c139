/*
 * Draws a score dial: a thin full ring, a thicker progress arc inside it that starts at the top,
 * the number with a unit after it centered in the ring, and a small label near the top. setScore
 * stores the target and maximum, then either invalidates at once or posts message 1 to the handler
 * built in the constructor. onDraw reads progress, score and maxScore on every pass. The arc's
 * sweep comes from progress, and the number shown never exceeds score. Vertical positions are also
 * worked out from the width, so the drawing assumes a square view.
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

import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.util.DensityUtils;

/**
 *  定义圆形有缺口的圆弧
 * 
 */
public class FinalScoreView extends View{

	private final int mode;
	
	/**
	 * Target value set by setScore. onDraw shows it only once progress exceeds it, and it prints
	 * as a double, so 85 appears as "85.0".
	 */
	double score = 0;
	//最大分数
	private float maxScore = 100;
	/**
	 * Value the arc and number are drawn from. It starts at 0 and setScore does not change it, so
	 * a non-animated redraw uses whatever progress already holds.
	 */
	int progress = 0;
	
	Paint paint;
	//画笔的宽度
	private float trackWidth;
	//圆弧宽度
	private float progressWidth;
	private float unitTextSize;
	private float scoreTextSize;
	private float labelTextSize;
	private float ringGap;
	
	private int arcColor;
	private int trackColor;
	private int scoreColor;
	private int unitColor;
	private int labelColor;
	private String unitText = "分";
	private String labelText = "成绩";
	private int labelOffset = DensityUtils.dpToPx(MyApplication.getAppContext(), 36);

	public FinalScoreView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public FinalScoreView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mode = 1;
		handler = new FinalScoreHandler(this);
		
		paint = new Paint();
		// Attributes are read by index into the styleable array. The width defaults are raw pixels
		// (3 and 13), while the text sizes and ring gap are fixed dp values converted here.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FinalScoreView);
		
		trackColor = a.getColor(0, 0x1E000000);
		arcColor = a.getColor(1, 0xFF4EDE91);
		unitColor = a.getColor(2, 0xFF5A626B);
		scoreColor = a.getColor(3, 0xFF5A626B);
		unitTextSize = DensityUtils.dpToPx(MyApplication.getAppContext(), 14);
		scoreTextSize = DensityUtils.dpToPx(MyApplication.getAppContext(), 50);
		labelTextSize = DensityUtils.dpToPx(MyApplication.getAppContext(), 13);
		ringGap = DensityUtils.dpToPx(MyApplication.getAppContext(), 8);
		labelColor = 0x1E000000;
		
		trackWidth = a.getDimension(6, 3);
		progressWidth = a.getDimension(7, 13);
		a.recycle();

	}	
	/**
	 * 设置分数，animate 为 true 时由 handler 逐步增加显示
	 * 
	 * @param s
	 * @param max
	 * @param animate
	 */
	public void setScore(double s, float max, boolean animate){
		this.score = s;
		this.maxScore = max;
		if(!animate){
			invalidate();
		}else{
			handler.sendEmptyMessage(1);
		}
		
	}
	
	/**
	 * onDraw set screen
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Half the width less 10 px serves as both the x and y of the ring's center. For example,
		// width 300 gives center 140 and, with trackWidth 3, radius 138.
		int totalWidth = getWidth() / 2 - 10;
		int center = totalWidth;
		int radius = (int) (center - trackWidth / 2);
		
		//设置画笔
		paint.setColor(trackColor);
		//画笔样式为空心圆（环）        
		paint.setStyle(Paint.Style.STROKE);
		//设置画笔的宽度
		paint.setStrokeWidth(trackWidth);
		paint.setAntiAlias(true);
		
		//画外圈
		canvas.drawCircle(center, center, radius, paint);
		//内圈进度圆弧半径
		int radiusArc = (int) (center - progressWidth / 2 - ringGap);
		paint.setColor(arcColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(progressWidth);
		paint.setAntiAlias(true);
		
		paint.setStyle(Paint.Style.STROKE);
		// The sweep starts at -90 (the top) and runs clockwise for progress/maxScore of a full
		// turn, so progress 75 of 100 gives 270 degrees. The arc's radius sits ringGap plus half
		// its stroke inside center.
		canvas.drawArc(new RectF(center - radiusArc, center - radiusArc, center + radiusArc, center + radiusArc), 
				-90, (progress * 360)/maxScore, false, paint);
		
		//画中心分数
		paint.setStrokeWidth(0);
		//设置颜色
		paint.setColor(scoreColor);
		//设置字体大小
		paint.setTextSize(scoreTextSize);
		//单位预留大小
		float scoreUnitMerge = (scoreTextSize - unitTextSize) / 2;
		//计算分值长度是为了进行居中显示
		float scoreWidth = 0;
		// The number shown is the smaller of progress and score. Its width is measured at the
		// score size so that score and unit can be centered as one block.
		if(progress > score){
			scoreWidth = paint.measureText(score + "");
		}else{
			scoreWidth = paint.measureText(progress + "");
		}
		//计算单位长度是为了进行居中显示
		paint.setTextSize(unitTextSize);
		float unitWidth = paint.measureText(unitText);
		
		paint.setTextSize(scoreTextSize);
		if(progress > score){
			// Using width/2 minus half of (descent + ascent) as the baseline centers the glyphs on
			// y = width/2, because ascent is negative.
			canvas.drawText((score + ""), (getWidth() - scoreWidth - unitWidth) / 2, (getWidth() - (paint.descent() + paint.ascent())) / 2, paint);
		}else{
			canvas.drawText((progress + ""), (getWidth() - scoreWidth - unitWidth) / 2, (getWidth() - (paint.descent() + paint.ascent())) / 2, paint);
		}

		// The unit's x, (W + s - u)/2, equals the score's start (W - s - u)/2 plus its width s, so
		// the unit follows the number directly. Its baseline sits a quarter of the size difference
		// lower.
		paint.setStrokeWidth(0);
		//设置颜色
		paint.setColor(unitColor);
		//设置字体大小
		paint.setTextSize(unitTextSize);
		//保持水平线在分数水平线上
		canvas.drawText(unitText, (scoreWidth + getWidth() - unitWidth) / 2, (getWidth() - (paint.descent() + paint.ascent()) + scoreUnitMerge) / 2, paint);

		//画标签
		paint.setTextSize(labelTextSize);
		// The label uses a fixed color rather than an attribute. Its baseline lies about
		// labelOffset (36 dp) from the top, and it is centered but moved 10 px left, like the
		// ring.
		paint.setColor(labelColor);
		float labelWidth = paint.measureText(labelText);
		//确保水平线在同一位置
		canvas.drawText(labelText, (getWidth() - labelWidth) / 2 - 10, (paint.descent() + paint.ascent())
				/ 2 + labelOffset, paint);
	}
	
	/**
	 * Assigned in the three-argument constructor with this view. setScore posts message 1 to it
	 * when animate is true.
	 */
	Handler handler;

}
