package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

/**
 * Stand-in for the Huawei AppGallery update SDK (UpdateSdkAPI), which no registry serves. There is no app market on
 * this host: every check answers "no update" (status NO_UPGRADE_INFO) on the main thread.
 */
public interface CheckUpdateCallBack {

    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int responseCode);

    void onUpdateStoreError(int responseCode);
}
