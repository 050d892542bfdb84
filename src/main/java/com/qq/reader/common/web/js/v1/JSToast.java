/*
 * Gives a web page short toasts and one progress dialog; showProgress creates the dialog on first
 * use and keeps it in mProgressDlg, which cancelProgress later checks and cancels.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;
import android.widget.Toast;

import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.view.ReaderProgressDialog;
import com.qq.reader.web.js.core.JsBridge;

public class JSToast extends JsBridge.JsHandler {
    public Activity mAct;
    public ReaderProgressDialog mProgressDlg;

    public JSToast(Activity act) {
        this.mAct = act;
    }

    /**
     * Returns true only when a showing dialog was cancelled; no dialog, a hidden one or any
     * exception gives false.
     */
    public boolean cancelProgress() {
        try {
            if (this.mProgressDlg == null || !this.mProgressDlg.isShowing()) {
                return false;
            }
            this.mProgressDlg.cancel();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void showProgress(String msg) {
        // The message is set only when the dialog is created, so later calls reuse the dialog with
        // its first message.
        if (this.mProgressDlg == null) {
            this.mProgressDlg = new ReaderProgressDialog(this.mAct);
            this.mProgressDlg.updateMessage(msg);
            this.mProgressDlg.setCanceledOnTouchOutside(false);
        }
        if (!this.mProgressDlg.isShowing()) {
            this.mProgressDlg.show();
        }
    }

    public void showToast(String text) {
        ReaderToast.makeText(this.mAct, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast() {
        ReaderToast.makeText(this.mAct, "test", Toast.LENGTH_SHORT).show();
    }
}
