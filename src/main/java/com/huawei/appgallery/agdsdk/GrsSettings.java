/*
 * Process-wide holder for two persisted strings, the GRS app name and the hc value. Each getter
 * re-reads its value from DataKeeperPreference and caches it in a field. Each setter turns null
 * into an empty string and writes only when the value differs from the stored one.
 */
package com.huawei.appgallery.agdsdk;

import android.content.Context;

public class GrsSettings {
    public static final Object lock = new Object();
    public static GrsSettings instance;
    public String grsAppName;
    public String hcValue;

    public static GrsSettings getInstance() {
        // The lock makes concurrent first calls share one instance.
        synchronized (lock) {
            if (instance == null) {
                instance = new GrsSettings();
            }
            return instance;
        }
    }

    public GrsSettings() {
        grsAppName = "";
        hcValue = "";
    }

    public String getGrsAppName(Context context) {
        this.grsAppName = new DataKeeperPreference(context).getString("grs_app_name", "");
        return this.grsAppName;
    }

    public void setGrsAppName(Context context, String str) {
        if (str == null) {
            str = "";
        }
        // Null is stored as ""; a value equal to the stored one skips the disk write.
        if (!getGrsAppName(context).equals(str)) {
            this.grsAppName = str;
            new DataKeeperPreference(context).putString("grs_app_name", str);
        }
    }

    public String getHc(Context context) {
        this.hcValue = new DataKeeperPreference(context).getString("hc", "");
        return this.hcValue;
    }

    public void setHc(Context context, String str) {
        if (str == null) {
            str = "";
        }
        // As in setGrsAppName, an unchanged value causes no write.
        if (!getHc(context).equals(str)) {
            this.hcValue = str;
            new DataKeeperPreference(context).putString("hc", str);
        }
    }

}
