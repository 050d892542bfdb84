/*
 * Wraps the BaseDialog built from app_update_dialog into a cancelable progress dialog with a text
 * line and a NumberProgressBar. The constructor fills in the text, and callers then move the bar
 * with setProgress, incrementProgressBy or resetProgress and display it with show(). Any cancel
 * runs cancelSeekBar, which also closes the window's open panels.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.utils.Utility;

public class QRProgressDialog extends BaseDialog {

	private RelativeLayout layout;
	private LinearLayout layout1;
	private NumberProgressBar mSeekBar;
	private TextView mTextView;
	private String LOG = "QRProgressDialog";

	private final Context mContext;

	private final int BASE = 10000;
	private final int STEP = 100;
	private double mPerPercent = -1;
	private double mRealStep = 0;
	private Handler m_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 800:
				synchronized (mSeekBar) {
					if (mPerPercent != 0) {
						mPerPercent = 0;
					}
				}
				break;
			default:
				break;

			}
		}
	};

	public QRProgressDialog(Activity context, String text) {
		super();

		mContext = context;
		// Views are looked up only when mDialog is still null after super(); otherwise mSeekBar
		// and mTextView stay unset.
		if (mDialog == null) {
			mRealStep = STEP;
			initDialog(context, null, R.layout.app_update_dialog, 0, false);
			mDialog.setCancelable(true);
			// setCancelable(true) comes first, so this listener also runs when the back key
			// cancels the dialog.
			mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					cancelSeekBar();
				}
			});
			mSeekBar = (NumberProgressBar) mDialog.findViewById(R.id.numberbar);
			mSeekBar.setFocusable(false);
			mTextView = (TextView) mDialog.findViewById(R.id.infotext);
			mTextView.setText(text);
		}
	}

	private final void refurbishText() {
	}

	private final double getShowProgress(int progress) {
		double ret = (double) progress / BASE;
		return ret;

	}

	private final int getStoreProgress(double progress) {
		int ret = (int) (progress * BASE);
		return ret;
	}

	public void incrementProgressBy(int progress) {
		// Zero and negative amounts are ignored; a positive one is added to the bar's current
		// value, e.g. 40 plus 15 gives 55.
		if (progress > 0) {
			mSeekBar.setProgress(mSeekBar.getProgress() + progress);
		}

	}

	public void setProgress(int progress) {
		mSeekBar.setProgress(progress);
	}

	@Override
	public void show() {
		mDialog.show();
	}

	public void setStep(int mStep) {
		this.mRealStep = 1000000 / mStep;
	}

	public void resetProgress() {
		mSeekBar.setProgress(0);
	}

	private boolean cancelSeekBar() {
		// cancel() is skipped when the dialog is not showing, but closeAllPanels always runs and
		// the method always returns true.
		if (mDialog.isShowing()) {
			mDialog.cancel();
		}

		mDialog.getWindow().closeAllPanels();
		return true;
	}

	private String formatPercent(double percent) {
		StringBuffer sb = new StringBuffer("0000".length());
		String percentt = String.valueOf(percent);
		String[] arr = Utility.split(percentt, ".");
		sb.append(arr[0]);
		sb.append(".");
		if (arr.length < 2) {
			sb.append("00");
		} else if (arr[1] == null) {

		} else {
			sb.append(arr[1]);
			if (arr[1].length() < 2) {
				sb.append("0");
			}
		}
		return sb.toString();
	}
}
