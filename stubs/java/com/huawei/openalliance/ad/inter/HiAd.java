package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.AppDownloadListener;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 * Entry point of the SDK. There is no ad, so no download ever starts: statuses stay at
 * DOWNLOAD, progress at 0, and start/resume answer -1 (not started). The download listener is
 * kept but never called.
 */
public class HiAd implements IHiAd {
    public static final int DOWNLOAD_NOT_STARTED = -1;

    private static volatile HiAd instance;

    private final Context context;
    private AppDownloadListener appDownloadListener;
    private boolean userInfoEnabled;

    private final IAppDownloadManager appDownloadManager = new IAppDownloadManager() {
        @Override
        public AppStatus getAppStatus(Context context, INativeAd nativeAd) {
            return AppStatus.DOWNLOAD;
        }

        @Override
        public int getDownloadProgress(Context context, INativeAd nativeAd) {
            return 0;
        }

        @Override
        public int startDownload(Context context, INativeAd nativeAd) {
            return DOWNLOAD_NOT_STARTED;
        }

        @Override
        public int resumeDownload(Context context, INativeAd nativeAd) {
            return DOWNLOAD_NOT_STARTED;
        }

        @Override
        public void pauseDownload(Context context, INativeAd nativeAd) {
        }

        @Override
        public void cancelDownload(Context context, INativeAd nativeAd) {
        }
    };

    private HiAd(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static IHiAd getInstance(Context context) {
        if (instance == null) {
            synchronized (HiAd.class) {
                if (instance == null) {
                    instance = new HiAd(context);
                }
            }
        }
        return instance;
    }

    @Override
    public IAppDownloadManager getAppDownloadManager() {
        return appDownloadManager;
    }

    @Override
    public void setAppDownloadListener(AppDownloadListener listener) {
        this.appDownloadListener = listener;
    }

    @Override
    public void enableUserInfo(boolean enable) {
        this.userInfoEnabled = enable;
    }
}
