/*
 * A FrameLayout title bar holding a centred title and a 1-pixel bottom divider; both stay hidden
 * over a transparent background until the bar enters its scrolled state. Each scroll callback
 * turns a scroll position into one of the two states, measured against the bar's own height.
 * changeState applies the matching style and notifies the listener only when the state actually
 * changes. The listener has several alias callbacks per state; each is called in turn, and all
 * have empty defaults.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.reader.module.bookstore.qnative.model.TitlerControlModel;

/**
 * Title bar over scrolling content. It is transparent while the content is at its top and turns
 * opaque (with its title and divider) once the content has scrolled past the bar, telling the
 * listener about each change.
 */
public class StateChangeTitler extends FrameLayout {

    /**
     * Callbacks of the two states; screens implement the ones they need.
     */
    public interface StateChangeListener {
        default void onStateScrolled() {
        }

        default void onStateDefault() {
        }

        default void onStateTop() {
        }

        default void onScrolledState() {
        }

        default void onDefaultState() {
        }

        default void onScrolled() {
        }

        default void onDefault() {
        }
    }

    /**
     * The bar starts in STATE_DEFAULT, which the style set in init already matches, so no callback
     * fires until the first switch to scrolled.
     */
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_SCROLLED = 1;

    public TextView titleView;
    public View divider;
    public StateChangeListener stateChangeListener;
    public TitlerControlModel controlModel;
    public int state = STATE_DEFAULT;
    public int scrollY = 0;
    /**
     * Background colour of the scrolled style; the default style always returns to transparent.
     */
    public int scrolledColor = Color.WHITE;

    public StateChangeTitler(Context context) {
        super(context);
        init(context);
    }

    public StateChangeTitler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StateChangeTitler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        titleView = new TextView(context);
        // Size in sp, the TextView default unit.
        titleView.setTextSize(18);
        titleView.setVisibility(View.GONE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        divider = new View(context);
        divider.setBackgroundColor(0x1F000000);
        divider.setVisibility(View.GONE);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, android.view.Gravity.BOTTOM));
        setBackgroundColor(Color.TRANSPARENT);
    }

    public TextView getTitle() {
        return titleView;
    }

    public void setStateChangeListener(StateChangeListener listener) {
        stateChangeListener = listener;
    }

    public void setConTrollerModel(TitlerControlModel model) {
        controlModel = model;
    }

    public void setDividerBackground(Drawable drawable) {
        divider.setBackground(drawable);
    }

    public void setDefaultStyle() {
        setBackgroundColor(Color.TRANSPARENT);
        titleView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    public void setScrolledStyle() {
        setBackgroundColor(scrolledColor);
        titleView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
    }

    /**
     * Scrolled look that also covers the status bar area.
     */
    public void setScrolledStatusStyle() {
        setScrolledStyle();
        // The top padding becomes the status bar height. setDefaultStyle does not undo this
        // padding.
        setPadding(getPaddingLeft(), getStatusBarHeight(), getPaddingRight(), getPaddingBottom());
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status bar dimension by name; returns 0 when that resource is
        // not found.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Content scrolled to y (pixels from its top).
     */
    public void onScroll(int y) {
        scrollY = y;
        // The test is strictly greater than the bar height: with a 150px bar, y = 150 stays
        // default and y = 151 switches to scrolled.
        changeState(y > getHeight() ? STATE_SCROLLED : STATE_DEFAULT);
    }

    /**
     * This method and updateScrollY are aliases that forward to onScroll(int).
     */
    public void onScrollChanged(int y) {
        onScroll(y);
    }

    public void updateScrollY(int y) {
        onScroll(y);
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Any item other than the first at the top of the list means scrolled. Otherwise the first
        // child's top, which turns negative as it moves up, gives the distance scrolled; with a
        // 150px bar, a top of -200 gives 200 > 150, so the bar is scrolled.
        boolean scrolled = firstVisibleItem > 0;
        if (!scrolled && view.getChildCount() > 0) {
            scrolled = -view.getChildAt(0).getTop() > getHeight();
        }
        changeState(scrolled ? STATE_SCROLLED : STATE_DEFAULT);
    }

    public void changeState(int newState) {
        // Repeated scroll events in the same state stop here, so styles and callbacks run once per
        // transition.
        if (newState == state) {
            return;
        }
        state = newState;
        if (newState == STATE_SCROLLED) {
            setScrolledStyle();
            if (stateChangeListener != null) {
                // Every alias callback of the state is called, in this order, so a listener that
                // overrides more than one of them gets each call.
                stateChangeListener.onStateScrolled();
                stateChangeListener.onScrolledState();
                stateChangeListener.onScrolled();
            }
        } else {
            setDefaultStyle();
            if (stateChangeListener != null) {
                stateChangeListener.onStateDefault();
                stateChangeListener.onStateTop();
                stateChangeListener.onDefaultState();
                stateChangeListener.onDefault();
            }
        }
    }
}
