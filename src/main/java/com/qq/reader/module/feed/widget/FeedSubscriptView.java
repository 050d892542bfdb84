/*
 * Text view drawn as a corner badge. onDraw fills the triangle above the top-left to bottom-right
 * diagonal with backgroundPaint and writes the text along a slanted path with textPaint. The
 * normal TextView drawing is skipped because super.onDraw is not called. setConceptBgColor swaps
 * the fill color and requests a redraw.
 */
package com.qq.reader.module.feed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.qq.reader.widget.ReaderTextView;

public class FeedSubscriptView extends ReaderTextView
{
	


	public Paint backgroundPaint;

	public Path backgroundPath;
	public Paint textPaint;
	public Path textPath;

	
	public FeedSubscriptView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		backgroundPaint = new Paint();
		backgroundPaint.setColor(0xff5ca1e6);
		backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
		backgroundPaint.setAntiAlias(true);
		backgroundPath = new Path();
		
		textPaint = new Paint();
		// Color and size are copied once here, so later changes to the view's text color or size
		// do not reach the drawn text.
		textPaint.setColor(getTextColors().getDefaultColor());
		textPaint.setStrokeCap(Paint.Cap.ROUND);
		textPaint.setTextSize(getTextSize());
		textPaint.setAntiAlias(true);
		textPath = new Path();
		// setLayerType exists from HONEYCOMB on, hence the check; after it the view renders in a
		// software layer.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{  
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);  
		}
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		backgroundPath.reset();
		backgroundPath.moveTo(0, 0);
		backgroundPath.lineTo(getWidth(), 0);
		backgroundPath.lineTo(getWidth(), getHeight());
		backgroundPath.lineTo(0, 0);
		canvas.drawPath(backgroundPath, backgroundPaint);
		
		textPath.reset();
		// For a 100x50 view the text runs from (40,0) to (100,30), shifted by half the text size
		// along and across the path.
		textPath.moveTo(getMeasuredWidth() * 0.4f, 0);
		textPath.lineTo(getMeasuredWidth(), getMeasuredHeight() * 0.6f);
		canvas.drawTextOnPath(getText().toString(), textPath, getTextSize() / 2, getTextSize() / 2, textPaint);
	}

	
	public void setConceptBgColor(int color)
	{
		backgroundPaint.setColor(color);
		// postInvalidate lets this be called off the UI thread.
		postInvalidate();
	}
}
