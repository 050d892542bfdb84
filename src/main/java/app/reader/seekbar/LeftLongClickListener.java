/*
 * Begins repeated backward stepping on a long press of the dialog's left button, but only when a
 * SeekBarCallback is set. Returning true consumes the press, so the plain click handler does not
 * also fire.
 */
package app.reader.seekbar;

import android.app.Activity;
import android.view.View;

public class LeftLongClickListener implements View.OnLongClickListener {
    public final SeekBarDialog dialog;
    public final Activity activity;

    public LeftLongClickListener(SeekBarDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.dialog.listener != null) {
            // Stepping back moves away from the far end, so the right button is re-enabled first.
            this.dialog.rightButton.setEnabled(true);
            (new LeftLongPressThread(this)).start();
            return true;
        } else {
            return false;
        }
    }
}
