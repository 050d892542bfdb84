/*
 * Draws a circular progress ring whose sweep is the current value divided by the maximum, starting
 * at the top. After play(), a Handler message fires every second to read the current time from
 * AudioPlayController, redraw, and reschedule itself until pause, stop, or the value reaching the
 * maximum ends the loop. setDuration supplies the range, while reset and stop set the maximum to
 * Integer.MAX_VALUE so the arc shrinks to nothing. Colors and the extra circles depend on the
 * build flavor.
 */
package com.qq.reader.audiobook.player.floating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.player.service.AudioPlayController;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;

public class CircleProgressBar extends View {

    private static final String TAG = "CircleProgressBar";

    private static final int REFRESH_MESSAGE = 0x3E9;

    /**
     * Stroke width in pixels (1.5dp), also used to inset the arc bounds so the stroke is not
     * clipped at the view edge.
     */
    private int CIRCLE_LINE_WIDTH;

    private Paint mPaint;

    private RectF mRectF;

    /**
     * Progress and maximum must share the unit of AudioPlayController.getCurrentTime, since the
     * handler writes one and compares it with the other.
     */
    private int mProcessValue;

    private int mMaxProcessValue = 100;

    private Context context;

    private int width;

    private int height;

    private boolean isPlay;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        mRectF = new RectF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        CIRCLE_LINE_WIDTH = DisplayUtils.dp2px(context, 1.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureWidth(widthMeasureSpec);
        // Height uses the same rule as width, so an unconstrained view gets a 200px by 200px box.
        height = measureWidth(heightMeasureSpec);
        // Insets the arc bounds by the stroke width on every side; a 100px view with a 4px stroke
        // gets bounds from 4 to 96.
        mRectF.left = CIRCLE_LINE_WIDTH;
        mRectF.top = CIRCLE_LINE_WIDTH;
        mRectF.right = width - CIRCLE_LINE_WIDTH;
        mRectF.bottom = height - CIRCLE_LINE_WIDTH;
    }

    public int measureWidth(int measureSpec) {

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // EXACTLY keeps the given size; UNSPECIFIED falls back to 200px.
        if (mode != MeasureSpec.EXACTLY) {
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(size, 200); // wrap_content, capped at 200px
            } else {
                size = 200;
            }
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CIRCLE_LINE_WIDTH);
        // draw outer circle
        if (FlavorUtils.isOPPO()) {
            mPaint.setColor(ContextCompat.getColor(this.context, R.color.new_oppo_color_c108));
            canvas.drawArc(mRectF, -90, 360, false, mPaint);
        }
        // draw background
        if (FlavorUtils.isHuaWei()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(ContextCompat.getColor(this.context,R.color.audio_play_circle_bg));
            canvas.drawCircle(width / 2, height / 2, mRectF.width() / 2, mPaint);
        }
        // draw progress
        if (FlavorUtils.isHuaWei()) {
            mPaint.setColor(ContextCompat.getColor(this.context, R.color.color_C106));
            // Style goes back to STROKE because the Huawei background switched the paint to FILL;
            // on other flavors it is still STROKE from the start of onDraw.
            mPaint.setStyle(Paint.Style.STROKE);
        } else {
            mPaint.setColor(ContextCompat.getColor(this.context, R.color.new_oppo_color_c301));
        }
        // Casting to float before dividing avoids integer division: a value of 30 out of 120
        // sweeps 0.25 * 360 = 90 degrees clockwise from the top.
        canvas.drawArc(mRectF, -90, (float) mProcessValue / mMaxProcessValue * 360, false, mPaint);
    }

    public void play() {
        isPlay = true;
        Message message = handler.obtainMessage(REFRESH_MESSAGE);
        // Only the first refresh is scheduled here; the handler calls play() again after each tick
        // to keep polling.
        handler.sendMessageDelayed(message, 1000);
    }

    public void setDuration(int maxProcessValue, int processValue) {
        mMaxProcessValue = maxProcessValue;
        mProcessValue = processValue;
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_MESSAGE) {
                if (isPlay) {
                    mProcessValue = (int) AudioPlayController.getInstance().getCurrentTime();
                    // Reaching the maximum ends the polling loop after this final redraw.
                    if (mProcessValue >= mMaxProcessValue) {
                        isPlay = false;
                    }
                    invalidate();
                    if (isPlay) {
                        play();
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    public void reset() {
        clearDuration();
        // Removing the pending message stops the loop even though isPlay is left unchanged.
        handler.removeMessages(REFRESH_MESSAGE);
        invalidate();
    }

    public void release() {
        if (handler != null) {
            // Once the handler is null, play() and reset() must not be called again.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void clearDuration() {
        // With Integer.MAX_VALUE as the maximum, any realistic progress gives a sweep of almost
        // zero, which empties the ring.
        mMaxProcessValue = Integer.MAX_VALUE;
        mProcessValue = 0;
    }

    public void pause() {
        // A tick already queued still arrives but does nothing, because isPlay is false.
        isPlay = false;
        invalidate();
    }

    public void stop() {
        isPlay = false;
        mMaxProcessValue = Integer.MAX_VALUE;
        mProcessValue = 0;
        invalidate();
    }

}
