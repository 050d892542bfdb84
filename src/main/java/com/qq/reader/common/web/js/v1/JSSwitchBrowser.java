/*
 * Lets a web page close its hosting dialog and open a server path in the contents browser screen.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;
import android.content.Intent;

import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.web.js.core.JsBridge;

public class JSSwitchBrowser extends JsBridge.JsHandler {
    public static final String BOOK_URL = "book_url";
    public BaseDialog dialog;
    public Activity mAct;

    public JSSwitchBrowser(Activity act, BaseDialog dialog) {
        this.mAct = act;
        this.dialog = dialog;
    }

    /**
     * Does nothing without an activity. The path is appended to ServerUrl.SERVER_URL unchanged,
     * with no separator added.
     */
    public void jumpTo(String url) {
        if (this.mAct != null) {
            this.dialog.cancel();
            Intent intent = new Intent();
            intent.putExtra("com.qq.reader.WebContent", ServerUrl.SERVER_URL + url);
            intent.setClass(this.mAct, WebBrowserForContents.class);
            // If an instance of that screen is already in the task, the activities above it are
            // cleared rather than a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.mAct.startActivity(intent);
        }
    }
}
