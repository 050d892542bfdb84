/*
 * Opens the native book detail page for a book id from the page, by calling JumpActivityUtilForApp
 * with the stored activity.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.web.js.core.JsBridge;

/**
 * "JSDetail": opens the native detail page of a book.
 */
public class JSDetail extends JsBridge.JsHandler {
    public Activity mAct;

    public JSDetail(Activity act) {
        mAct = act;
    }

    public void detail(String bid) {
        JumpActivityUtilForApp.goBookDetailByStartActivity(mAct, bid, null, null, null);
    }

    /**
     * The page's statistics parameters are passed through; the one-argument form passes null
     * instead.
     */
    public void detail(String bid, String statParams) {
        JumpActivityUtilForApp.goBookDetailByStartActivity(mAct, bid, statParams, null, null);
    }
}
