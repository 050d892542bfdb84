/*
 * Scrolls its own content sideways to reveal the menu: the menu is laid out just past the right
 * edge, and scrollX is kept between 0 and the menu's measured width. SwipeMenuListView feeds it
 * touch events through onSwipe. The smooth methods start a Scroller that computeScroll steps frame
 * by frame, while openMenu and closeMenu jump at once. mState records the target as soon as a move
 * starts, so isOpen is already true while the row is still sliding open.
 */
package com.qq.reader.common.widget.swipelistview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * One row of a SwipeMenuListView: the adapter's view with its SwipeMenuView to the right of it.
 * Swiping left scrolls the row so the menu shows; the row snaps open when dragged past half the
 * menu's width, closed otherwise.
 */
public class SwipeMenuLayout extends FrameLayout {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_OPEN = 1;
    /**
     * Length of the open and close slides, in milliseconds, as Scroller.startScroll takes it.
     */
    private static final int ANIM_DURATION = 250;

    private final View mContentView;
    private final SwipeMenuView mMenuView;
    private final Scroller mScroller;
    private int mState = STATE_CLOSE;
    private int mDownX;
    /**
     * Scroll offset at touch-down, so a drag that starts on an already open row continues from its
     * open position instead of jumping back to 0.
     */
    private int mBaseScroll;
    private int position;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
        super(contentView.getContext());
        mContentView = contentView;
        mMenuView = menuView;
        mMenuView.setLayout(this);
        mScroller = new Scroller(getContext());
        // Full width, height taken from the content; the row is a list child, so it gets list
        // layout params.
        setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Gives the content a unique positive id when it has none (View.NO_ID is -1).
        if (mContentView.getId() < 1) {
            mContentView.setId(View.generateViewId());
        }
        // Both children sit in the frame, but onLayout overrides their positions, placing the menu
        // to the right of the content.
        addView(mContentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mMenuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return mContentView;
    }

    public SwipeMenuView getMenuView() {
        return mMenuView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        mMenuView.setPosition(position);
    }

    public boolean isOpen() {
        return mState == STATE_OPEN;
    }

    /**
     * Measured width, so it is 0 before the first measure pass and drags then clamp to no
     * movement.
     */
    private int menuWidth() {
        return mMenuView.getMeasuredWidth();
    }

    /**
     * Follows a horizontal drag of the row; returns true when the event was used.
     */
    public boolean onSwipe(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getX();
                mBaseScroll = getScrollX();
                // Stops a running snap so the finger takes over from wherever the row currently
                // is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Dragging left increases the scroll. Example: base 0, down at x 300, now at 220
                // gives 80; with a 160-wide menu it is clamped to 0..160, so a drag right from
                // closed stays at 0.
                int scroll = mBaseScroll + (mDownX - (int) event.getX());
                scroll = Math.max(0, Math.min(menuWidth(), scroll));
                scrollTo(scroll, 0);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Strictly more than half: with a 160-wide menu, releasing at 81 opens it and
                // releasing at 80 closes it.
                if (getScrollX() > menuWidth() / 2) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                return true;
            default:
                return false;
        }
    }

    public void smoothOpenMenu() {
        mState = STATE_OPEN;
        // The distance is what remains. For example, at scrollX 100 with a 160-wide menu the row
        // slides 60 more.
        mScroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0, ANIM_DURATION);
        postInvalidate();
    }

    public void smoothCloseMenu() {
        mState = STATE_CLOSE;
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, ANIM_DURATION);
        postInvalidate();
    }

    public void openMenu() {
        mState = STATE_OPEN;
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(menuWidth(), 0);
    }

    public void closeMenu() {
        mState = STATE_CLOSE;
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        // Returns false once the slide has finished, which stops the chain of redraws; while it
        // runs, each frame posts the next one.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so the content's measured height is known before the menu is sized to it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the menu is as tall as the row
        mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(mContentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The content fills the row and the menu starts at x = width, off screen until the row is
        // scrolled.
        int width = getMeasuredWidth();
        mContentView.layout(0, 0, width, mContentView.getMeasuredHeight());
        mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), mContentView.getMeasuredHeight());
    }
}
