package com.huawei.openalliance.ad.download.app;

import android.content.Context;

// Stand-in for the Huawei PPS ads SDK app download helper; reports nothing here.
public final class AppDownloadUtils {
    private AppDownloadUtils() {
    }

    /** Called after an ad's installed app was opened with the given launch info. */
    public static void onAppOpened(Context context, String appLaunchInfo) {
    }
}
