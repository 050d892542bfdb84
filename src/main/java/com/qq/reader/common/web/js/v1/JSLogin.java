/*
 * Bridges the page to the host's login. login hands the stored next task to the activity before
 * starting its login, so setNextLoginTask must come first for a task to run; isLogin answers "1"
 * or "0".
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.web.js.core.JsBridge;

/**
 * "readerlogin": starts the login flow of the hosting ReaderBaseActivity and runs the next task
 * once it ends.
 */
public class JSLogin extends JsBridge.JsHandler {
    public Activity mAct;
    public ILoginNextTask mNextTask;

    public JSLogin(Activity act) {
        mAct = act;
    }

    public void setNextLoginTask(ILoginNextTask task) {
        mNextTask = task;
    }

    public void login() {
        // Any other kind of host activity makes login do nothing.
        if (!(mAct instanceof ReaderBaseActivity)) {
            return;
        }
        ReaderBaseActivity activity = (ReaderBaseActivity) mAct;
        activity.setLoginNextTask(mNextTask);
        activity.startLogin();
    }

    public void toLogin() {
        login();
    }

    public String isLogin() {
        return BaseLoginManager.Companion.isLogin() ? "1" : "0";
    }
}
