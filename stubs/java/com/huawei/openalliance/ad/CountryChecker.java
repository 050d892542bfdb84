package com.huawei.openalliance.ad;

import android.content.Context;

/**
 * Stand-in for the HMS ads SDK's check of the device's service region; without HMS it is the region of the
 * location settings holder (the system locale).
 */
public class CountryChecker {
    private final Context context;

    private CountryChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CountryChecker getInstance(Context context) {
        return new CountryChecker(context);
    }

    public boolean isChina() {
        return LocationConfigHolder.getInstance(context).isInChina();
    }
}
