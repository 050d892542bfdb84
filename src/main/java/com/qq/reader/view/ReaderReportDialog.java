/*
 * Wraps a caller-supplied layout in a dialog and adds one window flag.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.view.View;

public class ReaderReportDialog extends BaseDialog{
	public ReaderReportDialog(View layout, Activity activity) {
		initDialog(activity, layout, 0,1, true);
		mDialog.getWindow().addFlags(2);
	}	
}
