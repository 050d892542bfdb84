/*
 * Holds one shared wait dialog behind a lazily created singleton and builds a one-button prompt
 * dialog. showWaitDialog creates the wait dialog on first use, then configures and shows it only
 * if it is not already showing. changeWaitDialogMessage updates the text only while the dialog is
 * visible. dismissWaitDialog dismisses and drops the dialog, so the next show builds a fresh one
 * for the activity it is given.
 */
package com.ixlefen.hw.paylibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixlefen.hw.paylibrary.view.YWBaseDialog;
import com.ixlefen.hw.paylibrary.view.YWProgressDialogForHw;
import com.ixlefen.paylibrary.utils.YWViewUtil;

/**
 * 弹出对话框工具类
 */

public class YWDialogUtil {
	
	/**
	 * Created on the first getInstance call. The null check is repeated inside the class lock so a
	 * thread that waited does not build a second instance.
	 */
	private static YWDialogUtil dialogUtil = null;
	private YWBaseDialog progressDialog;
	
	public static YWDialogUtil getInstance() {
		if (dialogUtil == null) {
			synchronized (YWDialogUtil.class) {
				if (dialogUtil == null) {
					dialogUtil = new YWDialogUtil();
				}
			}
		}
		return dialogUtil;
	}
	
    public void showWaitDialog(Activity context, String title, String message, YWBaseDialog.CancelListener cancelListener) {
        if (context != null && !context.isFinishing()) {
        	// The dialog is bound to the activity passed on the first call after a dismiss; later
        	// calls with another activity reuse it.
        	if (progressDialog == null) {
        		progressDialog = new YWProgressDialogForHw(context);
        	}
			// A dialog already showing is left untouched, so a second call's title, message and
			// listener are ignored. An empty title or message keeps the previous text.
			if (!progressDialog.isShowing()) {
				if (!TextUtils.isEmpty(title)) {
					progressDialog.setCustomTitle(title);
				}
				if (!TextUtils.isEmpty(message)) {
					progressDialog.setCustomMessage(message);
				}
				progressDialog.setCancelListener(cancelListener);
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
			}
        }
    }

    public void changeWaitDialogMessage(String message){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.setCustomMessage(message);
        }
    }
    
	public void dismissWaitDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Dropping the reference makes the next showWaitDialog create a new dialog.
			progressDialog = null;
		}
	}
	
    public Dialog getPromptDialog(Activity context, DialogInterface.OnClickListener okListener, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final Context applicationContext = context.getApplicationContext();
        builder.setTitle(YWViewUtil.getString(applicationContext, "ywpay_prompt_dialog_title"));
        builder.setMessage(YWViewUtil.getString(applicationContext, "ywpay_prompt_dialog_message"));
        builder.setNeutralButton(YWViewUtil.getString(applicationContext, "ywpay_prompt_dialog_sure"), okListener);
        AlertDialog dialog = builder.create();
        if (dialog == null) {
            return null;
        } else {
        	// Cancelling the dialog, such as by the back key, calls cancelListener, while the
        	// single neutral button calls okListener.
        	dialog.setOnCancelListener(cancelListener);
            return dialog;
        }
    }
    
}
