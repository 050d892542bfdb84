/*
 * Callbacks for the down, move and up-or-cancel phases of a touch gesture.
 */
package app.feed.card;

import android.view.MotionEvent;

public interface TouchEventListener {

    void onDown(MotionEvent event);

    void onMove(MotionEvent event);

    void onUpOrCancel(MotionEvent event);
}
