package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import com.qq.reader.web.js.core.JsBridge;

/**
 * Bridge handler holding the activity passed in at construction.
 */
public class JSSearch extends JsBridge.JsHandler {
    public Activity mAct;

    public JSSearch(Activity act) {
        this.mAct = act;
    }

    public void doSearch(String jsonStr) {
    }
}
