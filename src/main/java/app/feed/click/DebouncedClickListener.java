/*
 * Drops clicks that arrive within one second of the last accepted click and passes the rest to
 * onSingleClick.
 */
package app.feed.click;

import android.view.View;

import java.util.Calendar;

/**
 * 重复点击拦截器
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * 点击最小时间间隔，时间小于该值将视为重复点击
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000L;

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strictly greater, so a click exactly 1000 ms later is dropped. Dropped
        // clicks do not update lastClickTime: after an accepted click at 5000, a click at 5800 is
        // ignored and one at 6001 is accepted.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            //屏蔽可能重复点击
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
