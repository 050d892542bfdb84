package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import app.jump.JumpUtils;

import com.qq.reader.web.js.core.JsBridge;

/**
 * "JSGoToWeb": opens an address in a new in-app page (a qurl goes to its native page).
 */
public class JSGoToWeb extends JsBridge.JsHandler {
    public Activity mAct;

    public JSGoToWeb(Activity act) {
        mAct = act;
    }

    public void goToWeb(String url) {
        if (mAct == null || url == null) {
            return;
        }
        JumpUtils.jump(mAct, url);
    }
}
