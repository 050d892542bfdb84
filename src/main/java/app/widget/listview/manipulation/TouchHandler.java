package app.widget.listview.manipulation;

import android.view.MotionEvent;

/**
 * Receives the list's touch events (the app's copy of listviewanimations' TouchEventHandler).
 */
public interface TouchHandler {

    boolean onTouchEvent(MotionEvent event);
}
