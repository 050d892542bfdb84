/*
 * Lets a web page close the host dialog and open a relative path in WebBrowserForContents, with
 * AppConfig.WEB_CONTENT_BASE_URL put in front of it.
 */
package com.qq.reader.common.web.js;

import android.app.Activity;
import android.content.Intent;

import com.qq.reader.config.AppConfig;
import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.common.monitor.ActionMonitor;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.view.BaseDialog;

public class JSSwitchBrowser extends JsBridge.JsHandler {
    private Activity activity;
    private BaseDialog dialog;

    public JSSwitchBrowser(Activity activity, BaseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Does nothing without an activity, otherwise records a monitor event first. For example, url
     * "a/b" opens the base URL followed by "a/b". FLAG_ACTIVITY_CLEAR_TOP brings a running
     * instance of the browser forward and clears the activities above it in the task.
     */
    public void jumpTo(String url) {
        if (activity != null) {
            dialog.dismiss();
            ActionMonitor.record(19, 1);
            Intent intent = new Intent();
            intent.putExtra("com.qq.reader.WebContent", AppConfig.WEB_CONTENT_BASE_URL + url);
            intent.setClass(activity, WebBrowserForContents.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

}
