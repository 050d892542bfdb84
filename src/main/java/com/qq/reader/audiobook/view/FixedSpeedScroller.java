/*
 * Scroller whose two startScroll overloads both use the duration field and ignore any length the
 * caller passes. Changing duration affects only scrolls started afterwards.
 */
package com.qq.reader.audiobook.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 使用固定滑动时长的Scroller
 */
public class FixedSpeedScroller extends Scroller {

    //默认的滑动时长 ms
    public int duration = 1000;

    public FixedSpeedScroller(Context context) {
        super(context);
    }


    /**
     * The interpolator shapes progress within the fixed length but does not change the length.
     */
    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * 忽略传入的时长，使用固定的滑动时长
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        //把时长换掉我们定的
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Also uses the field, so both overloads scroll for 1000 ms unless duration has been
        // changed.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
