/*
 * Acts as a lazily created shared instance that manages one progress dialog and also builds a
 * one-button prompt dialog. showWaitDialog creates the progress dialog on first use and shows it.
 * changeWaitDialogMessage updates the text only while the dialog is showing. dismissWaitDialog
 * closes the dialog and drops it, so the next show builds a new one for the caller's activity.
 */
package com.ixlefen.paylibraryunit.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixlefen.paylibrary.utils.YWViewUtil;
import com.ixlefen.paylibraryunit.view.YWBaseDialog;
import com.ixlefen.paylibraryunit.view.YWProgressDialogForHw;

public class YWDialogUtil {

    private static YWDialogUtil dialogUtil;

    public static YWDialogUtil getInstance() {
        if (dialogUtil == null) {
            synchronized (YWDialogUtil.class) {
                if (dialogUtil == null)
                    dialogUtil = new YWDialogUtil();
            }
        }
        return dialogUtil;
    }

    /**
     * Bound to the activity it was first created with. It is reused until dismissWaitDialog nulls
     * it, so a show with a different activity before then still uses the old dialog.
     */
    private YWBaseDialog progressDialog;

    public void showWaitDialog(Activity activity, String message, String subMessage, YWBaseDialog.CancelListener cancelListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null)
            progressDialog = new YWProgressDialogForHw(activity);
        // If the dialog is already showing, the call returns without changing its title, message
        // or listener.
        if (progressDialog.isShowing())
            return;
        // An empty or null text leaves whatever the dialog already displays.
        if (!TextUtils.isEmpty(message))
            progressDialog.setCustomTitle(message);
        if (!TextUtils.isEmpty(subMessage))
            progressDialog.setCustomMessage(subMessage);
        progressDialog.setCancelListener(cancelListener);
        progressDialog.setCancelable(true);
        // The dialog can be cancelled, but a touch outside it does not cancel it.
        progressDialog.setCanceledOnTouchOutside(false);
        if (activity != null) {
            // show can throw if the activity's window is no longer usable. The exception is
            // printed and the dialog stays hidden.
            try {
                if (!activity.isFinishing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void changeWaitDialogMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.setCustomMessage(message);
    }

    public void dismissWaitDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Reads the title, message and neutral button text from string resources through the
     * application context, and returns the dialog unshown. activity must not be null.
     */
    public Dialog getPromptDialog(Activity activity, DialogInterface.OnClickListener sureOnClickListener, DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        Context applicationContext = activity.getApplicationContext();
        builder.setTitle(YWViewUtil.getString(applicationContext, "ywpay_prompt_dialog_title"));
        builder.setMessage(YWViewUtil.getString(applicationContext, "ywpay_prompt_dialog_message"));
        builder.setNeutralButton(YWViewUtil.getString(applicationContext, "ywpay_prompt_dialog_sure"), sureOnClickListener);
        AlertDialog dialog = builder.create();
        if (dialog == null) {
            return null;
        }
        dialog.setOnCancelListener(onCancelListener);
        return dialog;
    }
}
