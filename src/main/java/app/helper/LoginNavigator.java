/*
 * Starts a login flow from an activity. In the co-free flavor it routes to the /login/choose page
 * with a slide-in transition; otherwise it hands off to OtherLoginHelper with the caller's
 * listener.
 */
package app.helper;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.ReaderLoginListener;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.pluginmodule.R;

public class LoginNavigator {

    public static void launchLogin(Activity activity, ReaderLoginListener readerLoginListener) {
        // A null activity does nothing, and the listener is never called.
        if (activity == null) {
            return;
        }
        boolean isCo = FlavorUtils.isCoFree();
        if (isCo) {
            Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/login/choose");
            postcard.withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            postcard.navigation(activity);
        } else {
            // The listener is registered before login starts so the result reaches it; the co-free
            // branch never uses the listener.
            OtherLoginHelper.getInstance(activity).setLoginListener(readerLoginListener);
            OtherLoginHelper.getInstance(activity).login(activity, null);
        }
    }
}
