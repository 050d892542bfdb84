/*
 * Keeps the activity it is given; choose accepts a string and does nothing with it.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import com.qq.reader.web.js.core.JsBridge;

public class JSBuyChapters extends JsBridge.JsHandler {
    public Activity mAct = null;


    public JSBuyChapters(Activity act) {
        mAct = act;
    }

    public void choose(String temp) {
    }
}
