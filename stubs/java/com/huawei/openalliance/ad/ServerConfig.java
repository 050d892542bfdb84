package com.huawei.openalliance.ad;

import android.content.Context;

/**
 * Stand-in for the HMS ads SDK's server address configuration, which the HMS core hands out. Without HMS there is no
 * configured address: every key answers "", and callers fall back to their built-in address.
 */
public class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    public static ServerConfig getInstance(Context context) {
        return INSTANCE;
    }

    public String getServerUrl(Context context, String key) {
        return "";
    }
}
