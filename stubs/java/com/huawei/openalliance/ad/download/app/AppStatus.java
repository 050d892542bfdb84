package com.huawei.openalliance.ad.download.app;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 * Download state of an app advertised by a native ad.
 */
public enum AppStatus {
    DOWNLOAD,
    WAITING_FOR_WIFI,
    WAITING,
    DOWNLOADING,
    PAUSE,
    RESUME,
    DOWNLOADED,
    DOWNLOADFAILED,
    INSTALLING,
    INSTALL,
    INSTALLED
}
