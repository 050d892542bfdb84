/*
 * Gives a web page short toasts through AppToast and one indeterminate progress dialog held in a
 * field, which showProgress opens and cancelProgress closes.
 */
package com.qq.reader.common.web.js;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.view.AppToast;

public class JSToast extends JsBridge.JsHandler {
    private Activity activity;
    private ProgressDialog progressDialog;

    public JSToast(Activity activity) {
        this.activity = activity;
    }

    public void showToast(String text) {
        // Null or empty text shows nothing.
        if (activity != null && !TextUtils.isEmpty(text)) {
            AppToast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast() {
        if (activity != null) {
            AppToast.makeText(activity, "test", Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress(String text) {
        // Keeps one dialog at a time: a new one is made only when none exists or the last one is
        // no longer showing, so text sent while one is showing is ignored.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(activity, "", text, true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Returns true only when a showing dialog was cancelled, and false when none was showing or
     * cancel threw.
     */
    public boolean cancelProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

}
