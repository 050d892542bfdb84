/*
 * Draws a text button over a filled rounded rectangle whose colour follows touch state. Pressing
 * switches to the pressed colour, and release or cancel restores the background colour, each
 * followed by invalidate so onDraw repaints. The colours come from the ProgressButton styleable
 * attributes at construction. A progress value bounded by maxProgress is also kept, clamped near
 * its top.
 */
package com.qq.reader.pluginmodule.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.qq.reader.pluginmodule.R;
import com.qq.reader.widget.ReaderTextView;

public class ProgressButton extends ReaderTextView {

    public Paint paint;
    /**
     * Field initialisers run after the superclass constructor, so getContext() is already usable
     * for the dip conversion; 10 dip is 20 px at density 2.
     */
    public int cornerRadius = dipToPx(10);
    public int padding;

    public float progress = 100;//progress in this button
    public float maxProgress = 100;

    public Context context;

    public int currentColor;
    public int bgColor;
    public int pressedColor;

    /**
     * The cast truncates toward zero: 1 dip at density 1.5 gives 1 px.
     */
    public final int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) ((float) dip * density);
    }

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        padding = dipToPx(1);
        // Missing attributes fall back to 0, a fully transparent colour, so an unstyled button
        // draws no visible background.
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        int downloadingColor = typedArray.getColor(R.styleable.ProgressButton_downloadingColor, 0);
        bgColor = typedArray.getColor(R.styleable.ProgressButton_downloadingBgColor, 0);
        pressedColor = typedArray.getColor(R.styleable.ProgressButton_pressedBgColor, 0);
        typedArray.recycle();
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

        paint = new Paint();
        paint.setAntiAlias(true);

        // The button starts in the background colour until the first touch.
        currentColor = bgColor;

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The rectangle is inset by padding (1 dip) on every side of the measured size, and it is
        // filled before super.onDraw so the text is drawn on top.
        RectF borderRect = new RectF();
        borderRect.left = padding;
        borderRect.top = padding;
        borderRect.right = getMeasuredWidth() - padding;
        borderRect.bottom = getMeasuredHeight() - padding;

        paint.setColor(currentColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, paint);

        super.onDraw(canvas);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentColor = bgColor;
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                currentColor = pressedColor;
                invalidate();
                break;
        }
        // The superclass still receives every event, so click handling continues; actions other
        // than down, up and cancel leave the colour unchanged.
        return super.onTouchEvent(event);
    }

    public void setComplete() {
        progress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {

        // Anything above maxProgress - 1 snaps to maxProgress: with a max of 100, 99 stays 99 but
        // 99.5 becomes 100; negative values are kept as given.
        if (progress <= (maxProgress - 1)) {
            this.progress = progress;
        } else {
            this.progress = maxProgress;
        }
        Log.d("ProgressButton", "mProgress: " + this.progress);
        invalidate();
    }

}
