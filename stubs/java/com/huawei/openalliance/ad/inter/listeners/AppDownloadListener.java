package com.huawei.openalliance.ad.inter.listeners;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.AppInfo;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 * Callbacks for downloads started from ads.
 */
public interface AppDownloadListener {

    void onStatusChanged(AppStatus appStatus, AppInfo appInfo);

    void onDownloadProgress(AppInfo appInfo, int progress);

    void onAppOpen(AppInfo appInfo);

    void onAppOpen(String packageName);
}
