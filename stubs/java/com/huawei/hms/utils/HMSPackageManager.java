package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves.
 * Name of the installed HMS Core package: "com.huawei.hwid" (phones) or "com.huawei.hms" (other devices); when
 * neither is installed, this app's own package, whose manifest holds the stand-in's screens (e.g. the password check).
 */
public class HMSPackageManager {
    private static final String HWID = "com.huawei.hwid";
    private static final String HMS = "com.huawei.hms";
    private static volatile HMSPackageManager instance;

    private final Context context;

    private HMSPackageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HMSPackageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HMSPackageManager.class) {
                if (instance == null) {
                    instance = new HMSPackageManager(context);
                }
            }
        }
        return instance;
    }

    public String getHMSPackageName() {
        if (isInstalled(HWID)) {
            return HWID;
        }
        return isInstalled(HMS) ? HMS : context.getPackageName();
    }

    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
