/*
 * Draws a three-layer track (background, buffered part, played part) and a rounded thumb showing
 * the time text. All progress values are ints clamped to 0..maxProgress. The thumb's left edge is
 * placed with the same usable-width formula that progressAt inverts, so a touch maps to the
 * progress the thumb would show there. From touch down to up, the view owns the progress value and
 * reports it to the listener, while setProgress calls from outside are dropped.
 */
package com.qq.reader.audiobook.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Play progress bar of the audio book player: a track with the buffered (cache) part and the
 * played part, and a thumb that shows "current/total" time. Dragging the thumb reports the
 * progress to the TouchProgressListener; the owner seeks when the touch ends.
 */
public class ReaderSeekBar extends View {

    public interface TouchProgressListener {
        void onTouchMove(int progress, int x);

        void onTouchStart(int x);

        void onTouchEnd();
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cachePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * Never below 1 after setMaxProgress, since thumbLeft, onDraw and progressAt all divide by it.
     */
    private int maxProgress = 100;
    private int progress;
    private int cacheProgress;
    private String currentTime = "00:00";
    private String totalTime = "00:00";
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private boolean touching;
    private TouchProgressListener listener;

    public ReaderSeekBar(Context context) {
        this(context, null);
    }

    public ReaderSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(0x1A000000);
        cachePaint.setColor(0x33000000);
        progressPaint.setColor(0xFFFF7D3C);
        thumbPaint.setColor(0xFFFF7D3C);
        textPaint.setColor(Color.WHITE);
        // The text size is 10 dp in pixels. It also sets the thumb height (1.8 times) and the
        // measured height.
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTouchProgressListener(TouchProgressListener listener) {
        this.listener = listener;
    }

    public void setMaxProgress(int maxProgress) {
        // Zero or a negative value becomes 1. Progress values already stored are not clamped again
        // to the new maximum.
        this.maxProgress = maxProgress > 0 ? maxProgress : 1;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** ignored while the user drags the thumb */
    public void setProgress(int progress) {
        if (touching) {
            return;
        }
        // With a maximum of 100, 130 becomes 100 and -5 becomes 0.
        this.progress = clamp(progress);
        invalidate();
    }

    public void setCacheProgress(int cacheProgress) {
        this.cacheProgress = clamp(cacheProgress);
        invalidate();
    }

    public void setCurrentTime(String currentTime) {
        // A null becomes an empty string, so the thumb never shows "null".
        this.currentTime = currentTime == null ? "" : currentTime;
        invalidate();
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime == null ? "" : totalTime;
        invalidate();
    }

    /** the text on the thumb, "current/total" */
    public String getTimeText() {
        return currentTime + "/" + totalTime;
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(maxProgress, value));
    }

    private float thumbWidth() {
        // The text width plus 1.5 text sizes of padding: a 90 px text at size 30 gives 135 px.
        return textPaint.measureText(getTimeText()) + textPaint.getTextSize() * 1.5f;
    }

    /** x of the thumb's left edge for the current progress */
    private float thumbLeft() {
        // The range the left edge can travel. With a width of 500, no padding and a 100 px thumb,
        // usable is 400, and progress 25 of 100 puts the left edge at 100, keeping the thumb
        // inside the bar at both ends.
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth();
        return getPaddingLeft() + usable * progress / maxProgress;
    }

    /** wrap_content takes the thumb's height (its time text) with the padding */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, text size 30 gives ceil(54) plus vertical padding; resolveSize then applies
        // any exact or at-most limit from the parent.
        int height = (int) Math.ceil(textPaint.getTextSize() * 1.8f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The track is a tenth of the view's height, but at least 2 px.
        float trackHeight = Math.max(2f, getHeight() / 10f);
        float width = right - left;

        rect.set(left, centerY - trackHeight / 2, right, centerY + trackHeight / 2);
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, trackPaint);
        // The buffered layer reuses rect with only its right edge moved, scaled over the full
        // track width regardless of the thumb.
        rect.right = left + width * cacheProgress / maxProgress;
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, cachePaint);

        float thumbW = thumbWidth();
        float thumbH = textPaint.getTextSize() * 1.8f;
        float thumbX = thumbLeft();
        // The played layer ends at the thumb's center, so it appears to run underneath the thumb.
        rect.right = thumbX + thumbW / 2;
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, progressPaint);

        rect.set(thumbX, centerY - thumbH / 2, thumbX + thumbW, centerY + thumbH / 2);
        canvas.drawRoundRect(rect, thumbH / 2, thumbH / 2, thumbPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting by half of ascent plus descent centers the text vertically on centerY.
        canvas.drawText(getTimeText(), rect.centerX(), centerY - (fm.ascent + fm.descent) / 2, textPaint);
    }

    private int progressAt(float x) {
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth();
        // A view narrower than the thumb leaves no travel, so every touch maps to 0 instead of
        // dividing by zero or a negative width.
        if (usable <= 0) {
            return 0;
        }
        // The inverse of thumbLeft, taking the finger as the thumb's center. Width 500, thumb 100,
        // usable 400, x 250 gives (250 - 50) * 100 / 400 = 50.
        return clamp((int) ((x - getPaddingLeft() - thumbWidth() / 2) * maxProgress / usable));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Keeps parent views such as scrolling containers from taking over the drag; it is
                // released on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                progress = progressAt(event.getX());
                invalidate();
                if (listener != null) {
                    // The listener receives the thumb's left edge in pixels, not the touch x.
                    listener.onTouchStart((int) thumbLeft());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                progress = progressAt(event.getX());
                invalidate();
                if (listener != null) {
                    listener.onTouchMove(progress, (int) thumbLeft());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up does not recompute progress from its own x; the value from the last down or
                // move stays.
                touching = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onTouchEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
