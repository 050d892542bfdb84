/*
 * Lets a page start the app's manual upgrade check on its hosting activity; without an activity
 * the call does nothing.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import com.qq.reader.common.upgrade.UpgradeHelper;
import com.qq.reader.web.js.core.JsBridge;

/**
 * "JSUpdate": starts the manual upgrade check.
 */
public class JSUpdate extends JsBridge.JsHandler {
    public Activity mAct;

    public JSUpdate(Activity act) {
        mAct = act;
    }

    public void update() {
        if (mAct != null) {
            UpgradeHelper.getInstance().checkUpgradeManual(mAct);
        }
    }
}
