package com.huawei.openalliance.ad.beans.metadata;

import android.content.Context;
import android.content.pm.PackageInfo;

// Stand-in for the Huawei PPS ads SDK app bean: one installed package named in the config's app list.
public class App {
    private String packageName;
    private String version;

    public App(Context context, String packageName) {
        if (context == null || packageName == null) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName.trim(), 0);
            this.packageName = info.packageName;
            this.version = info.versionName;
        } catch (Exception e) {
            this.packageName = null;
        }
    }

    public String getPackageName() { return packageName; }
    public String getVersion() { return version; }

    @Override
    public boolean equals(Object o) {
        return o instanceof App && packageName != null && packageName.equals(((App) o).packageName);
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
