package com.huawei.openalliance.ad;

import android.content.Context;

// Stand-in for the Huawei PPS ads SDK URL key table: a URL key is "<base key>/<suffix>"; keys without
// a slash have themselves as base key and no suffix.
public final class UrlConfigHelper {
    private static UrlConfigHelper instance;

    private UrlConfigHelper() {
    }

    public static synchronized UrlConfigHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UrlConfigHelper();
        }
        return instance;
    }

    public String getBaseUrlKey(String key) {
        if (key == null) {
            return null;
        }
        int slash = key.indexOf('/');
        return slash < 0 ? key : key.substring(0, slash);
    }

    public String getUrlSuffix(String key) {
        if (key == null) {
            return null;
        }
        int slash = key.indexOf('/');
        return slash < 0 ? null : key.substring(slash);
    }
}
