package com.huawei.openalliance.ad.inter;

import com.huawei.openalliance.ad.inter.listeners.AppDownloadListener;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 */
public interface IHiAd {

    IAppDownloadManager getAppDownloadManager();

    void setAppDownloadListener(AppDownloadListener listener);

    void enableUserInfo(boolean enable);
}
