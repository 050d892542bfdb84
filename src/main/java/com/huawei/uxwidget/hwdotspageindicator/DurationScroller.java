/*
 * Scroller that uses one configurable duration (600 ms by default) for every scroll, so a
 * ViewPager given this scroller animates page changes at a fixed speed whatever duration the pager
 * requests.
 */
package com.huawei.uxwidget.hwdotspageindicator;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    public int duration = 600;
    /**
     * Affects only scrolls started after this call.
     */
    public void setDuration(int time) {
        duration = time;
    }

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    // the requested duration is ignored, the configured one is always used
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
