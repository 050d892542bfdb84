package com.huawei.opendevice.open;

/**
 * Stand-in for the HMS ads SDK's privacy page result callback (the "why this ad" flavour).
 */
public interface ResultCallback {
    void onResult(PrivacyInfo info);
}
