/*
 * Receives either a ready privacy page URL or notice that loading failed.
 */
package com.huawei.opendevice.open;

public interface PrivacyLoadCallback {
    void onUrlReady(String url);

    void onLoadFailed();
}
