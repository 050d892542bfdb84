/*
 * Declares the full ad handler contract. init takes the list of platform manager class entries,
 * initAllManager sets them up with a Context and an AdInitParam, and getAbsAdManager looks up a
 * manager by platform number. The other methods request, show, download, report and release
 * banner, native, splash, interaction, reward-video and integral-wall ads for a configured
 * position. Every method except getAbsAdManager returns void, so outcomes reach callers only
 * through the listener arguments.
 */
package com.ixlefen.cooperate.adsdk.manager.interf;

import android.content.Context;

import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.IIntegralWallAdListener;
import com.ixlefen.cooperate.adsdk.interf.IInteractionadListener;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoDownloadListener;
import com.ixlefen.cooperate.adsdk.manager.AbsAdManager;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdInitParam;
import com.ixlefen.cooperate.adsdk.model.AdManagerClassBean;
import com.ixlefen.cooperate.adsdk.model.AdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.model.AdSizeWrapper;
import com.ixlefen.cooperate.adsdk.model.AdSplashAdWrapper;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.util.List;

public interface IAbsAdHandler {


    /**
     * Same signature as in IAbsZtAdHandler, so a caller holding an AdParamWrapper can place the
     * view through either handler.
     */
    void addAdViewToContainer(AdLayout container, AdParamWrapper adParamWrapper, IAdShowListenter iAdShowListenter, boolean requestNextAd);

    void downloadRewardVideo(Context context, AdConfigDataResponse.PositionsBean positionsBean, AdRequestParam adRequestParam, IRewardVideoDownloadListener iRewardVideoDownloadListener);

    AbsAdManager getAbsAdManager(int platform);

    void getIntegralWallAd(Context context, AdConfigDataResponse.PositionsBean positionsBean, IIntegralWallAdListener iIntegralWallAdListener);

    void init(List<AdManagerClassBean> adManagerClasses);

    void initAllManager(Context context, AdInitParam adInitParam);

    void releaseBannerAd(AdLayout adLayout);

    void releaseIntegralWallAd();

    void releaseNativeAd();

    void releaseSplashAd();

    void releaseVideoFile(long id);

    void reportAdShowData(AdShowReportWrapper adShowReportWrapper);

    void requestAdShowData(Context context, AdConfigDataResponse.PositionsBean positionsBean, AdRequestParam adRequestParam, AdSizeWrapper adSizeWrapper, IAdDataLoadListener iAdDataLoadListener);

    /**
     * Takes the same parameters as requestAdShowData but is a separate entry point for banners;
     * releaseBannerAd later takes the AdLayout, not a position.
     */
    void requestBannerAdShowData(Context context, AdConfigDataResponse.PositionsBean positionsBean, AdRequestParam adRequestParam, AdSizeWrapper adSizeWrapper, IAdDataLoadListener iAdDataLoadListener);

    /**
     * Unlike the other request and show calls, this one takes a free-form extraInfo string instead
     * of an AdRequestParam.
     */
    void showInteractionAd(Context context, AdConfigDataResponse.PositionsBean positionsBean, String extraInfo, IInteractionadListener iInteractionadListener);

    void showSplashAd(AdConfigDataResponse.PositionsBean positionsBean, AdRequestParam adRequestParam, AdSplashAdWrapper adSplashAdWrapper, IAdShowListenter iAdShowListenter);
}
