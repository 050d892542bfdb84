/*
 * Ignores touch input in the pager itself: both handlers return false, so swipes never reach the
 * paging logic while touches still pass to child views.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that ignores swipes; pages change only through setCurrentItem.
 */
public class UnTouchViewPager extends ViewPager {

    public UnTouchViewPager(Context context) {
        super(context);
    }

    public UnTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
