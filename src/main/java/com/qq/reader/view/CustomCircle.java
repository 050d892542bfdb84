package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.qq.reader.talmero.appconfig.ReadConfig;

/**
 * The "custom colour" circle among the reading background choices. Once the user has picked a
 * background colour, setCustomColor fills the circle with it; the image of the layout (frame and
 * selection state) is drawn on top.
 */
public class CustomCircle extends AppCompatImageView {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mHasColor;

    public CustomCircle(Context context) {
        super(context);
    }

    public CustomCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Takes the user's background colour, if one was set. */
    public void setCustomColor() {
        mHasColor = ReadConfig.userIsSetted;
        mFillPaint.setColor(ReadConfig.userBgColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mHasColor) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            canvas.drawCircle(cx, cy, radius, mFillPaint);
        }
        super.onDraw(canvas);
    }
}
