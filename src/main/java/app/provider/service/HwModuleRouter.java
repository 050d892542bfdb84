/*
 * Static helpers that look up the HwModuleService provider at the /app/appMoudleServiceForHw route
 * through ARouter and forward each call to it. A failed lookup makes any helper a silent no-op,
 * and none of them return a value. Init, prepare and release are independent calls here with no
 * pairing or ordering logic, so any order they need is left to the caller and the service.
 */
package app.provider.service;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class HwModuleRouter {

    /**
     * The activity serves only the route lookup, because initHwService takes no arguments.
     */
    public static void initHwService(Activity activity) {
        HwModuleService service = (HwModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleServiceForHw")
                .navigation(activity);
        if (service != null) {
            service.initHwService();
        }
    }

    /**
     * The activity again serves only the lookup, because releaseHwService takes no arguments.
     */
    public static void releaseHwService(Activity activity) {
        HwModuleService service = (HwModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleServiceForHw")
                .navigation(activity);
        if (service != null) {
            service.releaseHwService();
        }
    }

    public static void showHwMessage(Activity activity, String message) {
        HwModuleService service = (HwModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleServiceForHw")
                .navigation(activity);
        if (service != null) {
            service.showHwMessage(activity, message);
        }
    }

    /**
     * deviceType is forwarded into the service's pageType parameter. Only the name differs between
     * the two signatures.
     */
    public static void showHwPage(Activity activity, int deviceType, int pageId, ActionCallback callback) {
        HwModuleService service = (HwModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleServiceForHw")
                .navigation(activity);
        if (service != null) {
            service.showHwPage(activity, deviceType, pageId, callback);
        }
    }

    /**
     * Uses an early return instead of a guarded block but behaves like the others: when no
     * provider is found, neither the callback nor the action runs.
     */
    public static void runWithCallback(Activity activity, ActionCallback callback, Runnable action) {
        final HwModuleService hwService = (HwModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleServiceForHw")
                .navigation(activity);
        if (null == hwService) {
            return;
        }
        hwService.runWithCallback(activity, callback, action);
    }

    public static void prepareHw(Activity activity) {
        HwModuleService service = (HwModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleServiceForHw")
                .navigation(activity);
        if (service != null) {
            service.prepareHw(activity);
        }
    }

    /**
     * Forwards the activity as well, so the service receives both the activity and the flag.
     */
    public static void setHwEnabled(Activity activity, boolean hwEnabled) {
        HwModuleService service = (HwModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleServiceForHw")
                .navigation(activity);
        if (service != null) {
            service.setHwEnabled(activity, hwEnabled);
        }
    }
}
