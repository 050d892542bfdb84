/*
 * Declares a handler for a single ad source. Unlike IAbsAdHandler, its init takes one manager
 * class entry and its initAllManager takes only a Context. It adds hasZtAd, a synchronous check
 * for a request and position, along with a reader-background fetch that answers through a listener
 * and a setter that takes a ZtAdBean. View placement, requests, splash display and reporting
 * mirror IAbsAdHandler.
 */
package com.ixlefen.cooperate.adsdk.manager.interf;

import android.content.Context;

import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.IZtAdReaderBackgroudListener;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdManagerClassBean;
import com.ixlefen.cooperate.adsdk.model.AdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.model.AdSizeWrapper;
import com.ixlefen.cooperate.adsdk.model.AdSplashAdWrapper;
import com.ixlefen.cooperate.adsdk.model.ZtAdResponseBean;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

public interface IAbsZtAdHandler {
    void addAdViewToContainer(AdLayout adLayout, AdParamWrapper adParamWrapper, IAdShowListenter iAdShowListenter, boolean requestNextAd);

    void getZtAdReaderBackgroud(AdConfigDataResponse.PositionsBean positionsBean, AdRequestParam adRequestParam, IZtAdReaderBackgroudListener iZtAdReaderBackgroudListener);

    /**
     * This is the one non-void method, so callers can check it before issuing requestAdShowData.
     */
    boolean hasZtAd(AdRequestParam adRequestParam, AdConfigDataResponse.PositionsBean positionsBean);

    void init(AdManagerClassBean adManagerClassBean);

    void initAllManager(Context context);

    void reportAdShowData(AdShowReportWrapper adShowReportWrapper);

    void requestAdShowData(Context context, AdConfigDataResponse.PositionsBean positionsBean, AdRequestParam adRequestParam, AdSizeWrapper adSizeWrapper, IAdDataLoadListener iAdDataLoadListener);

    void setZtAdReaderBackgroundUnable(ZtAdResponseBean.ZtAdBean ztAdBean);

    void showSplashAd(AdConfigDataResponse.PositionsBean positionsBean, AdRequestParam adRequestParam, AdSplashAdWrapper adSplashAdWrapper, IAdShowListenter iAdShowListenter);
}
