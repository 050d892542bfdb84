// Stand-in for the Huawei PPS ads SDK holder of the location/privacy settings (country, whether
// the device is in China, personalized-ads and location switches). Without HMS on the device the
// stand-in takes the country from the system locale, allows personalized ads and base location,
// and never restricts or hands links over to HMS.
package com.huawei.openalliance.ad;

import android.content.Context;

import java.util.Locale;

public class LocationConfigHolder {
    private static LocationConfigHolder instance;
    private static final LocalConfig LOCAL_CONFIG = new LocalConfig();

    private LocationConfigHolder() {
    }

    public static synchronized LocationConfigHolder getInstance(Context context) {
        if (instance == null) {
            instance = new LocationConfigHolder();
        }
        return instance;
    }

    public static LocalConfig getConfig(Context context) {
        return LOCAL_CONFIG;
    }

    /** whether data collection is restricted for this device */
    public static boolean isRestricted(Context context) {
        return false;
    }

    /** whether the user turned ads personalization off in the system settings */
    public static boolean isAdSwitchDisabled(Context context) {
        return false;
    }

    /** whether privacy pages open in the HMS core app */
    public static boolean shouldOpenInHms(Context context) {
        return false;
    }

    public String getCountryCode() {
        return Locale.getDefault().getCountry().toUpperCase(Locale.ENGLISH);
    }

    public boolean isInChina() {
        return "CN".equals(getCountryCode());
    }

    public boolean isPersonalizedAllowed() {
        return true;
    }

    /** whether the server url of this region is switched off */
    public boolean isServerUrlDisabled() {
        return false;
    }

    public boolean isBaseLocationEnabled() {
        return true;
    }
}
