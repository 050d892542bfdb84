package com.huawei.phoneservice.faq.base.util;

/**
 * What the host app hears from the FAQ/feedback SDK: the result of init, and SDK parameters
 * (such as "accessToken") that the SDK found invalid and asks the app to renew.
 */
public interface SdkListener {
    /**
     * Whether the app can renew the parameter key; only then does the SDK wait for it.
     */
    boolean haveSdkErr(String key);

    /**
     * The parameter key with value is not accepted; the app stores a new one with saveSdk.
     */
    void onSdkErr(String key, String value);

    /**
     * Result of init: result 0 is success.
     */
    void onSdkInit(int result, int code, String message);
}
