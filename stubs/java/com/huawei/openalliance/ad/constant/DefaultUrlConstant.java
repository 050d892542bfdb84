package com.huawei.openalliance.ad.constant;

import android.content.Context;

// Stand-in for the Huawei PPS ads SDK default server URLs; the stand-in knows no server, so every key gives "".
public final class DefaultUrlConstant {
    private DefaultUrlConstant() {
    }

    public static String getUrl(Context context, String key) {
        return "";
    }
}
