/*
 * Draws a thin horizontal bar split at the current progress, with the whole percentage written in
 * the gap between the reached and unreached parts. onDraw finds the split point from
 * mCurrentProgress / mMaxProgress over the padded width. It pulls the reached bar back by
 * mTextOffset to leave room before the text, keeps the text inside the right edge, and starts the
 * unreached bar one gap after the text. onMeasure sizes the height to the text or the thicker bar.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar with the percentage drawn inside it: the reached bar, then the text
 * "NN%", then the unreached bar.
 */
public class NumberProgressBar extends View {

    private int mMaxProgress = 100;
    private int mCurrentProgress = 0;

    private int mReachedBarColor = Color.rgb(66, 145, 241);
    private int mUnreachedBarColor = Color.rgb(204, 204, 204);
    private int mTextColor = Color.rgb(66, 145, 241);

    /**
     * Sizes in pixels, converted from dp once in the constructor.
     */
    private final float mReachedBarHeight;
    private final float mUnreachedBarHeight;
    private final float mTextOffset;

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mReachedRect = new RectF();
    private final RectF mUnreachedRect = new RectF();

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mReachedBarHeight = dp2px(1.5f);
        mUnreachedBarHeight = dp2px(1.0f);
        mTextOffset = dp2px(3.0f);
        mReachedPaint.setColor(mReachedBarColor);
        mUnreachedPaint.setColor(mUnreachedBarColor);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text height is descent minus ascent. The wanted height is the taller of the text and
        // either bar, plus vertical padding. The width is taken exactly as the parent offers it.
        int textHeight = (int) (mTextPaint.descent() - mTextPaint.ascent());
        int wanted = getPaddingTop() + getPaddingBottom()
                + Math.max(textHeight, (int) Math.max(mReachedBarHeight, mUnreachedBarHeight));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division truncates, so 2 of 3 gives 200 / 3 = 66%. Math.max(1, ...) keeps a max
        // of 0 from dividing by zero.
        String text = (mCurrentProgress * 100 / Math.max(1, mMaxProgress)) + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float barWidth = right - left;

        // For example, a padded width of 300px starting at 0 with progress 40 of 100 gives
        // reachedEnd = 120.
        float reachedEnd = left + barWidth * mCurrentProgress / Math.max(1, mMaxProgress);
        float textStart = reachedEnd;
        // At 0 no reached bar is drawn and the text starts at the left edge. Otherwise the bar
        // ends mTextOffset short of the split point, and the text starts back at the split point
        // unless the bar was clamped to left.
        if (mCurrentProgress > 0) {
            reachedEnd = Math.max(left, reachedEnd - mTextOffset);
            textStart = reachedEnd + mTextOffset;
            mReachedRect.set(left, centerY - mReachedBarHeight / 2f, reachedEnd, centerY + mReachedBarHeight / 2f);
            canvas.drawRect(mReachedRect, mReachedPaint);
        }
        // Near 100% the text would run past the right padding edge, so it is pinned flush against
        // it.
        if (textStart + textWidth > right) {
            textStart = right - textWidth;
        }
        float textY = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(text, textStart, textY, mTextPaint);

        // The unreached bar starts one gap after the text and is skipped once no width is left, as
        // at 100%.
        float unreachedStart = textStart + textWidth + mTextOffset;
        if (unreachedStart < right) {
            mUnreachedRect.set(unreachedStart, centerY - mUnreachedBarHeight / 2f, right,
                    centerY + mUnreachedBarHeight / 2f);
            canvas.drawRect(mUnreachedRect, mUnreachedPaint);
        }
    }

    public int getProgress() {
        return mCurrentProgress;
    }

    /** Values outside 0..max are ignored. */
    public void setProgress(int progress) {
        // Out-of-range values keep the previous progress rather than being clamped; for example,
        // -1 or 101 changes nothing.
        if (progress <= mMaxProgress && progress >= 0) {
            mCurrentProgress = progress;
            invalidate();
        }
    }
}
