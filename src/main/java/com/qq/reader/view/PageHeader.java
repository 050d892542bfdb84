/*
 * A bare View that draws one line of chapter name text in the top-left area, using a fixed text
 * size and a position taken from dimension resources. Callers set the name, the color and the
 * visibility flag. None of these setters call invalidate, so a change appears only on the next
 * draw.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.hnreader.R;

public class PageHeader extends View {
	private String chapterName = "";
	private Context context;
	private float ascent = 0;
	// 控件自适应后的宽高
	private int measuredWidth, measuredHeight;
	private int textX;
	private boolean show = true;
	private int baseline;
	private Paint paint;

	public PageHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// baseline starts as the top margin and is turned into a real baseline below. Because
		// ascent is negative, subtracting it moves the baseline down by the text height above the
		// baseline. For example, a 24 px margin and an ascent of -14 give a baseline of 38, so the
		// tallest glyph tops out at 24 px.
		this.baseline = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_12);
		this.textX = getResources().getDimensionPixelOffset(R.dimen.common_dp_20);
		this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.paint.setTextSize(this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_13));
		this.ascent = this.paint.ascent();
		this.baseline = (int) (baseline - ascent);
	}

	/**
	 * The sizes are taken straight from the specs whatever their mode, so the view fills whatever
	 * space the parent offers.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	public void setColor(int color) {
		this.paint.setColor(color);
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	/**
	 * When show is false, the chapter text is skipped entirely for this frame.
	 */
	protected void onDraw(Canvas canvas) {
		if (show) {
			super.onDraw(canvas);
			canvas.drawText(chapterName, textX, baseline, paint);
		}
	}

	public void setShow(boolean show) {
		this.show = show;
	}
}
