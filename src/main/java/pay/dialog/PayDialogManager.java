/*
 * Keeps one process-wide manager that owns a reusable progress dialog and builds a one-button
 * prompt for third-party payment. showProgress creates the dialog on first use and keeps it until
 * dismissProgress drops it, so the next call after a dismissal builds a new dialog for its own
 * activity.
 */
package pay.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixlefen.paylibrary.utils.YWViewUtil;
import com.ixlefen.paylibraryunit.view.YWBaseDialog;
import com.ixlefen.paylibraryunit.view.YWProgressDialogForHw;

public class PayDialogManager {

	public static PayDialogManager instance;
	/**
	 * Creates the singleton lazily and checks again under the class lock, so concurrent first
	 * calls create only one.
	 */
	public static PayDialogManager getInstance(){
		if(instance == null){
			synchronized (PayDialogManager.class) {
				if(instance == null){
					instance = new PayDialogManager();
				}
			}
		}
		return instance;
	}
	
	public YWBaseDialog progressDialog;
	public void showProgress(Activity activity, String title, String name, YWBaseDialog.Callback callback){
		if(activity != null && !activity.isFinishing()){
			if(progressDialog == null){
				progressDialog = new YWProgressDialogForHw(activity);
			}
			// While the dialog is already showing, the new title, message and callback are
			// ignored.
			if(progressDialog.isShowing()){
				return;
			}
			// Empty text leaves whatever the reused dialog showed before.
			if(!TextUtils.isEmpty(title)){
				progressDialog.setTitleText(title);
			}
			if(!TextUtils.isEmpty(name)){
				progressDialog.setMessageText(name);
			}
			progressDialog.setCallback(callback);
			// The back key can cancel the dialog; a touch outside it cannot.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			if(activity != null && !activity.isFinishing()){
				progressDialog.show();
			}
		}
	}	
	public void dismissProgress(){
		if(progressDialog != null){
			progressDialog.dismiss();
			// Cleared so that the next showProgress builds a new dialog bound to its activity.
			progressDialog = null;
		}
	}
	
	/**
	 * 创建第三方支付弹出的系统提示框
	 */
	public Dialog createPromptDialog(Activity activity, 
			android.content.DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener dismissListener){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		Context appContext = activity.getApplicationContext();
		builder.setTitle(YWViewUtil.getString(appContext, "ywpay_prompt_dialog_title"));
		builder.setMessage(YWViewUtil.getString(appContext, "ywpay_prompt_dialog_message"));
		builder.setNeutralButton(YWViewUtil.getString(appContext, "ywpay_prompt_dialog_sure"), listener);
		AlertDialog dialog = builder.create();
		if(dialog == null){
			return null;
		}
		// This listener runs only when the dialog is cancelled, not when the neutral button closes
		// it.
		dialog.setOnCancelListener(dismissListener);
		return dialog;
	}

}
