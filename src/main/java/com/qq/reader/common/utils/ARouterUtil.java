/*
 * Thin wrappers over ARouter: each builds a route from a path string and navigates, either to
 * fetch a service object or to open a page from an activity, optionally attaching a Bundle of
 * extras or a request code so the result returns to that activity.
 */
package com.qq.reader.common.utils;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import app.adv.service.AdvManager;

public class ARouterUtil {
    /**
     * The cast throws ClassCastException if the route yields something other than an AdvManager.
     */
    public static AdvManager getAdvService() {
        return (AdvManager) ARouter.getInstance().build("/adv/service/manager").navigation();
    }

    public static Object getService(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    public static Object goNext(Activity activity, String path) {
        return ARouter.getInstance().build(path).navigation(activity);
    }

    public static void goNextForResult(Activity activity, int requestCode, String path) {
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }

    public static Object goNext(Activity activity, String path, Bundle bundle) {
        return ARouter.getInstance().build(path).with(bundle).navigation(activity);
    }

    public static void goNextForResult(Activity activity, int requestCode, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }
}
