/*
 * Sets the height from the width when the parent fixes the width but not the height; in every
 * other case it falls back to normal ImageView measuring.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Book cover image. When only its width is fixed, its height follows the 3:4 cover proportion.
 */
public class CoverImageView extends ImageView {

    /**
     * Height divided by width, so a cover is taller than it is wide.
     */
    public static final float COVER_RATIO = 4f / 3f;

    public CoverImageView(Context context) {
        super(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 90 px gives a height of 120 px; the cast drops any fraction.
            setMeasuredDimension(width, (int) (width * COVER_RATIO));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
