/*
 * Lets an item click through only when more than 1000 ms have passed since the last accepted
 * click. Clicks inside that window are dropped and go no further.
 */
package com.qq.reader.module.bookstore.qnative.listener;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

public abstract class INoDoubleClickItemListener implements AdapterView.OnItemClickListener {


    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // lastClickTime starts at 0, so the first click always passes. With an accepted click at
        // t, another at t+800 is dropped and one at t+1200 passes. A dropped click does not reset
        // the timer, and one exactly 1000 ms later is also dropped.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(adapterView, view, position, id);
        }
    }

    public abstract void onNoDoubleClick(AdapterView<?> adapterView, View view, int position, long id);
}
