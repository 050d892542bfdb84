/*
 * Draws a horizontal bar from its own layered drawable, and its onDraw does not call the
 * superclass drawing. setProgress stores a value that is treated as a percentage and asks for a
 * redraw. onLayout records the content box inside the padding. onDraw stretches the background
 * layer over that box and the progress layer over a left part in proportion to the value.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.qq.reader.common.login.R;

public class CornerProgressBar extends ProgressBar {
    public Drawable mono;
    public int progress2 = 0;
    public final Rect mPaddingBounds = new Rect();
    public Rect progressBounds = new Rect();

    private void initBar(Context context) {
        // The drawable must be a LayerDrawable, because onDraw casts it to one.
        mono = context.getResources().getDrawable(R.drawable.mgc_online_read_buy_process_bg);
    }

    /**
     * Shares the view's monitor with onDraw, and the new value appears on the next draw.
     */
    public synchronized void setProgress(int progress) {
        progress2 = progress;
        invalidate();
    }

    public CornerProgressBar(Context context) {
        super(context);
        initBar(context);
    }

    public CornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBar(context);
    }

    public CornerProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBar(context);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        progressBounds.set(mPaddingBounds);
        // For example, a bounds width of 200 and progress 30 give right = left + 60. Only right is
        // scaled, and left stays at the left padding.
        progressBounds.right = mPaddingBounds.left + (mPaddingBounds.width() *progress2)/100 ;

        LayerDrawable layerDrawable = (LayerDrawable) mono;
        // Layers are found by the platform ids background and progress, and a missing layer is
        // simply not drawn.
        Drawable backgroundDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
        Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(mPaddingBounds);
            backgroundDrawable.draw(canvas);
        }

        if (progressDrawable != null) {
            progressDrawable.setBounds(progressBounds);
            progressDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stored in the view's own coordinates, because the canvas that onDraw gets uses them.
        mPaddingBounds.left = getPaddingLeft();
        mPaddingBounds.top = getPaddingTop();
        // right and bottom are coordinates offset by the left and top padding, not the content
        // width and height.
        mPaddingBounds.right = right - left - getPaddingRight();
        mPaddingBounds.bottom = bottom - top - getPaddingBottom();
    }
}
