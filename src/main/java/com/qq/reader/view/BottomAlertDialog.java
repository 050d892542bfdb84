/*
 * Bottom dialog with a message and two buttons. The constructor builds it from the
 * bottomalertdialog layout and sends left and right taps to the BottomAlertDialogListener it is
 * given. The buttons do not close the dialog themselves, so the listener has to. The three setters
 * change the message and the button labels.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.R;

public class BottomAlertDialog extends BaseDialog {

	private TextView mInfoView;
	private TextView mLeftView;
	private TextView mRightView;
	
	private BottomAlertDialogListener mListener;
	
	
	public BottomAlertDialog(Activity activity, BottomAlertDialogListener listener) {
		mListener = listener;
		// Views and click handlers are set up only when the base class has not already created
		// mDialog.
		if (mDialog == null) {
			initDialog(activity, null, R.layout.bottomalertdialog, 1, true);
			mInfoView = (TextView)mDialog.findViewById(R.id.bottom_alert_dialog_view_info);

			mLeftView = (TextView)mDialog.findViewById(R.id.bottom_alert_dialog_view_left);
			mLeftView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The listener is called without a null check, so the constructor must receive
					// a non-null one.
					mListener.onLeftClick();
				}
			});
			
			mRightView = (TextView)mDialog.findViewById(R.id.bottom_alert_dialog_view_right);
			mRightView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mListener.onRightClick();
				}
			});
		}	
	}
	
	public void setInfo(String info) {
		mInfoView.setText(info);
	}
	
	public void setLeftViewText(String info) {
		mLeftView.setText(info);
	}
	
	public void setRightViewText(String info) {
		mRightView.setText(info);
	}
	
	
	/**
	 * Called once for each tap on the matching button, while the dialog stays open.
	 */
	public interface BottomAlertDialogListener {
		
		public void onLeftClick();
		
		public void onRightClick();
	}

}
