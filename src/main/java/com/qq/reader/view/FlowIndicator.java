/*
 * Draws a horizontally centred row of dots for pager position. Every dot is painted in the
 * unselected color, then one selected dot is painted at current plus the fractional offset, so it
 * can slide between slots while swiping. Only setCurrent invalidates; other setters show on the
 * next redraw.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FlowIndicator extends View {

	/**
	 * radius and space are pixels; offset is a fraction of one dot-to-dot step.
	 */
	public int current = 0, size = 3;
	public float radius = 10, space = 10, offset = 0;
	public int selectedColor = Color.DKGRAY, unSelectedColor = Color.WHITE;

	public FlowIndicator(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	public FlowIndicator(Context context) {
		this(context, null);
	}

	public FlowIndicator(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// With one dot or none, nothing is drawn.
		if (size <= 1) {
			return;
		}
		Paint paint = new Paint();
		paint.setColor(Color.BLUE);
		paint.setAntiAlias(true);
		super.onDraw(canvas);
		int wid = this.getWidth();
		// Example: radius 10, space 10 and size 3 give 80; with width 200, startPos is 60, the
		// centres fall at 70, 100 and 130, and the step is 30.
		float entireWid = 2 * radius * size + space * (size - 1);
		float startPos = (wid - entireWid) / 2;
		// Vertical centre of the padded area; a negative result falls back to radius.
		int height = (int) (getPaddingTop() + (getHeight() - getPaddingBottom() - getPaddingTop()) / 2f);
		if(height<0){
			height = (int)radius;
		}

		for (int i = 0; i < size; i++) {
			paint.setColor(unSelectedColor);
			canvas.drawCircle(
					startPos + radius + i * (radius + space + radius), height,
					radius, paint);
		}
		paint.setColor(selectedColor);
		float tmpOffInder = offset; // 最后一个时不显示滑出去
		// Offset is dropped past the last dot and before the first, so the selected dot never
		// leaves the row. Example: current 1 and offset 0.5 put its centre at 70 + 1.5 × 30 = 115.
		if (tmpOffInder > 0 && current >= size - 1) {
			tmpOffInder = 0;
		}
		// 第一个时不显示滑出去
		if (tmpOffInder < 0 && current <= 0) {
			tmpOffInder = 0;
		}
		canvas.drawCircle(startPos + radius
				+ (current + tmpOffInder) * (radius + space + radius), height, radius,
				paint);

	}
	
	

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		// Height is based on the dot diameter; width is left to the parent's spec.
		int avaliableHeight = (int)(radius * 2);
		super.onMeasure(widthMeasureSpec, this.getPaddingBottom()+this.getPaddingTop() + MeasureSpec.makeMeasureSpec(avaliableHeight, MeasureSpec.EXACTLY));
	}

	public void setCurrent(int current) {
		this.current = current;
		this.invalidate();
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setSpace(int space) {
		this.space = space;
	}

	public void setUnSelectedColor(int unSelectedColor) {
		this.unSelectedColor = unSelectedColor;
	}

}
