/*
 * Extends the platform ProgressDialog with two methods that both just replace the shown message
 * through setMessage.
 */
package com.qq.reader.view;

import android.app.ProgressDialog;
import android.content.Context;

public class ReaderProgressDialog extends ProgressDialog {
	public ReaderProgressDialog(Context context) {
		super(context);
	}
	
	public void updateMessage(String message) {
		setMessage(message);
	}

	public void setMSG(String message) {
		setMessage(message);
	}
}
