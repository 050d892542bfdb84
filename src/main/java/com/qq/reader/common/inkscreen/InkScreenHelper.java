/*
 * Offers reading on the ink screen through a one-time dialog, stores the answer in InkScreenConfig
 * and applies it right away through InkScreenManager. The one shared instance keeps the visible
 * dialog, so a second call does not stack another prompt.
 */
package com.qq.reader.common.inkscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The one-time prompt that offers reading on the ink screen.
 */
public class InkScreenHelper {
    private static final InkScreenHelper INSTANCE = new InkScreenHelper();

    private AlertDialog dialog;

    public interface IInkScreenDialogCallback {
        /**
         * Called when the prompt was answered, whichever button.
         */
        void onClick();
    }

    public static InkScreenHelper getInstance() {
        return INSTANCE;
    }

    /**
     * True on devices with an ink screen until the prompt was shown once.
     */
    public boolean isNeedShowDialog() {
        return InkScreenManager.getInstance().isSupported() && !InkScreenConfig.isPromptShown();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void showPromptDialog(Activity activity, final IInkScreenDialogCallback callback) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        // The shown flag is saved before the dialog appears, so isNeedShowDialog turns false even
        // if the user dismisses it without pressing a button.
        InkScreenConfig.setPromptShown(true);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Any button other than positive, here the negative one, counts as declining: the
                // choice is saved as disabled and the screen is closed.
                boolean enable = which == DialogInterface.BUTTON_POSITIVE;
                InkScreenConfig.setInkScreenEnabled(enable);
                if (enable) {
                    InkScreenManager.getInstance().open();
                } else {
                    InkScreenManager.getInstance().onlyClose();
                }
                d.dismiss();
                if (callback != null) {
                    callback.onClick();
                }
            }
        };
        dialog = new AlertDialog.Builder(activity)
                .setTitle("墨水屏阅读")
                .setMessage("是否在墨水屏上阅读？可在设置中随时更改。")
                .setPositiveButton("开启", listener)
                .setNegativeButton("暂不", listener)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Clearing the field on dismiss makes isShowing report false afterwards and lets a
                // later call build a fresh dialog.
                dialog = null;
            }
        });
        dialog.show();
    }
}
