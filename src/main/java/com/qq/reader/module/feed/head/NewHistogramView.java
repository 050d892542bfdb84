/*
 * Draws a four-bar histogram that animates over 52 frames: each bar starts four frames after the
 * previous one, overshoots its height, then settles back to it. startAnimation posts run to the
 * Handler, and run invalidates the view and reposts itself about every 25 ms until the frame
 * limit. onDraw stores the canvas in mCanvas and draws the current frame. onMeasure sets the
 * baseline to the view height and initialises the paints and bar sizes, so drawing relies on a
 * measure pass having happened first.
 */
package com.qq.reader.module.feed.head;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.qq.reader.common.define.DebugUIConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewHistogramView extends View implements Runnable{

	public Paint mPaintFill = new Paint();
	public Paint mPaintFillDark = new Paint();
	public float mDensity = getResources().getDisplayMetrics().density;
	/** 柱子宽度 */
	public float mBarWidth;
	/** 柱子间隙 */
	public float mBarGap;
	
	/** 每组动画都是从0到1，为了整体效果真实，每组动画乘以一个系数  */
	public List<Float> mBarHeight = new ArrayList<Float>();
	/**
	 * Index of the tallest bar, which is drawn with the opaque paint while the rest use 0x66
	 * alpha.
	 */
	public int highestIndex;
	
	/** 按钮底线的高度 */
	public float mBaseline;
	
	/** 到当前帧数 */
	public int mFrameNum;
	/** 每帧间隔 */
	public long mFrameDuring;
	/** 上一帧时间 */
	public long mLastFrameTime;
	public Canvas mCanvas;
	public Handler mHander = new Handler();
	public Random mRandom;
	
	public NewHistogramView(Context context) {
		super(context);
		mRandom = new Random();
		initBars();
	}

	public NewHistogramView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRandom = new Random();
		initBars();
	}

	public NewHistogramView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mRandom = new Random();
		initBars();
	}

	public final void initPaint()
	{
		mPaintFill.setARGB(0xff, 255, 255, 255);
		mPaintFillDark.setARGB(0x66, 255, 255, 255);
		
		mBarWidth = dp(23);
		mBarGap = dp(31);
		
		mLastFrameTime = System.currentTimeMillis();
	}
	
	/** 初始化4根柱子 */
	public final void initBars()
	{
		mBarHeight.clear();
		
		// Randomly picks one of two mirror-image height orders, so the 60dp bar sits at index 2 or
		// at index 1.
		if (mRandom.nextInt() % 2 == 0)
		{
			mBarHeight.add(dp(20f));
			mBarHeight.add(dp(45f));
			mBarHeight.add(dp(60f));
			mBarHeight.add(dp(35f));
		}
		else
		{
			mBarHeight.add(dp(35f));
			mBarHeight.add(dp(60f));
			mBarHeight.add(dp(45f));
			mBarHeight.add(dp(20f));
		}
		
		int size = mBarHeight.size();
		highestIndex = 0;
		for(int i = 0; i < size; i++)
		{
			// Uses <= so that a tie selects the later index.
			if(mBarHeight.get(highestIndex) <= mBarHeight.get(i))
				highestIndex = i;
		}
		
		mFrameNum = 0;
	}
	
	public void startAnimation()
	{
		// Only when this debug value is 0 are the heights re-chosen and the frame counter reset;
		// otherwise the animation resumes from the current mFrameNum.
		if (DebugUIConfig.feed_head_animation == 0)
		{
			initBars();
		}
		
		mHander.post(this);
	}

	public void drawFrame()
	{
		// Frames 0 to 51 advance the counter. From 52 on, the final pose is redrawn and no further
		// frames are posted.
		if (mFrameNum < 52)
		{
			drawBar(0);
			drawBar(1);
			drawBar(2);
			drawBar(3);
			
			++mFrameNum;
		}
		else
		{
			drawBar(0);
			drawBar(1);
			drawBar(2);
			drawBar(3);
			
			mHander.removeCallbacks(this);
		}
	}
	
	public final float dp(float x)
	{
		// Adds 0.5 so that truncation rounds: at density 2, dp(23) gives 46.5.
		return x * mDensity + 0.5f;
	}
	
	public final void drawBar(int index)
	{
		// Bar lefts step by mBarGap, so 23dp bars on a 31dp step leave 8dp between them.
		float left = index * mBarGap;
		float y = 0f;
		
		// Bar i waits 4*i frames, then grows over the next 40. For example, bar 3 starts at frame
		// 12 and reaches step 40, scale 1.0, at frame 52.
		if (mFrameNum < index * 4)
		{
			y = 0f;
		}
		else if (mFrameNum >= index * 4 && mFrameNum <= index * 4 + 40)
		{
			y = mBarHeight.get(index) * barScale(mFrameNum - index * 4);
		}
		else
		{
			y = mBarHeight.get(index) * barScale(40);
		}
		
		if(highestIndex == index)
			mCanvas.drawRect(left, mBaseline - y, left + mBarWidth, mBaseline, mPaintFill);
		else
		{
			mCanvas.drawRect(left, mBaseline - y, left + mBarWidth, mBaseline, mPaintFillDark);
		}
	}
	
	/**
	 * Eases from 0 to 1.2 over the first 30 steps along a half cosine (0.6 at step 15). It then
	 * falls linearly by 0.02 per step, giving 1.0 at step 40.
	 */
	public final float barScale(int i)
	{
		float v = 0f;
		
		if (i < 30)
		{
			v = (float) ((Math.cos((i / 30.f + 1.f) * Math.PI) / 2.0 + 0.5) * 1.2f);
		}
		else
		{
			v = (float) (1.2 - (i - 30) / 50.0f);
		}
		
		return v;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mCanvas = canvas;
		drawFrame();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		
		// Bars grow upward from the view's bottom edge.
		mBaseline = viewHeight;
		initPaint();
		
		setMeasuredDimension(viewWidth, viewHeight);
	}

	/** 每帧刷新一次ui，每帧间隔25ms */
	@Override
	public void run() {
		invalidate();
		
		if (mFrameNum < 52)
		{
			// The delay aims at 40 frames per second measured from the previous frame time; a late
			// frame is posted with no delay.
			mFrameDuring = mLastFrameTime + 1000/40 - System.currentTimeMillis();
			mLastFrameTime = System.currentTimeMillis();
			if(mFrameDuring > 0)
				mHander.postDelayed(this, mFrameDuring);
			else
				mHander.postDelayed(this, 0);
		}
	}
}
