package com.qq.reader.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.qq.reader.common.utils.Version;
import com.tencent.mars.xlog.Log;

/**
 * Version line shown on the About page: the installed package's version name.
 */
public class VersionInfo {

    private static final String TAG = "VersionInfo";

    /**
     * "V" followed by the version name of the installed package; falls back to the built-in
     * version name when the package cannot be read.
     */
    public static String getVersionText(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        if (versionName == null) {
            versionName = Version.getVersionName();
        }
        return "V" + versionName;
    }
}
