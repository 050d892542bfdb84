package com.huawei.phoneservice.faq.base.util;

/**
 * Told when an SDK parameter is stored again (e.g. a renewed "accessToken").
 */
public interface SdkUpdateListener {
    void onSdkUpdate(String key, String oldValue, String newValue);
}
