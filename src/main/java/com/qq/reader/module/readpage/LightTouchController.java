/*
 * Never consumes touch events: every event, ACTION_DOWN included, reaches a return of false.
 */
package com.qq.reader.module.readpage;

import android.view.MotionEvent;

public class LightTouchController {
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
        }

        return false;
    }
}
