/*
 * Sits between an activity's decor view and its content, and lets the content be dragged right
 * from the left edge with ViewDragHelper. DragCallback captures only the content view on an edge
 * touch, clamps it horizontally, and records contentLeft and scrollPercent, which onLayout and the
 * scrim drawing use. On release the helper settles the page either off screen or back to 0;
 * computeScroll drives that animation. Once the page is fully out, the activity finishes without a
 * transition. Listeners hear about edge touches, crossing the threshold and drag state changes.
 */
package com.swipeback.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import app.swipeback.TranslucentCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-back container: put between an activity's decor view and its content
 * (attachToActivity), it lets the user drag the page to the right from the left edge. Released
 * past the threshold (or flung), the page slides out and the activity finishes; otherwise it
 * slides back. A dimming scrim is drawn over the uncovered area.
 */
public class SwipeBackLayout extends FrameLayout implements TranslucentCallback {
    /**
     * Mirrors ViewDragHelper's constants so that listeners need not import it.
     */
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;

    public static final int STATE_IDLE = ViewDragHelper.STATE_IDLE;
    public static final int STATE_DRAGGING = ViewDragHelper.STATE_DRAGGING;
    public static final int STATE_SETTLING = ViewDragHelper.STATE_SETTLING;

    /**
     * Fraction of the content width a page must move out for a slow release to finish it.
     */
    private static final float DEFAULT_SCROLL_THRESHOLD = 0.3f;
    /**
     * Converted to px in the constructor.
     */
    private static final int MIN_FLING_VELOCITY = 400; // dips per second
    /**
     * Its alpha is scaled by scrimOpacity when drawn.
     */
    private static final int DEFAULT_SCRIM_COLOR = 0x99000000;
    private static final int FULL_ALPHA = 255;
    /**
     * Extra px past the width when sliding out, so scrollPercent passes 1 and the finish check in
     * onViewPositionChanged fires.
     */
    private static final int OVERSCROLL_DISTANCE = 10;

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();

    private Activity activity;
    private WeakReference<Activity> parentActivity;
    private View contentView;
    private boolean enable = true;
    private boolean translucent;
    /**
     * Set during onLayout so that requestLayout calls made while laying out the content are
     * dropped.
     */
    private boolean inLayout;
    private float scrollThreshold = DEFAULT_SCROLL_THRESHOLD;
    /**
     * contentLeft divided by the content width: 0 at rest, 1 or more when fully out.
     */
    private float scrollPercent;
    private float scrimOpacity;
    /**
     * Current left edge of the content; onLayout reapplies it so a layout pass keeps the drag
     * offset.
     */
    private int contentLeft;
    private int scrimColor = DEFAULT_SCRIM_COLOR;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only left-edge touches are tracked; tryCaptureView checks isEdgeTouched.
        dragHelper.setEdgeTrackingEnabled(EDGE_LEFT);
        float density = getResources().getDisplayMetrics().density;
        // At density 3 this is 1200 px/s; the helper reports slower release velocities to
        // onViewReleased as 0.
        dragHelper.setMinVelocity(MIN_FLING_VELOCITY * density);
    }

    /**
     * Moves the activity's content into this layout and this layout into the decor view.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // With an empty decor the activity is stored, but no content is set and the layout is not
        // attached.
        if (decor.getChildCount() == 0) {
            return;
        }
        View decorChild = decor.getChildAt(0);
        // The content is removed from the decor first because a view can have only one parent;
        // this layout then takes its place in the decor.
        decor.removeView(decorChild);
        addView(decorChild);
        setContentView(decorChild);
        decor.addView(this);
    }

    private void setContentView(View view) {
        contentView = view;
    }

    /**
     * The activity below this one, when the caller knows it.
     */
    public void setparentActivity(WeakReference<Activity> parentActivity) {
        this.parentActivity = parentActivity;
    }

    public Activity getParentActivity() {
        return parentActivity == null ? null : parentActivity.get();
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnableGesture() {
        return enable;
    }

    public void setScrollThreshold(float threshold) {
        // Both bounds are excluded: 0 and 1 are rejected.
        if (threshold >= 1.0f || threshold <= 0) {
            throw new IllegalArgumentException("Threshold value should be between 0 and 1.0");
        }
        scrollThreshold = threshold;
    }

    public void setScrimColor(int color) {
        scrimColor = color;
        invalidate();
    }

    public void addSwipeListener(SwipeListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    /**
     * The activity window became translucent (or stopped being so), so the page below shows
     * through while swiping.
     */
    @Override
    public void onTranslucentChanged(boolean translucent) {
        this.translucent = translucent;
    }

    public boolean isTranslucent() {
        return translucent;
    }

    /**
     * Slides the page out to the right and finishes the activity.
     */
    public void scrollToFinishActivity() {
        if (contentView == null) {
            return;
        }
        final int childWidth = contentView.getWidth();
        int left = childWidth + OVERSCROLL_DISTANCE;
        // The helper only sets up the slide; invalidate starts the computeScroll loop that runs
        // it.
        dragHelper.smoothSlideViewTo(contentView, left, 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        // While enabled, every event is consumed so that the helper sees the whole gesture.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        inLayout = true;
        // Only contentView is laid out, at contentLeft, and not at FrameLayout's positions.
        if (contentView != null) {
            contentView.layout(contentLeft, 0, contentLeft + contentView.getMeasuredWidth(),
                    contentView.getMeasuredHeight());
        }
        inLayout = false;
    }

    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final boolean drawContent = child == contentView;
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // The scrim is drawn only while a drag or settle is in progress and the opacity is above
        // 0.
        if (scrimOpacity > 0 && drawContent && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            drawScrim(canvas, child);
        }
        return ret;
    }

    private void drawScrim(Canvas canvas, View child) {
        // Takes the alpha byte: 0x99 is 153, and at opacity 0.5 it becomes 76, kept with the
        // color's RGB.
        final int baseAlpha = (scrimColor & 0xff000000) >>> 24;
        final int alpha = (int) (baseAlpha * scrimOpacity);
        final int color = alpha << 24 | (scrimColor & 0xffffff);
        canvas.save();
        // Clips to the uncovered strip left of the content.
        canvas.clipRect(0, 0, child.getLeft(), getHeight());
        canvas.drawColor(color);
        canvas.restore();
    }

    @Override
    public void computeScroll() {
        // Derived from the latest scrollPercent: a page 25% out gives opacity 0.75.
        scrimOpacity = 1 - scrollPercent;
        // Keeps posting frames until the helper reports that settling is done.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    public interface SwipeListener {

        /**
         * @param state         STATE_IDLE, STATE_DRAGGING or STATE_SETTLING
         * @param scrollPercent how far the page is out, 0..1
         */
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    private class DragCallback extends ViewDragHelper.Callback {
        /**
         * Set on an edge touch or once the page is back below the threshold, and cleared when
         * onScrollOverThreshold fires, so that fires once each time the threshold is crossed.
         */
        private boolean isScrollOverValid;

        @Override
        public boolean tryCaptureView(View view, int pointerId) {
            // Listeners hear of an edge touch even when the touched view is not the content.
            boolean edgeTouched = dragHelper.isEdgeTouched(EDGE_LEFT, pointerId);
            if (edgeTouched) {
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onEdgeTouch(EDGE_LEFT);
                }
                isScrollOverValid = true;
            }
            return view == contentView && edgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A range above 0 lets the helper treat the content as horizontally draggable.
            return 1;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            // A width of 0 gives 0 here and avoids dividing by zero.
            scrollPercent = contentView.getWidth() == 0 ? 0 : Math.abs((float) left / contentView.getWidth());
            invalidate();
            if (scrollPercent < scrollThreshold && !isScrollOverValid) {
                isScrollOverValid = true;
            }
            // Only during a drag, not while settling.
            if (scrollPercent >= scrollThreshold && isScrollOverValid
                    && dragHelper.getViewDragState() == STATE_DRAGGING) {
                isScrollOverValid = false;
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onScrollOverThreshold();
                }
            }
            // Once fully out, for example after settling at width + 10, the activity finishes with
            // no animation; isFinishing keeps later position changes from finishing it again.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            final int childWidth = releasedChild.getWidth();
            // Any rightward velocity slides the page out, zero velocity does so only past the
            // threshold, and leftward returns it. With a width of 1080 and a threshold of 0.3, a
            // still release at 400 goes to 1090 and one at 300 goes to 0.
            int left = xvel > 0 || (xvel == 0 && scrollPercent > scrollThreshold)
                    ? childWidth + OVERSCROLL_DISTANCE : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the drag between 0 and the content width.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The page never moves vertically.
            return 0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Iterates over a copy so listeners can remove themselves during the callback.
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }
}
