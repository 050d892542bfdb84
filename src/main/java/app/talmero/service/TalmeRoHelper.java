/*
 * Asks the provider at "/talmero/talmeroMoudleService" whether its engine is available.
 */
package app.talmero.service;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class TalmeRoHelper {
    public static boolean isEngineAvailable(Activity activity) {
        TalmeRoService engineService = (TalmeRoService) ARouter.getInstance().build("/talmero/talmeroMoudleService").navigation(activity);
        if (engineService != null) {
            return engineService.isEngineAvailable();
        }

        // A missing provider reports true, whereas the login and share helpers fall back to false.
        return true;
    }
}
