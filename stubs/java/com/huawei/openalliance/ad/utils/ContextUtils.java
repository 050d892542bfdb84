package com.huawei.openalliance.ad.utils;

import android.content.Context;

// Stand-in for the Huawei PPS ads SDK context helper.
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context getAppContext(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
