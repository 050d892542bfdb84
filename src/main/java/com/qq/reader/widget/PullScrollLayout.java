/*
 * Drags a panel vertically by setting the translationY of all its children to one shared offset. A
 * drag is intercepted once it passes the touch slop and is then clamped between the open and
 * closed or exit positions. On release, settle animates to the nearest position over 250 ms. The
 * status is set as the animation starts, not when it ends. Every offset change reports the offset
 * and a 0 to 1 progress to the listener. Each status change reaches both the listener and the
 * associated ChapterRecyclerView.
 */
package com.qq.reader.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Panel that is dragged up and down between three positions: OPENED (content top at minOffset),
 * CLOSED (content top at maxOffset) and, when supported, EXIT (only -exitOffset of it visible at
 * the bottom). Releasing a drag moves it to the nearest position; the listener hears the progress,
 * the offset and the new status.
 */
public class PullScrollLayout extends FrameLayout {

    public enum Status {
        OPENED, CLOSED, EXIT
    }

    public interface OnScrollChangedListener {
        /**
         * 0 when opened, 1 when closed.
         */
        void onScrollProgress(float progress);

        void onScrollOffset(int offset);

        void onStatusChanged(Status status);
    }

    /**
     * Offset of the OPENED position; setMinOffset also copies it into bottomOffset.
     */
    public int minOffset = 0;
    /**
     * Offset of the CLOSED position; progress is 1 here.
     */
    public int maxOffset = 0;
    public int exitOffset = 0;
    /**
     * Height of the part below the visible area while opened; lists inside size themselves by it.
     */
    public int bottomOffset = 0;
    /**
     * When false, dragging stops at maxOffset and settle never picks EXIT.
     */
    public boolean isSupportExit = false;
    public Status status = Status.CLOSED;
    public OnScrollChangedListener onScrollChangedListener;
    public ChapterRecyclerView associatedRecyclerView;
    public int touchSlop;
    /**
     * downY is where the gesture began and is used for the slop test; lastY is the previous
     * event's y and is used for the drag delta.
     */
    public float downY;
    public float lastY;
    public boolean dragging;
    /**
     * The running animation, kept so that a new move can cancel it.
     */
    public ValueAnimator animator;
    /**
     * Current translationY of every child; each move and animation starts from it.
     */
    public int currentOffset = 0;

    public PullScrollLayout(Context context) {
        super(context);
        // The platform's minimum travel before a move counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PullScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PullScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMinOffset(int offset) {
        minOffset = offset;
        // bottomOffset follows minOffset, so inner lists can size themselves to the part hidden
        // below the screen.
        bottomOffset = offset;
    }

    public void setMaxOffset(int offset) {
        maxOffset = offset;
    }

    /**
     * Negative: how much of the panel stays visible in the EXIT position.
     */
    public void setExitOffset(int offset) {
        exitOffset = offset;
    }

    public void setIsSupportExit(boolean support) {
        isSupportExit = support;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    public void setAssociatedRecyclerView(ChapterRecyclerView recyclerView) {
        associatedRecyclerView = recyclerView;
        // The list learns the current status right away rather than at the next change.
        recyclerView.setStatus(status);
    }

    public Status getCurrentStatus() {
        return status;
    }

    public int getExitPosition() {
        // Example: height 1000 and exitOffset -120 give 880, so 120 px of the panel stays visible.
        return getHeight() + exitOffset;
    }

    public void setToOpen() {
        scrollToOffset(minOffset, Status.OPENED);
    }

    public void setToClose() {
        scrollToOffset(maxOffset, Status.CLOSED);
    }

    public void setToExit() {
        scrollToOffset(getExitPosition(), Status.EXIT);
    }

    public void scrollToOffset(int target, final Status targetStatus) {
        if (animator != null) {
            // Cancelled first, so that two animations never write the offset at once.
            animator.cancel();
        }
        // Starts from where the panel is now, so a drag that ends mid-way animates smoothly on.
        animator = ValueAnimator.ofInt(currentOffset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
        // Status is set as soon as the animation starts, so listeners hear the new status before
        // the panel gets there.
        setStatus(targetStatus);
    }

    public void applyOffset(int offset) {
        currentOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child moves together, not only the content view.
            getChildAt(i).setTranslationY(offset);
        }
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollOffset(offset);
            int range = maxOffset - minOffset;
            // Example: minOffset 100, maxOffset 600 and offset 350 give 0.5. Offsets past
            // maxOffset, toward EXIT, are clamped to 1. An equal min and max gives 0, which avoids
            // dividing by zero.
            float progress = range == 0 ? 0f : (offset - minOffset) / (float) range;
            onScrollChangedListener.onScrollProgress(Math.max(0f, Math.min(1f, progress)));
        }
    }

    public void setStatus(Status newStatus) {
        if (newStatus == status) {
            // Repeated statuses are dropped, so listeners hear only real changes.
            return;
        }
        status = newStatus;
        if (associatedRecyclerView != null) {
            associatedRecyclerView.setStatus(newStatus);
        }
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onStatusChanged(newStatus);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes the slop, returning true takes the gesture from the
                // children.
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    // lastY restarts here, so the first drag delta does not jump by the slop
                    // distance.
                    lastY = ev.getY();
                }
                break;
            default:
                // UP, CANCEL and other actions end any intercept.
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The delta is taken from the previous event, not from downY, so the panel follows
                // the finger step by step.
                int delta = (int) (ev.getY() - lastY);
                lastY = ev.getY();
                int limit = isSupportExit ? getExitPosition() : maxOffset;
                // The offset is clamped between minOffset and maxOffset, or the exit position when
                // exit is supported; the status is left unchanged until release.
                applyOffset(Math.max(minOffset, Math.min(limit, currentOffset + delta)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling always snaps to a position.
                settle();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Moves to the position nearest to the current offset.
     */
    public void settle() {
        int toOpen = Math.abs(currentOffset - minOffset);
        int toClose = Math.abs(currentOffset - maxOffset);
        // MAX_VALUE keeps EXIT from ever being nearest when exit is off.
        int toExit = isSupportExit ? Math.abs(currentOffset - getExitPosition()) : Integer.MAX_VALUE;
        // Ties go to OPENED, then CLOSED. Example: min 0, max 500, exit 880 and current 300 give
        // distances 300, 200 and 580, so the panel closes.
        if (toOpen <= toClose && toOpen <= toExit) {
            setToOpen();
        } else if (toClose <= toExit) {
            setToClose();
        } else {
            setToExit();
        }
    }

    public View getContentView() {
        // The first child, or null when the panel is empty.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
