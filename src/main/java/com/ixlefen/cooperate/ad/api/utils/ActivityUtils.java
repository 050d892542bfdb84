/*
 * Checks whether a context's activity is destroyed and applies an activity transition, reaching
 * the activity directly, by reflection, or by recursing into ContextWrapper base contexts.
 */
package com.ixlefen.cooperate.ad.api.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.tencent.mars.xlog.Log;

/**
 * Activity相关操作
 */
public class ActivityUtils {
    public static final String TAG = "AdApi_utils";

    /**
     * 判断是否销毁
     */
    public static boolean isDestroyed(Context activity) {
        if (activity == null) {
            return true;
        }

        // getMethod finds only a public isDestroyed on the runtime class; a context lacking one
        // throws into the catch below.
        try {
            return (Boolean) activity.getClass().getMethod("isDestroyed").invoke(activity);
        } catch (Exception e) {
            Log.w(TAG, "isDestroyed fail :" + e.getMessage());
            if (activity instanceof Activity) {
                return ((Activity) activity).isDestroyed();
            } else if (activity instanceof ContextWrapper) {
                return isDestroyed(((ContextWrapper) activity).getBaseContext());
            } else {
                // A context that is neither an Activity nor a wrapper is reported as destroyed, as
                // is a null base reached by the recursion above.
                return true;
            }
        }
    }

    /**
     * 调用 overridePendingTransition
     */
    public static void overridePendingTransition(Context activity, int enterAnim, int exitAnim) {
        if (activity == null) {
            return;
        }

        // Activity extends ContextWrapper, so it is tested first; contexts that are neither are
        // left untouched.
        if (activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(enterAnim, exitAnim);
        } else if (activity instanceof ContextWrapper) {
            try {
                activity.getClass().getMethod("overridePendingTransition", new Class[]{Integer.TYPE, Integer.TYPE})
                        .invoke(activity, enterAnim, exitAnim);
            } catch (Exception e) {
                Log.w(TAG, "overridePendingTransition fail :" + e.getMessage());
                // The recursion ends at a null base, an Activity, or a base that is not a wrapper.
                overridePendingTransition(((ContextWrapper) activity).getBaseContext(), enterAnim, exitAnim);
            }
        }

    }
}
