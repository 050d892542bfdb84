/*
 * Resolves a provider by route, casts it to UpgradeService and calls checkUpgradeManual with the
 * activity, doing nothing when none is found.
 */
package app.upgrade.service;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class UpgradeHelper2 {
    public static void checkUpgradeManual(Activity activity) {
        UpgradeService upgradeService = (UpgradeService) ARouter.getInstance().build("/share/shareMoudleService").navigation(activity);
        if (upgradeService != null) {
            upgradeService.checkUpgradeManual(activity);
        }
    }
}
