/*
 * Blocks the pager's swipe handling while pagingLocked is set: both touch hooks return false
 * without calling ViewPager, so the pager neither intercepts child touches nor changes pages.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose swiping can be locked (e.g. while the bookshelf is in edit mode).
 */
public class BaseViewPager extends ViewPager {

    public boolean pagingLocked = false;

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void lockPaging() {
        pagingLocked = true;
    }

    public void unlockPaging() {
        pagingLocked = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: while locked, the ViewPager intercept logic does not run at all.
        return !pagingLocked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !pagingLocked && super.onTouchEvent(ev);
    }
}
