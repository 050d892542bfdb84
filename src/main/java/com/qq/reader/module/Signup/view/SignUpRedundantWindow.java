/*
 * Builds a one-button alert from fixed icon, title and message resources; its confirm handler
 * calls getCurrentSignDay on the info held by the SignupCache singleton and discards the result,
 * and show() displays the dialog.
 */
package com.qq.reader.module.Signup.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.qq.reader.R;
import com.qq.reader.module.Signup.SignupCache;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;

public class SignUpRedundantWindow {

	IAlertDialog mydialog;

	public SignUpRedundantWindow(final Activity activity) {
		mydialog = new ReaderAlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.bookshelf_activity_sign_success)
				.setMessage(R.string.bookshelf_activity_reward_once)
				.setPositiveButton(R.string.dialog_change_ok, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						SignupCache.getInstance().getmInfo().getCurrentSignDay();
					}
				}).create();
	}

	public void show() {
		mydialog.show();
	}

}
