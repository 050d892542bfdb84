/*
 * A ScrollView that takes over a gesture once vertical finger movement passes the system touch
 * slop, and also hands events it does not intercept to its own onTouchEvent. It blocks automatic
 * scrolling toward focused children, keeps the scroll position from going above the top, and caps
 * vertical over-scroll at a density-scaled baseLineHeight. Scroll changes go to an optional
 * OnScrollListener, and after a state restore the next scrollTo reports its position to it once.
 */
package com.huawei.phoneservice.faq.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class FaqBaseScrollView extends ScrollView {
    /**
     * Pointer tracked since ACTION_DOWN; -1, which equals MotionEvent.INVALID_POINTER_ID, means
     * none is tracked and ACTION_MOVE skips the drag test.
     */
    public int tmpPointId = -1;
    public float tmpY;
    public int tmpTouchSlop;
    public OnScrollListener listenner;
    public boolean resumeFromLayout = false;
    /**
     * Over-scroll limit, given in density-independent units and turned into pixels by the
     * constructor.
     */
    public int baseLineHeight = 140;

    public FaqBaseScrollView(Context context) {
        this(context, null);
    }

    public FaqBaseScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaqBaseScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // The compound assignment multiplies by the float density and truncates back to int, e.g.
        // 140 × 2.75 = 385 px.
        baseLineHeight *= density;
        initView();
    }

    private void initView() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        tmpTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        super.onInterceptTouchEvent(event);
        boolean result = super.onInterceptTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                tmpY = event.getY();
                tmpPointId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (tmpPointId != MotionEvent.INVALID_POINTER_ID) {
                    int pointIndex = event.findPointerIndex(tmpPointId);
                    if (pointIndex != MotionEvent.INVALID_POINTER_ID) {
                        int yMove = (int) event.getY(pointIndex);
                        int distance = Math.abs(yMove - (int) tmpY);
                        // Example: with a slop of 24 px, a down at y=100 and a move to y=130 give
                        // 30 > 24, so the gesture is intercepted and this return skips the
                        // onTouchEvent call below.
                        if (distance > tmpTouchSlop) {
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                tmpPointId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_CANCEL:
                tmpPointId = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        // Events that are not intercepted are still handed to onTouchEvent
        if (!result) {
            onTouchEvent(event);
        }
        return result;
    }

    // Never scroll automatically to bring a focused child on screen
    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onOverScrolled(int x, int y, boolean clampedX, boolean clampedY) {
        // No over-scroll above the top
        y = y < 0 ? 0 : y;
        // Super applies the clamped value, so this path never moves the content above scroll Y 0.
        super.onOverScrolled(x, y, clampedX, clampedY);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Cleared by the next scrollTo, so only one extra report reaches the listener.
        resumeFromLayout = true;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (listenner != null) {
            listenner.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    // Vertical over-scroll is limited to baseLineHeight
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The caller's maxOverScrollY is replaced, so over-scroll may reach baseLineHeight pixels
        // past either edge; onOverScrolled then removes the top side.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                baseLineHeight, isTouchEvent);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);

        // After a restored state, report the restored position once
        if (resumeFromLayout) {
            resumeFromLayout = false;
            if (listenner != null) {
                // x and the old coordinates are sent as 0 whatever their real values; only y
                // carries the restored position.
                listenner.onScrollChanged(this, 0, y, 0, 0);
            }
        }
    }

    public void setScrollListenner(OnScrollListener listenner) {
        this.listenner = listenner;
    }

    public interface OnScrollListener {
        void onScrollChanged(View view, int x, int y, int oldX, int oldY);
    }
}
