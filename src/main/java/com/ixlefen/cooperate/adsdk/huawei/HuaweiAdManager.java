package com.ixlefen.cooperate.adsdk.huawei;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.IAdViewGetListener;
import com.ixlefen.cooperate.adsdk.interf.IInteractionadListener;
import com.ixlefen.cooperate.adsdk.interf.IIntegralWallAdListener;
import com.ixlefen.cooperate.adsdk.interf.abs.IAbsDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.abs.IAbsRewardVideoDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.abs.IAbsRewardVideoPlayListener;
import com.ixlefen.cooperate.adsdk.manager.AbsAdManager;
import com.ixlefen.cooperate.adsdk.model.AdInitParam;
import com.ixlefen.cooperate.adsdk.model.AdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSelectStrategyBean;
import com.ixlefen.cooperate.adsdk.model.AdSplashAdWrapper;
import com.ixlefen.cooperate.adsdk.model.AdvBean;

/**
 * Stand-in for the Huawei ad network's platform manager (platform 30, the HMS PPS ads SDK), which AdPluginInitAdApiRunner
 * loads by name. No ad network is reachable here: native, banner, splash, interstitial and app-install (integral
 * wall) requests load nothing and answer onFail. A reward video fails to load too, and gives no reward, unless a
 * test's own call (setVideoPlays) sets a placeholder video that plays at once to its end on the main thread (shown,
 * completed, rewarded, closed), so the app's own reward rules (unlock, ad-free period, counters) run behind it.
 */
public class HuaweiAdManager extends AbsAdManager {
    private static final String NO_AD = "no ad network on this host";
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdInitParam initParam;
    /** Set only by a test's own call: reward videos load and play to their end. */
    private static volatile boolean videoPlays;

    public static void setVideoPlays(boolean plays) {
        videoPlays = plays;
    }

    public HuaweiAdManager() {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void releaseSplashAd() {
    }

    @Override
    public void releaseBannerAd() {
    }

    @Override
    public void releaseAdSdk(Context context) {
    }

    @Override
    public void updateInitParam(AdInitParam param) {
        initParam = param;
    }

    @Override
    public void releaseNativeAd() {
    }

    @Override
    public void releaseVideoFile(long timeMin) {
    }

    @Override
    public void requestAdShowData(Context ctx, AdParamWrapper adWrapper, IAbsDataLoadListener listener) {
        if (listener != null) main.post(() -> listener.onFail(NO_AD));
    }

    @Override
    public boolean isNative(AdSelectStrategyBean bean) {
        return false;
    }

    @Override
    public boolean isBanner(AdSelectStrategyBean bean) {
        return false;
    }

    @Override
    public void getClickAdViewShow(Context ctx, AdParamWrapper adParamWrapper, IAdViewGetListener adViewGetListener,
            IAdShowListenter adShowListenter, boolean isSingleBanner) {
        if (adViewGetListener != null) main.post(() -> adViewGetListener.onFail(NO_AD));
    }

    @Override
    public void showSplashViewAd(AdSelectStrategyBean bean, AdSplashAdWrapper splashAdWrapper, IAdShowListenter callback) {
        if (callback != null) main.post(() -> callback.onFail(NO_AD));
    }

    @Override
    public void showInteractionAd(Context activity, String platformADId, AdSelectStrategyBean bean, IInteractionadListener callback) {
        if (callback != null) main.post(() -> callback.onFail(NO_AD));
    }

    /** The network offers no apps to install for a reward. */
    @Override
    public void getIntegralWallAd(Context ctx, AdSelectStrategyBean bean, IIntegralWallAdListener listener) {
        if (listener != null) main.post(() -> listener.onFail(NO_AD));
    }

    @Override
    public boolean isVideoAdCached(AdSelectStrategyBean bean) {
        return false;
    }

    /** No video loads, unless a test set the placeholder video, which needs no download. */
    @Override
    public void downloadRewardVideo(Context ctx, AdRequestParam adRequestParam, AdSelectStrategyBean bean,
            IAbsRewardVideoDownloadListener callBack) {
        if (callBack != null) main.post(videoPlays ? callBack::onSuccess : () -> callBack.onFail(NO_AD));
    }

    @Override
    public void playRewardVideo(Context ctx, AdRequestParam adRequestParam, AdSelectStrategyBean bean,
            IAbsRewardVideoPlayListener callBack) {
        if (callBack == null) return;
        if (!videoPlays) {
            main.post(() -> callBack.onFail(NO_AD));
            return;
        }
        main.post(() -> {
            callBack.onAdShow();
            callBack.onADExpose();
            callBack.onVideoComplete();
            callBack.onReward();
            callBack.onADClose(true);
        });
    }

    @Override
    public void bindOriginAdData(ViewGroup bookCoverView, AdvBean adBean) {
    }
}
