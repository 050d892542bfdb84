/*
 * Helpers for contexts from the host: map one to the plugin context, unwrap one to its Activity,
 * and test whether that Activity is still usable.
 */
package com.ixlefen.cooperate.adsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.ixlefen.cooperate.ad.api.AdApi;

/**
 * 上下文转换工具
 */
public class ContextUtil {

    /**
     * 将宿主的上下文转换成插件上下文，插件的资源通过它读取。插件未加载时原样返回
     */
    public static Context toPluginContext(Context context) {
        // A null context returns here before the plugin client is reached.
        if (context == null) {
            return null;
        }
        return AdApi.withClient().toAdContext(context);
    }

    /**
     * 从上下文（可能是插件包装的上下文）中找出 Activity，没有时返回 null
     */
    public static Activity getActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // A context that wraps nothing and is not an Activity cannot lead to one, so the
            // search ends.
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would make the walk loop forever, so it ends here
            // with null.
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    /**
     * Activity 为空、正在结束或已销毁
     */
    public static boolean isDestroy(Activity activity) {
        // The null test comes first, so isFinishing and isDestroyed never run on null.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
