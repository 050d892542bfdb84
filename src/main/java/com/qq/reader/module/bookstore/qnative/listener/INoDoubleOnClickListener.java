/*
 * Applies the same 1000 ms throttle to plain view clicks. Only clicks that pass reach
 * onNoDoubleClick.
 */
package com.qq.reader.module.bookstore.qnative.listener;

import android.view.View;

import java.util.Calendar;

public abstract class INoDoubleOnClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The window counts from the last accepted click only. One listener instance shared across
        // views throttles them all together.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
