package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.INativeAd;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 * Downloads of apps advertised by native ads.
 */
public interface IAppDownloadManager {

    AppStatus getAppStatus(Context context, INativeAd nativeAd);

    int getDownloadProgress(Context context, INativeAd nativeAd);

    int startDownload(Context context, INativeAd nativeAd);

    int resumeDownload(Context context, INativeAd nativeAd);

    void pauseDownload(Context context, INativeAd nativeAd);

    void cancelDownload(Context context, INativeAd nativeAd);
}
