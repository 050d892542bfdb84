/*
 * Contract for receiving forwarded touch events and key events; key handling returns a boolean to
 * the caller.
 */
package app.reader.dialog2;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface InputListener
{
    public void handleTouch(MotionEvent event);
    public boolean handleKey(int keyCode,KeyEvent event);
}
