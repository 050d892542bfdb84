/*
 * Static facade that resolves an upgrade provider with the activity and asks it for a manual
 * upgrade check. It does nothing when the lookup yields null.
 */
package com.qq.reader.service.upgrade;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class UpgradeRouterService {

    public static void checkUpgradeManual(Activity act) {
        IUpgradeRouterService service = (IUpgradeRouterService) ARouter.getInstance().build("/share/shareMoudleService").navigation(act);
        if (null != service) {
            service.checkUpgradeManual(act);
        }
    }
}
