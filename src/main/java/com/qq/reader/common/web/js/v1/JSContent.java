/*
 * Page-side handler whose dialog-close and monthly calls go to the callback given to
 * setDialogCloseCallBack, with the page's JSON passed unchanged. Without a callback they do
 * nothing. finish() closes the hosting activity.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import com.qq.reader.web.js.core.JsBridge;

/**
 * "JSContent": lets the page close the dialog it lives in, report a monthly opening, and finish
 * the hosting activity.
 */
public class JSContent extends JsBridge.JsHandler {
    public Activity mAct;
    /**
     * Null until setDialogCloseCallBack is called. It receives both kinds of call, not only dialog
     * closing.
     */
    public JsContentCallBack mCallBack;

    public interface JsContentCallBack {
        void onDialogClose(String json);

        void onOpenMonthly(String json);
    }

    public JSContent(Activity act) {
        mAct = act;
    }

    public void setDialogCloseCallBack(JsContentCallBack callBack) {
        mCallBack = callBack;
    }

    public void closeDialog(String json) {
        if (mCallBack != null) {
            mCallBack.onDialogClose(json);
        }
    }

    public void openMonthly(String json) {
        if (mCallBack != null) {
            mCallBack.onOpenMonthly(json);
        }
    }

    public void finish() {
        // The isFinishing check keeps a repeated call from the page from finishing the activity
        // again.
        if (mAct != null && !mAct.isFinishing()) {
            mAct.finish();
        }
    }
}
