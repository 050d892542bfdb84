/*
 * Starts a login from an activity and picks the flow by build flavor: one flavor navigates through
 * ARouter to the login chooser screen, and the others give the listener to OtherLoginHelper and
 * start its login.
 */
package com.qq.reader.pluginmodule.utils;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.ReaderLoginListener;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.pluginmodule.R;

public class PluginLoginUtils {
    public static void login(Activity activity, ReaderLoginListener readerLoginListener) {
        if (activity == null) {
            return;
        }
        // In this branch readerLoginListener is not passed on, so this call gives it no result.
        if (FlavorUtils.isCoFree()) {
            Postcard postcard = ARouter.getInstance().build("/login/choose");
            postcard.withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            postcard.navigation(activity);
        } else {
            // The listener is set before login() is called.
            OtherLoginHelper.getInstance(activity).setLoginListener(readerLoginListener);
            OtherLoginHelper.getInstance(activity).login(activity,null);
        }
    }
}
