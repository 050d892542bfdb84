/*
 * A ScrollView that tracks whether it rests at an edge and reports when that changes. After each
 * scroll it works out atEdge and compares it with wasAtEdge to send reach and leave events to
 * scrollListener. It forwards raw offsets and top crossings to topListener, then pulls the scroll
 * back inside 0 to the maximum. It reads getChildAt(0) on every scroll, so it needs one child.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
  public boolean atEdge = false;
  public boolean wasAtEdge = false;

  public CustomScrollView(Context context) {
    super(context);
  }

  public CustomScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomScrollView(Context context, AttributeSet attrs,
                          int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl,
                                 int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);

    // At 0 with content that fits counts as an edge, and at 0 with taller content does not. The
    // exact bottom counts as an edge. For example, height 800, no padding and a 2000 child give an
    // edge at scrollY 1200.
    if (getScrollY() == 0
        && getHeight() >= getChildAt(0).getHeight()
        + getPaddingTop() + getPaddingBottom()) {
      atEdge = true;
    } else if (getScrollY() == 0) {
      atEdge = false;
    } else if (getScrollY() + getHeight() - getPaddingTop()
        - getPaddingBottom() == getChildAt(0).getHeight()) {
      atEdge = true;
    } else {
      atEdge = false;
    }

    if (null != scrollListener) {
      if (!wasAtEdge && atEdge) {
        scrollListener.onScrollReachEdge();
      } else if (wasAtEdge && !atEdge) {
        scrollListener.onScrollLeaveEdge();
      }
    }

    // Updated even when no listener is set, so a listener added later sees only later changes.
    wasAtEdge = atEdge;

    if (null != topListener) {
      topListener.onScrollChanged(this, l, t, oldl, oldt);
      // Fires only when crossing 0, not on every scroll while at the top.
      if (t == 0 && oldt != 0) {
        topListener.onScrollToTop();
      } else if (t != 0 && oldt == 0) {
        topListener.onScrollFromTop();
      }
    }

    // Clamps overscroll. In the example above, scrollY 1300 is set back to 2000 + 0 - 800 = 1200.
    if (getScrollY() < 0) {
      setScrollY(0);
    } else if (getScrollY() + getHeight() - getPaddingTop()
        - getPaddingBottom() > getChildAt(0).getHeight()) {
      setScrollY(getChildAt(0).getHeight() + getPaddingTop()
          + getPaddingBottom() - getHeight());
    }
  }

  public interface OnScrollEdgeListener {
    void onScrollLeaveEdge();

    void onScrollReachEdge();
  }

  public void setScrollListener(OnScrollEdgeListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  /**
   * Told when the content reaches its top and when it leaves it.
   */
  public interface ScrollListener {
    default void onScrollToTop() {
    }

    default void onScrollFromTop() {
    }

    default void onScrollChanged(CustomScrollView view, int l, int t, int oldl, int oldt) {
    }
  }

  public ScrollListener topListener;

  /**
   * Overloads setScrollListener. The argument type picks whether topListener or scrollListener is
   * set.
   */
  public void setScrollListener(ScrollListener listener) {
    this.topListener = listener;
  }

  public OnScrollEdgeListener scrollListener;
}
