/*
 * Ring progress view for the floating player. It draws an arc from the top, clockwise, in
 * proportion to progress / maxProgress. start() posts message 1001 one second later through a
 * handler built with this view as its callback. Each tick reads AudioPlayController's current
 * time, redraws, and posts the next tick while animating stays true and progress is below
 * maxProgress. setDuration sets both values at once, and reset empties the ring.
 */
package com.qq.reader.audiobook.player.floating.view;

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

import audio.player.control.AudioPlayController;

import com.qq.reader.audiobook.R;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;

/**
 *悬浮窗上的进度条.
 */
public class CircleProgressBar extends View implements Handler.Callback {
    public Paint paint;
    //画笔
    public RectF arcRect;
    public int strokeWidth;
    //圆环宽度
    public int viewHeight;
    public int viewWidth;
    public int maxProgress = 100;
    public int progress;
    /**
     * Controls the polling loop: a tick that arrives after stop or reset sees false, does nothing
     * and posts no further tick.
     */
    public boolean animating;
    public WeakReferenceHandler handler = new WeakReferenceHandler(this);

    public Context context;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void stop() {
        animating = false;
        invalidate();
    }

    public void start() {
        animating = true;
        Message message = handler.obtainMessage(1001);
        // The first tick comes 1000 ms later; each tick that still has animating true calls start
        // again, so the ring updates about once a second.
        handler.sendMessageDelayed(message, 1000);
    }

    public void reset() {
        animating = false;
        // Setting the maximum to Integer.MAX_VALUE with progress 0 keeps the sweep at 0, and
        // onDraw never divides by zero.
        maxProgress = Integer.MAX_VALUE;
        progress = 0;
        invalidate();
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        arcRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        strokeWidth = DisplayUtils.dp2px(context, 3);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                if (animating) {
                    // The position is read as the same unit that setDuration used for maxProgress;
                    // once it reaches the maximum, for example 300500 against 300000, polling
                    // stops after this redraw.
                    progress = (int) AudioPlayController.getInstance().getCurrentTime();
                    if (progress >= maxProgress) {
                        animating = false;
                    }
                    invalidate();
                    // 播放到末尾后不再继续轮询
                    if (animating) {
                        start();
                    }
                }
                return true;
            default:
                return false;

        }
    }

    /**
     * EXACTLY keeps the given size, AT_MOST is capped at 200px and UNSPECIFIED becomes 200px; the
     * results only place the arc, and the view's measured size comes from super.onMeasure.
     */
    public int measureSize(int measureSpec) {
        int wmode = MeasureSpec.getMode(measureSpec);
        int wSize = MeasureSpec.getSize(measureSpec);
        switch (wmode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
                wSize = 200;
                break;
            case MeasureSpec.AT_MOST:
                wSize = Math.min(wSize, 200);
                break;
            default:
                wSize = 200;
                break;
        }
        return wSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        if (FlavorUtils.isHuaWei()) {
            paint.setStyle(Paint.Style.STROKE);
            // On the Huawei flavor a translucent black full circle is drawn first as the track
            // behind the progress arc.
            paint.setColor(0x26000000);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, arcRect.width() / 2, paint);
        }

        if (FlavorUtils.isHuaWei()) {
            paint.setColor(ContextCompat.getColor(context, R.color.color_C201));
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setColor(ContextCompat.getColor(context, R.color.new_oppo_color_c301));
        }

        // Float division avoids integer truncation: 150 of 600 gives 0.25 × 360 = 90 degrees, and
        // -90 starts the arc at 12 o'clock.
        float sweep = ((float) progress / (float) maxProgress) * 360;
        canvas.drawArc(arcRect, -90, sweep, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = measureSize(widthMeasureSpec);
        viewHeight = measureSize(heightMeasureSpec);

        // The rect is inset by half the stroke so that the whole stroke stays inside the view: 3dp
        // at density 2 is 6px, so a 100px view gets a rect from 3 to 97.
        arcRect.left = strokeWidth / 2;
        arcRect.top = strokeWidth / 2;
        arcRect.right = viewWidth - strokeWidth / 2;
        arcRect.bottom = viewHeight - strokeWidth / 2;
    }

    /**
     * Only stores the values and does not redraw; the next invalidate, from a tick or from stop,
     * shows them.
     */
    public void setDuration(int duration, int currentPlayHead) {
        maxProgress = duration;
        progress = currentPlayHead;
    }
}
