/*
 * Gives platform alert dialogs a shared look. getPositiveButtonText reads the framework's own OK
 * label, and applyStyle recolours the positive and negative buttons with one app colour.
 * applyStyle has effect only once the dialog is shown, and the neutral button is left untouched.
 */
package com.qq.reader.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Button;

import com.qq.reader.baseui.R;
import com.qq.reader.core.BaseApplication;

/**
 * Common look of platform alert dialogs.
 */
public class DialogUtils {

    public static CharSequence getPositiveButtonText() {
        // Resources.getSystem() resolves only framework resources, so the label comes from the
        // platform, not from the app's strings.
        return Resources.getSystem().getText(android.R.string.ok);
    }

    /**
     * Colours the buttons; call after show(), before which the buttons do not exist.
     */
    public static void applyStyle(AlertDialog dialog) {
        if (dialog == null) {
            return;
        }
        // The colour is read from the application's resources rather than the dialog's context, so
        // the dialog's theme does not change it.
        int color = BaseApplication.getInstance().getResources().getColor(R.color.color_C201);
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setTextColor(color);
        }
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setTextColor(color);
        }
    }
}
