package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * Reports HMS core as missing. A test may declare it present with setServicesAvailable(true);
 * clients then connect, and the HMS calls answer as a user who does nothing would (no payment).
 */
public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();
    private static volatile boolean servicesAvailable = false;

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public static void setServicesAvailable(boolean available) {
        servicesAvailable = available;
    }

    public static boolean isServicesAvailable() {
        return servicesAvailable;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return servicesAvailable ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    /**
     * No error can be resolved by the user here: there is no HMS core to install or update.
     */
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    public boolean resolveError(Activity activity, int errorCode, int requestCode) {
        return false;
    }
}
