/*
 * Wraps one content view and adds a small ProgressBar pinned to the top. While the content is
 * scrolled to its top, a downward pull moves the content down by half the finger's travel and
 * shows the bar. On release or cancel, an offset of at least triggerDistance calls
 * setRefreshing(true) and then the listener's onRefresh; a smaller offset snaps back. The owner
 * ends the refresh with setRefreshing(false), which hides the bar, resets the offset and calls
 * onRefreshComplete. Every offset change goes through moveContent, which notifies the offset
 * listener, and each refresh start is stored in shared preferences under refreshTimeSaveKey when a
 * key is set.
 */
package com.qq.reader.widget.refreshlayout;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.reader.base.widget.refresh.RefreshListener;

/**
 * Pull-to-refresh container around one content view. Pulling the content down while it is at its
 * top reveals a loading indicator; releasing beyond the trigger distance starts a refresh, which
 * the owner ends with setRefreshing(false).
 */
public class RefreshLayout extends FrameLayout {

    /**
     * SharedPreferences file that holds the last refresh time for each save key.
     */
    public static final String PREFS_NAME = "pull_refresh_time";

    /**
     * Told whenever the header offset changes.
     */
    public interface OnHeaderOffsetListener {
        void onHeaderOffsetChanged();
    }

    /**
     * Told when a refresh starts or ends.
     */
    public interface RefreshStateCallback {
        void onRefreshStateChanged();
    }

    /**
     * Called after refreshing has flipped but before the bar and the offset are updated, so it
     * sees the new isRefreshing() and the old header offset.
     */
    public RefreshStateCallback refreshStateCallback;

    public void setRefreshStateCallback(RefreshStateCallback callback) {
        refreshStateCallback = callback;
    }

    public RefreshListener refreshListener;
    public OnHeaderOffsetListener headerOffsetListener;
    public ProgressBar headerView;
    public boolean refreshEnabled = true;
    public boolean refreshing = false;
    public boolean immerseMode = false;
    public String refreshTimeSaveKey;
    /**
     * Current downward translation of the content in px, kept at 0 or more by moveContent.
     */
    public int headerOffset = 0;
    /**
     * Offset a release must reach to start a refresh: 64dp, for example 192px at density 3.
     */
    public int triggerDistance;
    /**
     * A move must go further than this below downY before the layout takes over the gesture.
     */
    public int touchSlop;
    /**
     * Y at which the current pull is measured from.
     */
    public float downY;
    public float lastY;
    public boolean dragging = false;

    public RefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor runs this, so the indicator is added before any inflated children;
     * getContentView skips it.
     */
    public void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        triggerDistance = (int) (64 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerView.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(headerView, lp);
    }

    /**
     * Returns the first child that is not the indicator, or null when the indicator is the only
     * child; only that one child is moved.
     */
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnHeaderOffsetListener(OnHeaderOffsetListener listener) {
        headerOffsetListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /**
     * The content draws under the status bar; the indicator is moved below it.
     */
    public void setImmerseMode(boolean immerse) {
        immerseMode = immerse;
        int top = 0;
        if (immerse) {
            // Looks up the platform status bar height; top stays 0 when the resource is missing.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            top = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        }
        ((LayoutParams) headerView.getLayoutParams()).topMargin = top;
        headerView.requestLayout();
    }

    /**
     * Key under which the time of the last refresh is kept.
     */
    public void setPullRefreshTimeSaveKey(String key) {
        refreshTimeSaveKey = key;
    }

    public long getLastRefreshTime() {
        if (refreshTimeSaveKey == null) {
            return 0;
        }
        // 0 means no key is set or nothing has been stored yet.
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(refreshTimeSaveKey, 0);
    }

    public int getHeaderOffset() {
        return headerOffset;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refresh) {
        // Repeating the current state does nothing, so callbacks do not fire twice.
        if (refresh == refreshing) {
            return;
        }
        refreshing = refresh;
        if (refreshStateCallback != null) {
            refreshStateCallback.onRefreshStateChanged();
        }
        if (refresh) {
            headerView.setVisibility(View.VISIBLE);
            // While refreshing, the content is held at the trigger distance whatever the release
            // offset was: a release at 250px with a 192px trigger settles at 192.
            moveContent(triggerDistance);
            if (refreshTimeSaveKey != null) {
                SharedPreferences.Editor editor = getContext()
                        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor.putLong(refreshTimeSaveKey, System.currentTimeMillis());
                // apply writes in the background and does not block the touch thread.
                editor.apply();
            }
        } else {
            headerView.setVisibility(View.GONE);
            moveContent(0);
            if (refreshListener != null) {
                refreshListener.onRefreshComplete();
            }
        }
    }

    public void moveContent(int offset) {
        // Negative offsets from pulling upward clamp to 0.
        headerOffset = Math.max(0, offset);
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(headerOffset);
        }
        if (headerOffsetListener != null) {
            headerOffsetListener.onHeaderOffsetChanged();
        }
    }

    /**
     * True while the content can still scroll toward its top; false when there is no content.
     */
    public boolean canContentScrollUp() {
        View content = getContentView();
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the content can still scroll up, the anchor follows every event, so once it
        // reaches its top the pull is counted from there and not from the original touch down.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || canContentScrollUp()) {
            downY = ev.getY();
            lastY = downY;
        }
        // When disabled, refreshing or not at the top, the events go to the content.
        if (!refreshEnabled || refreshing || canContentScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the slop starts a drag; upward moves never do.
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!refreshEnabled || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN reaching here was not taken by any child; returning true keeps the
                // following events coming here.
                downY = ev.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger travel, for resistance: with a 192px trigger the finger must
                // travel 384px, and a 300px pull gives an offset of only 150.
                int distance = (int) ((ev.getY() - downY) / 2);
                moveContent(distance);
                headerView.setVisibility(distance > 0 ? View.VISIBLE : View.GONE);
                if (refreshListener != null) {
                    // Reports the clamped offset, so this is 0 when the finger is above downY.
                    refreshListener.onPullDistanceChanged(headerOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a release and can still start a refresh.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (headerOffset >= triggerDistance) {
                    // setRefreshing moves the content to the trigger distance and saves the time
                    // before onRefresh runs.
                    setRefreshing(true);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else {
                    headerView.setVisibility(View.GONE);
                    moveContent(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
