/*
 * Parses the page's JSON into an alert dialog on the hosting activity. When a button is pressed,
 * it sends the answer back as a call of the named page function, through the listener that the
 * bridge passes to call. The listener is stored only inside call, so answer does nothing until the
 * bridge has invoked call at least once.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;
import android.app.AlertDialog;

import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * "JSDialog": shows an alert built from JSON {title, msg, ok, cancel}; a button press calls the
 * page's callback with "1" (ok) or "0" (cancel).
 */
public class JSDialog extends JsBridge.JsHandler {
    public Activity mAct;
    public JsBridge.JsBridgeListener mListener;

    public JSDialog(Activity act) {
        mAct = act;
    }

    @Override
    public void call(android.content.Context context, String methodName, java.util.List<String> args, JsBridge.JsBridgeListener listener) {
        mListener = listener;
        super.call(context, methodName, args, listener);
    }

    public void show(String json, final String callback) {
        // A missing or finishing activity cannot host a dialog, so the request is dropped and no
        // callback is sent.
        if (mAct == null || mAct.isFinishing()) {
            return;
        }
        try {
            JSONObject dialogJson = new JSONObject(json);
            AlertDialog.Builder builder = new AlertDialog.Builder(mAct)
                    .setTitle(dialogJson.optString("title"))
                    .setMessage(dialogJson.optString("msg"));
            String ok = dialogJson.optString("ok");
            String cancel = dialogJson.optString("cancel");
            // A button is added only for a non-empty label; optString gives an empty string for a
            // missing key, so with neither label the dialog has no buttons and sends no answer.
            if (ok.length() > 0) {
                builder.setPositiveButton(ok, (dialog, which) -> answer(callback, "1"));
            }
            if (cancel.length() > 0) {
                builder.setNegativeButton(cancel, (dialog, which) -> answer(callback, "0"));
            }
            builder.show();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    public void answer(String callback, String value) {
        if (mListener != null && callback != null && callback.length() > 0) {
            // Example: callback "onDlg" with value "1" sends the script onDlg('1').
            mListener.onCustomCallback(callback + "('" + value + "')");
        }
    }
}
