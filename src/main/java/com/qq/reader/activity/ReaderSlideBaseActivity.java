/*
 * Base activity that turns horizontal flings into onSwipeLeft or onSwipeRight calls for subclasses
 * to override; both return false here. Each touch goes first to a GestureDetector created in
 * onCreate, and a consumed gesture stops normal dispatch. startingActivity is set when this
 * activity starts another and is cleared on create and resume, so gestures are ignored while a
 * launched activity is coming up.
 */
package com.qq.reader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class ReaderSlideBaseActivity extends ReaderBaseActivity implements GestureDetector.OnGestureListener {
    public GestureDetector gestureDetector;
    public boolean startingActivity = false;

    public ReaderSlideBaseActivity() {
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An event reaches the views only when the detector does not consume it, has not been
        // created yet, or an activity is being started.
        return !this.startingActivity && this.gestureDetector != null && this.gestureDetector.onTouchEvent(ev) ? true : super.dispatchTouchEvent(ev);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.startingActivity = false;
        this.gestureDetector = new GestureDetector(this);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float x = e2.getX() - e1.getX();
        float y = e2.getY() - e1.getY();
        // only fast flings within 40 degrees of the horizontal count as a swipe
        if (!(Math.atan2((double) Math.abs(y), (double) Math.abs(x)) * 180.0D / 3.141592653589793D >= 40.0D) && !(Math.abs(velocityX) < 500.0F)) {
            if (e1.getX() > e2.getX()) {
                this.onSwipeLeft();
            } else {
                // Reached when x did not change: atan2(0, 0) is 0, so a fling with no movement
                // passes the angle check and is rejected here.
                if (!(e1.getX() < e2.getX())) {
                    return false;
                }
                this.onSwipeRight();
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean onSwipeLeft() {
        return false;
    }

    public boolean onSwipeRight() {
        return false;
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public void onLongPress(MotionEvent e) {
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public void onResume() {
        this.startingActivity = false;
        super.onResume();
    }

    /**
     * Set before delegating, so touches that arrive during the launch skip the gesture detector.
     */
    public void startActivity(Intent intent) {
        this.startingActivity = true;
        super.startActivity(intent);
    }
}
