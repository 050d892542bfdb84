/*
 * Wraps a cancelable dialog holding a NumberProgressBar and a message line, built through
 * BaseDialog.initDialog in the constructor. Callers show it, push integer progress through
 * setProgress and close it with closeDialog, which cancelling also reaches.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.view.NumberProgressBar;

public class NumberProgressDialog extends BaseDialog {
    public double progress = -1;
    public TextView messageView;
    public NumberProgressBar progressBar;

    public NumberProgressDialog(Activity activity, String message) {
        super();

        // Message 800 resets the progress field to 0 while holding the lock on progressBar.
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 800:
                        synchronized (progressBar) {
                            if (progress != 0) {
                                progress = 0;
                            }
                        }
                        break;
                }
            }
        };

        // The dialog is built only if BaseDialog has none yet; otherwise progressBar and
        // messageView stay null.
        if (mDialog == null) {
            super.initDialog(activity, null, R.layout.download_number_progress_dialog, 0, false);
            mDialog.setCancelable(true);
            // Trace: closeDialog cancels a showing dialog, the cancel reaches this listener, and
            // the second closeDialog sees the dialog hidden, closes panels and returns.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    closeDialog();
                }
            });
            progressBar = (NumberProgressBar) mDialog.findViewById(R.id.numberProgressDialog);
            progressBar.setFocusable(false);
            messageView = (TextView) mDialog.findViewById(R.id.tv_tips);
            messageView.setText(message);
        }
    }

    @Override
    public void show() {
        mDialog.show();
    }

    /**
     * Updates the bar directly; the progress field is not changed.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public final boolean closeDialog() {
        if (mDialog.isShowing()) {
            mDialog.cancel();
        }
        mDialog.getWindow().closeAllPanels();
        return true;
    }
}
