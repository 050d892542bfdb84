/*
 * A RecyclerView that works inside a PullScrollLayout ancestor: on attach it registers with the
 * nearest one, and after each global layout it sets its own height to that ancestor's measured
 * height minus its bottomOffset. Touch handling splits vertical drags between the list and its
 * parents using status, set through setStatus and starting as OPENED. Scroll callbacks fan out
 * through one dispatcher that holds a list of extra listeners.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

public class ChapterRecyclerView extends RecyclerView {
    /**
     * Read by both touch handlers on every move; changed only through setStatus or a direct write
     * to this public field.
     */
    public PullScrollLayout.Status status = PullScrollLayout.Status.OPENED;
    /**
     * Both pairs are set on ACTION_DOWN; only downX and downY are read later, as the drag's start.
     */
    public float touchX, touchY;
    public float downX, downY;

    public final ScrollListenerDispatcher scrollDispatcher =
            new ScrollListenerDispatcher();


    public ChapterRecyclerView(Context context) {
        super(context);
        // The dispatcher is registered once, here, so its listener list receives every scroll
        // callback of this list.
        super.addOnScrollListener(this.scrollDispatcher);
        // Runs after every layout pass and keeps this list as tall as the nearest PullScrollLayout
        // ancestor minus that ancestor's bottomOffset.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                ViewParent viewParent = getParent();
                while (viewParent != null) {
                    if (viewParent instanceof PullScrollLayout) {
                        int h = ((PullScrollLayout) viewParent).getMeasuredHeight() - ((PullScrollLayout) viewParent).bottomOffset;
                        // Returning when the height already matches stops each pass from
                        // requesting another layout. Example: an ancestor measured at 1000 px with
                        // bottomOffset 120 gives 880; the first pass sets 880 and the next returns
                        // here.
                        if (layoutParams.height == h) {
                            return;
                        } else {
                            layoutParams.height = h;
                            break;
                        }
                    } else {
                        viewParent = viewParent.getParent();
                    }
                }
                // Reached after a height change, or with no PullScrollLayout ancestor, in which
                // case the unchanged params are reapplied.
                setLayoutParams(layoutParams);
            }
        });
    }

    public ChapterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same dispatcher registration and height sync as the one-argument constructor.
        super.addOnScrollListener(this.scrollDispatcher);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                ViewParent viewParent = getParent();
                while (viewParent != null) {
                    if (viewParent instanceof PullScrollLayout) {
                        int h = ((PullScrollLayout) viewParent).getMeasuredHeight() - ((PullScrollLayout) viewParent).bottomOffset;
                        if (layoutParams.height == h) {
                            return;
                        } else {
                            layoutParams.height = h;
                            break;
                        }
                    } else {
                        viewParent = viewParent.getParent();
                    }
                }
                setLayoutParams(layoutParams);
            }
        });
    }

    public ChapterRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same registration and height sync as the other constructors.
        super.addOnScrollListener(this.scrollDispatcher);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                ViewParent viewParent = getParent();
                while (viewParent != null) {
                    if (viewParent instanceof PullScrollLayout) {
                        int h = ((PullScrollLayout) viewParent).getMeasuredHeight() - ((PullScrollLayout) viewParent).bottomOffset;
                        if (layoutParams.height == h) {
                            return;
                        } else {
                            layoutParams.height = h;
                            break;
                        }
                    } else {
                        viewParent = viewParent.getParent();
                    }
                }
                setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Compares the event's raw screen coordinates with the view's on-screen bounds, with edges
     * excluded. Example: a view at screen y 200 with height 1500 spans 200 to 1700, so a touch at
     * y 1700 returns false.
     */
    public final boolean isTouchInView(View view, MotionEvent event) {

        float x = event.getRawX();
        float y = event.getRawY();
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int left = location[0];
        int right = view.getWidth() + left;
        int top = location[1];
        int bottom = view.getHeight() + top;
        return left < x && x < right && top < y && y < bottom;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Register this list with the nearest enclosing PullScrollLayout.

        ViewParent viewParent = getParent();
        // Stops at the first PullScrollLayout found; with none, nothing is registered.
        while (viewParent != null) {
            if (viewParent instanceof PullScrollLayout) {
                PullScrollLayout scrollLayout = (PullScrollLayout) viewParent;
                scrollLayout.setAssociatedRecyclerView(this);
                break;
            }
            viewParent = viewParent.getParent();
        }

    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        // The action is not masked, so pointer actions that carry an index land in the default
        // branch.
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchX = e.getX();
                touchY = e.getY();
                downX = touchX;
                downY = touchY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point and truncated to whole pixels; negative means the
                // finger moved up. Example: down at y 500, now at 480, gives dy -20.
                int dy = (int) (e.getY() - downY);
                if (dy < 0) {
                    // An upward drag inside the list while status is OPENED is claimed here, and
                    // parents are told not to intercept it.
                    if (isTouchInView(ChapterRecyclerView.this, e) &&
                            status == PullScrollLayout.Status.OPENED) {
                        Log.e("ChapterTouchTest", "ChapterRecyclerView onInterceptTouchEvent requestDisallowInterceptTouchEvent");

                        ChapterRecyclerView.this.requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
                }else if(dy>0){
                    // canScrollVertically(-1) is true while the list is not at its top, so a
                    // downward drag is claimed only with content above; at the top it goes to
                    // super and parents may still intercept.
                    if(isTouchInView(ChapterRecyclerView.this, e) && ChapterRecyclerView.this.canScrollVertically(-1)){
                        Log.e("ChapterTouchTest", "ChapterRecyclerView onInterceptTouchEvent requestDisallowInterceptTouchEvent");
                        ChapterRecyclerView.this.requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
                }else{
                    break;
                }

            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Log.e("ChapterTouchTest", "ChapterRecyclerView onTouchEvent" + e.toString());
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchX = e.getX();
                touchY = e.getY();
                downX = touchX;
                downY = touchY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Both distances run from the down point; ties go to the vertical checks. Example:
                // dx 30 and dy -10 counts as horizontal and returns false.
                int dy = (int) (e.getY() - downY);
                int dx = (int) (e.getX() - downX);
                if (Math.abs(dy) < Math.abs(dx)) {
                    // Re-allowing parent interception and returning false leaves the move
                    // unconsumed by this list.
                    ChapterRecyclerView.this.requestDisallowInterceptTouchEvent(false);
                    Log.e("ChapterTouchTest", "ChapterRecyclerView 横向不处理");
                    return false;
                } else if (status == PullScrollLayout.Status.OPENED && dy < 0) {
                    ChapterRecyclerView.this.requestDisallowInterceptTouchEvent(false);
                    Log.e("ChapterTouchTest", "ChapterRecyclerView 父容器OPEN状态的上滑操作 不处理");
                    return false;
                } else {
                    Log.e("ChapterTouchTest", "通过了 自己处理");

                }
                break;
            default:
                break;
        }

        // Downward drags, and upward drags when not OPENED, get normal RecyclerView scrolling.
        return super.onTouchEvent(e);
    }

    /**
     * Changing this alters which drags the list keeps, starting with the next touch event.
     */
    public void setStatus(PullScrollLayout.Status status) {
        this.status = status;
    }


    /**
     * Forwards scroll callbacks to every listener in {@link #listeners}, iterating over a copy
     * so the list may change during dispatch.
     */
    public class ScrollListenerDispatcher extends RecyclerView.OnScrollListener {
        /**
         * Listeners placed here are called through the single dispatcher added in each
         * constructor; the list is a plain ArrayList with no locking.
         */
        public final List<RecyclerView.OnScrollListener> listeners = new ArrayList<>();

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            for (RecyclerView.OnScrollListener listener : new ArrayList<>(listeners)) {
                listener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            for (RecyclerView.OnScrollListener listener : new ArrayList<>(listeners)) {
                listener.onScrolled(recyclerView, dx, dy);
            }
        }
    }
}
