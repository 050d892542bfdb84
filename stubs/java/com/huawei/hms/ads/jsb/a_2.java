// Stand-in for the Huawei Ads SDK JS-bridge download entry (one per application context): a()
// gives the app downloader the "pps.download.*" commands ask for status and progress. The
// stand-in downloads nothing, so every app is still to download, at 0 %.
package com.huawei.hms.ads.jsb;

import android.content.Context;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.k_2;

public class a_2 {
    private static a_2 instance;
    private final AppDownloader downloader = new AppDownloader();

    /** Status and progress of an ad's app download. */
    public static class AppDownloader {
        /** download status */
        public AppStatus e(Context context, k_2 info) {
            return AppStatus.DOWNLOAD;
        }

        /** download progress, in percent */
        public int f(Context context, k_2 info) {
            return 0;
        }
    }

    private a_2() {
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public AppDownloader a() {
        return downloader;
    }
}
