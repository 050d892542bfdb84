package com.qq.reader.module.readpage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Makes the bare alert dialog a screen fills in for one of its dialog ids (message, title,
 * buttons are set by the screen).
 */
public class DialogFactory {

    private DialogFactory() {
    }

    public static Dialog createDialog(Activity activity, int id) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
