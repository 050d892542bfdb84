/*
 * Begins repeated forward stepping on a long press of the dialog's right button, but only when a
 * SeekBarCallback is set. Returning true consumes the press, so the plain click handler does not
 * also fire.
 */
package app.reader.seekbar;

import android.app.Activity;
import android.view.View;

public class RightLongClickListener implements View.OnLongClickListener {
    public final SeekBarDialog dialog;
    public final Activity activity;

    public RightLongClickListener(SeekBarDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.dialog.listener != null) {
            // Stepping forward moves away from the start, so the left button is re-enabled first.
            this.dialog.leftButton.setEnabled(true);
            (new RightLongPressThread(this)).start();
            return true;
        } else {
            return false;
        }
    }
}
