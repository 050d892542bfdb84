/*
 * Relative layout that clips its drawing to a rounded rectangle. The radius comes from the first
 * attribute of its styleable and stays 0 if unset. onLayout sizes bounds to the measured size and
 * rebuilds clipPath, and draw clips to that path only while the radius is positive. initClip must
 * run before onLayout or setRoundLayoutRadius, since both use the path and rectangle it creates.
 */
package com.qq.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.qq.reader.R.styleable;

public class RoundRelativeLayout extends RelativeLayout
{
	public float cornerRadius = 0;
	public final void initClip() {
		// A ViewGroup flagged as not drawing has draw skipped by the framework, which would leave
		// the clip unapplied.
		setWillNotDraw(false);
		clipPath = new Path();
		bounds = new RectF();
	}
	public RoundRelativeLayout(Context context) {
		this(context,null);
	}

	public RoundRelativeLayout(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs,styleable.RoundRelativeLayout);
		cornerRadius = ta.getDimensionPixelSize(0, (int) cornerRadius);
		ta.recycle();
		initClip();
	}


	public final void updateClipPath() {
		clipPath.reset();
		clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
	}
	
	
	public RectF bounds;
	
	public Path clipPath;
	
	
	@Override
	public void draw(Canvas canvas) {
		if (cornerRadius > 0) {  
           canvas.clipPath(clipPath);  
           
		}
		super.draw(canvas);
	}
	
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		bounds.set(0f, 0f, getMeasuredWidth(), getMeasuredHeight());
		updateClipPath();
	}
	public void setRoundLayoutRadius(float radius) {
		this.cornerRadius = radius;
		updateClipPath();
		// postInvalidate lets this setter be called from a non-UI thread.
		postInvalidate();
	}
}
