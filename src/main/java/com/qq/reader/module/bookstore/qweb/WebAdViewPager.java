package com.qq.reader.module.bookstore.qweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of tab pages that may hold web pages with their own horizontal scrolling (banners, ad
 * carousels). While the intercept callback says no, horizontal drags stay with the page content;
 * horizontal scrolling can also be switched off altogether.
 */
public class WebAdViewPager extends ViewPager {

    private boolean mCanHorizontalScroll = true;
    private InterceptCallback mInterceptCallback;

    public WebAdViewPager(Context context) {
        super(context);
    }

    public WebAdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Prepares the pager for use: swiping on, pages kept by the adapter re-laid out.
     */
    public void initPager() {
        mCanHorizontalScroll = true;
        requestLayout();
    }

    public void setCanHorizontalScroll(boolean canHorizontalScroll) {
        mCanHorizontalScroll = canHorizontalScroll;
    }

    public void setShouldIntercept(InterceptCallback callback) {
        mInterceptCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanHorizontalScroll) {
            return false;
        }
        if (mInterceptCallback != null && !mInterceptCallback.shouldIntercept()) {
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                mInterceptCallback.enableIntercept();
            }
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanHorizontalScroll) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Asked on every touch whether the pager may take the gesture.
     */
    public interface InterceptCallback {
        boolean shouldIntercept();

        void enableIntercept();
    }
}
