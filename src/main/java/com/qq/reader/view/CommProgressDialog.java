/*
 * Progress dialog with a title, a loading text, a cancel button and a bottom part that can be
 * hidden. The window dims what lies behind it. It implements DialogTouchListener with handlers
 * that do nothing. Callers update the loading text through getProgressText.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qq.reader.R;

public class CommProgressDialog extends BaseDialog implements DialogTouchListener{

	private TextView mCancelButton;
	private TextView progressText;
	private View stopView;
	private TextView dialogTitleText;
	private Activity context;

	public CommProgressDialog(Activity context) {
		this.context = context;
		if (mDialog == null) {
			initDialog(context, null, R.layout.custom_progress_dialog, 1, true);
			mCancelButton = (TextView) mDialog.findViewById(R.id.comm_progress_dialog_cancel);
			mCancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Dialog.cancel also runs any OnCancelListener set on the dialog, so callers
					// can react to this button that way.
					mDialog.cancel();
				}
			});
			progressText = (TextView) mDialog
					.findViewById(R.id.custom_progress_dialog_loading_text);
			
			dialogTitleText = (TextView) mDialog
					.findViewById(R.id.comm_progress_dialog_title);
			
			stopView = mDialog.findViewById(R.id.comm_progress_dialog_bottompart);
			mDialog.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	@Override
	public boolean keyHandle(int keyCode, KeyEvent event) {
		// Always returns false, so no key press is handled here.
		return false;
	}

	@Override
	public void touchHandle(MotionEvent event) {
	}
	public void setDialogTitle(String title){
		dialogTitleText.setText(title);
	}
	/**
	 * GONE also removes the space the bottom part takes up in the layout.
	 */
	public void setStopViewVisibility(boolean isVisibility){
		if(isVisibility){
			stopView.setVisibility(View.VISIBLE);
		}else {					
			stopView.setVisibility(View.GONE);
		}	
	}
	
	
	public TextView getProgressText() {
		return progressText;
	}



}
