package com.qq.reader.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.widget.Button;

/**
 * Common look of the system alert dialogs: the confirm button text, and button colours taken
 * from the theme's accent colour (applied after show(), when the buttons exist).
 */
public class DialogStyleUtils {

    /** Text resource of the confirm button. */
    public static int getConfirmText() {
        return android.R.string.ok;
    }

    public static void applyStyle(AlertDialog dialog) {
        if (dialog == null) {
            return;
        }
        TypedArray a = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int accent = a.getColor(0, 0);
        a.recycle();
        if (accent == 0) {
            return;
        }
        int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL};
        for (int w : which) {
            Button button = dialog.getButton(w);
            if (button != null) {
                button.setTextColor(accent);
            }
        }
    }
}
