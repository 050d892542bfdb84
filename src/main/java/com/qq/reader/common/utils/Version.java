/*
 * Exposes app version data: fixed build-config constants, plus the version code and name that the
 * PackageManager reports for the running package. VERSION_NOW is computed during class
 * initialisation, so the application instance must already exist when Version is first used.
 * getVersionName reads the manifest name lazily, caches it in MAINFEST_VERSION_NAME, and falls
 * back to the build-config name when the lookup fails.
 */
package com.qq.reader.common.utils;

import android.content.pm.PackageManager;

import app.net.http.AppConfig;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

public class Version {
    public final static String WEB_VERSION = "6_3_5";

    public final static String cur_version = AppConfig.versionTag;

    /**
     * Read once at class load; it stays 0 if the package lookup failed.
     */
    public final static int VERSION_NOW = getVersionCode();

    /**
     * 第一版内部版本号
     */
    public final static int FIRST_INNER_VERSION = 10001;

    /**
     * 第一版内部用户帐户号
     */
    public final static int FIRST_INNER_ACCOUNT = 10008;

    /**
     * 系列版本对应的系列号
     */
    public final static String SERIES_STR = "2012-07-11 12:50:25.0";

    public final static String VERSION_NAME_NOW = AppConfig.versionName;

    public static String channel_ini = null;

    public static String MAINFEST_VERSION_NAME = null;


    public static int getVersionCode() {
        // Returned unchanged when NameNotFoundException is caught, so 0 means the lookup failed.
        int versionCode = 0;
        try {
            versionCode = BaseApplication.Companion.getINSTANCE().getPackageManager()
                    .getPackageInfo(BaseApplication.Companion.getINSTANCE().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.printErrStackTrace(Version.class.getSimpleName(), e, null, null);
        }

        return versionCode;
    }
    
    public static String getVersionName(){
        // Only a null value triggers the lookup, so after the first call the cached string is
        // returned without querying again.
        if(MAINFEST_VERSION_NAME == null){
            try {
                MAINFEST_VERSION_NAME = BaseApplication.Companion.getINSTANCE().getPackageManager().getPackageInfo(BaseApplication.Companion.getINSTANCE().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log.printErrStackTrace(Version.class.getSimpleName(), e, null, null);
                // The fallback is cached as well, so a failed lookup is not retried on later
                // calls.
                MAINFEST_VERSION_NAME = VERSION_NAME_NOW;
            }
        }
        return MAINFEST_VERSION_NAME;
    }

}
