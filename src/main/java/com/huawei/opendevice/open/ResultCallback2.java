package com.huawei.opendevice.open;

/**
 * Stand-in for the HMS ads SDK's privacy page result callback (the PrivacyActivity flavour): told which version,
 * locale and script the privacy page was asked for.
 */
public interface ResultCallback2 {
    void onResult(PrivacyInfo info);
}
