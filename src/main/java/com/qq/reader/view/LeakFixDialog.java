package com.qq.reader.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import android.app.Dialog;

/**
 * Dialog that lets go of what it holds once it has been dismissed: after the dismiss listener has
 * run, release() drops the cancel and show listeners (kept in Messages that may outlive the
 * activity). Subclasses override release() to stop their own animations.
 */
public class LeakFixDialog extends Dialog {

    public LeakFixDialog(@NonNull Context context) {
        super(context);
        setOnDismissListener(null);
    }

    public LeakFixDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setOnDismissListener(null);
    }

    @Override
    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
                release();
            }
        });
    }

    /** Drops the listeners kept by the dialog. */
    public void release() {
        setOnCancelListener(null);
        setOnShowListener(null);
    }
}
