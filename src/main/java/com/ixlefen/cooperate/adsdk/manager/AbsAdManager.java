/*
 * Base for each ad platform's manager. Subclasses supply SDK setup and release, ad loading,
 * splash, interaction and reward-video display, and native binding. The base gives no-op wallet ad
 * hooks and the reporting helpers, which turn an AdSelectStrategyBean's position id and selected
 * strategy into request, response, show and click reports through AdReportUtil. Setup goes through
 * init(Context, int, String), which checks its inputs, stores the platform and app id, and then
 * calls the subclass init(Context). reportAdShowData sends one show report for a plain wrapper, or
 * one per child wrapper.
 */
package com.ixlefen.cooperate.adsdk.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ixlefen.cooperate.adsdk.interf.IAbsAdManager;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.IAdViewGetListener;
import com.ixlefen.cooperate.adsdk.interf.IIntegralWallAdListener;
import com.ixlefen.cooperate.adsdk.interf.IInteractionadListener;
import com.ixlefen.cooperate.adsdk.interf.abs.IAbsDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.abs.IAbsRewardVideoDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.abs.IAbsRewardVideoPlayListener;
import com.ixlefen.cooperate.adsdk.interf.model.IAdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdInitParam;
import com.ixlefen.cooperate.adsdk.model.AdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSelectStrategyBean;
import com.ixlefen.cooperate.adsdk.model.AdSplashAdWrapper;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.util.AdReportUtil;
import com.ixlefen.cooperate.adsdk.util.AdStrategyUtil;

import java.util.List;
import java.util.Map;

public abstract class AbsAdManager implements IAbsAdManager {
    /**
     * 广告平台
     */
    public int mPlatform;
    /**
     * 广告平台提供的APP ID
     */
    public String mAppId;

    /*************************************** init、release ******************************************/

    /**
     * SDK初始化
     */
    public abstract void init(Context context);

    /**
     * 释放开屏广告资源
     */
    public abstract void releaseSplashAd();

    /**
     * 释放banner广告资源
     */
    public abstract void releaseBannerAd();

    /**
     * 释放SDK资源
     */
    public abstract void releaseAdSdk(Context context);

    /**
     * 更新AdInitParam，并实现对应逻辑
     */
    public abstract void updateInitParam(AdInitParam mAdInitParam);

    public abstract void releaseNativeAd();

    public abstract void releaseVideoFile(long time_min);

    /*************************************** 获取广告 ***********************************************/

    /**
     * 获取广告数据
     */
    public abstract void requestAdShowData(Context ctx, AdParamWrapper adWrapper, IAbsDataLoadListener loadListener);

    /**
     * 判断广告是原生广告
     */
    public abstract boolean isNative(AdSelectStrategyBean adSelectStrategyBean);

    /**
     * 判断广告是Banner
     */
    public abstract boolean isBanner(AdSelectStrategyBean adSelectStrategyBean);

    /**
     * 获取广告 View 并展示
     */
    public abstract void getClickAdViewShow(final Context ctx, AdParamWrapper adParamWrapper, final IAdViewGetListener adViewGetListener, IAdShowListenter adShowListenter, boolean isSingleBanner);

    /*************************************** 展示广告 ***********************************************/

    /**
     * 显示开屏广告
     */
    public abstract void showSplashViewAd(AdSelectStrategyBean adSelectStrategyBean, AdSplashAdWrapper splashAdWrapper, IAdShowListenter callback);

    /**
     * 显示插屏广告
     */
    public abstract void showInteractionAd(Context activity, String platformADId, AdSelectStrategyBean adSelectStrategyBean, IInteractionadListener callback);

    /*************************************** 激励视频相关 ***********************************************/

    /**
     * 判断广告有没有缓存好
     */
    public abstract boolean isVideoAdCached(AdSelectStrategyBean adSelectStrategyBean);

    /**
     * 触发下载激励视频
     */
    public abstract void downloadRewardVideo(Context ctx, AdRequestParam adRequestParam, AdSelectStrategyBean adSelectStrategyBean, IAbsRewardVideoDownloadListener callBack);

    /**
     * 触发播放广告回调
     */
    public abstract void playRewardVideo(Context ctx, AdRequestParam adRequestParam, AdSelectStrategyBean adSelectStrategyBean, IAbsRewardVideoPlayListener callBack);

    /*************************************** 书籍广告 ***********************************************/

    /**
     * 绑定原生广告数据
     */
    public abstract void bindOriginAdData(ViewGroup bookCoverView, AdvBean adBean);

    /*************************************** 钱包广告 ***********************************************/

    /**
     * 获取钱包中推荐的广告
     */
    public void getIntegralWallAd(Context ctx, AdSelectStrategyBean adSelectStrategyBean, IIntegralWallAdListener iIntegralWallAdListener) {

    }

    /**
     * 释放钱包广告 view
     */
    public void releaseIntegralWallAd() {

    }

    /**
     * 缓存图片，默认不做任何处理
     */
    public void cacheImgToNative(String platformADId) {
        // Both the empty and the non-empty path do nothing here; a platform that caches images
        // overrides this.
        if (TextUtils.isEmpty(platformADId)) {
            return;
        }
    }

    /*************************************** 广告上报 ***********************************************/

    /**
     * 展示上报
     */
    public void doShowReport(AdSelectStrategyBean adSelectStrategyBean, String bookId, String adType, String realAdId, String pos) {
        // Expects a bean with a positions bean and a StrategiesBean as its selected strategy,
        // since both are used without checks. reportAdShowData validates the bean before calling.
        Map<String, String> extraParams = AdReportUtil.getShowReportDataMap(adSelectStrategyBean.getPositionsBean().getId(),
                (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(),
                adType, bookId);
        // Optional keys go in only when non-empty: a null or empty realAdId or pos leaves that key
        // out of the map.
        if (!TextUtils.isEmpty(realAdId)) {
            extraParams.put("realadid", realAdId);
        }
        if (!TextUtils.isEmpty(pos)) {
            extraParams.put("pos", pos);
        }
        // The same map is sent as both the show report and the show callback report, keyed by the
        // position id turned into a string.
        AdReportUtil.doShowReport(adSelectStrategyBean.getPositionsBean().getId() + "", extraParams);
        AdReportUtil.doShowCallbackReport(adSelectStrategyBean.getPositionsBean().getId() + "", extraParams);
    }

    /**
     * 请求上报
     */
    public void doRequestReport(AdSelectStrategyBean adSelectStrategyBean, String bookId) {
        // An invalid strategy bean skips the report without any error.
        if (!AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
            return;
        }
        AdReportUtil.doRequestReport(adSelectStrategyBean.getPositionsBean().getId(),
                (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(), bookId);
    }

    /**
     * 响应上报
     */
    public void doResponseReport(AdSelectStrategyBean adSelectStrategyBean, String bookId, String adType) {
        if (!AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
            return;
        }
        AdReportUtil.doResponseReport(adSelectStrategyBean.getPositionsBean().getId(),
                (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(), bookId, adType);
    }

    /**
     * 点击上报
     */
    public void doClickReport(AdSelectStrategyBean adSelectStrategyBean, String bookId, String adType) {
        if (!AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
            return;
        }

        // Built the same way as the show map, and likewise sent twice, as a click report and a
        // click callback report.
        Map<String, String> extraParams = AdReportUtil.getClickReportDataMap(adSelectStrategyBean.getPositionsBean().getId(),
                (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(),
                adType, bookId);
        AdReportUtil.doClickReport(adSelectStrategyBean.getPositionsBean().getId() + "", extraParams);
        AdReportUtil.doClickCallbackReport(adSelectStrategyBean.getPositionsBean().getId() + "", extraParams);
    }

    /**
     * A null wrapper or an invalid strategy bean skips reporting altogether.
     */
    public void reportAdShowData(IAdShowReportWrapper adShowReportWrapper) {
        if (adShowReportWrapper == null || !AdStrategyUtil.isAdSelectStrategyValid(adShowReportWrapper.getAdSelectStrategyBean())) {
            return;
        }
        List<IAdShowReportWrapper> adShowReportWrappers = (List<IAdShowReportWrapper>) adShowReportWrapper.getmData();
        // With no child list, one report uses the wrapper's own ad type and real ad id and no pos.
        if (adShowReportWrappers == null || adShowReportWrappers.isEmpty()) {
            doShowReport((AdSelectStrategyBean) adShowReportWrapper.getAdSelectStrategyBean(),
                    adShowReportWrapper.getBookId(),
                    adShowReportWrapper.getAdType(),
                    adShowReportWrapper.getRealAdId(), null
            );
        } else {
            // Each child gets its own report, using the parent's strategy and book id with the
            // child's ad type, real ad id and pos. Three children give three show and three
            // callback reports, and the parent's own ad type is then unused.
            for (int i = 0; i < adShowReportWrappers.size(); i++) {
                IAdShowReportWrapper childWrapper = adShowReportWrappers.get(i);
                doShowReport((AdSelectStrategyBean) adShowReportWrapper.getAdSelectStrategyBean(),
                        adShowReportWrapper.getBookId(),
                        childWrapper.getAdType(),
                        childWrapper.getRealAdId(), childWrapper.getPos()
                );
            }
        }
    }

    /*************************************** getter、setter *****************************************/

    public int getPlatform() {
        return mPlatform;
    }

    public String getAppId() {
        return mAppId;
    }

    /*************************************** 共用方法 ***********************************************/

    public void init(Context context, int platform, String appId) {
        // Both checks throw before any field is written, so a failed call leaves mPlatform and
        // mAppId as they were. The subclass init(Context) runs last so it can read both fields.
        if (context == null) {
            throw new RuntimeException("AbsAdManager.init() -> 初始化广告库异常：context==null");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("AbsAdManager.init() -> platform = " + platform + "的广告平台，appId为空");
        }
        this.mPlatform = platform;
        this.mAppId = appId;
        init(context);
    }

}
