package com.ixlefen.cooperate.adsdk.interf;

import android.content.Context;
import android.view.ViewGroup;

import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdvHolderFactoryManager;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSizeWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;
import com.ixlefen.cooperate.adsdk.interf.view.IAdLayout;
import com.ixlefen.cooperate.adsdk.model.AdInitParam;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSplashAdWrapper;

/**
 * 广告接入接口
 */
public interface IAdManager {

    /**
     * Returns the manager for the given ad type as the empty marker IAbsAdManager. It declares no
     * methods, so a caller has to cast the result to a concrete type before using it.
     */
    IAbsAdManager getAbsAdManager(int adType);

    /**
     * 初始化广告管理类
     * @param adInitParam 初始化参数
     */
    void initAllManager(AdInitParam adInitParam);

    /**
     * 初始化时检查广告相关配置信息
     *
     * @param iAdRequestConfigCallback 联网回调监听器
     */
    void requestConfigData(boolean isForce, IAdRequestConfigCallback iAdRequestConfigCallback);


    /**
     * 条件判断广告是否有对应广告位，
     * 集体包含：是否广告总开关打开，
     * 是否wifi下展示广告，
     * 自己或调用方自定义的判断条件分支
     *
     * @param positionId         广告位id
     * @param iAdConfigListener 回调
     */
    void isAdConfig(long positionId, IAdConfigListener iAdConfigListener);

    /**
     * 条件判断广告是否有对应广告位，
     * 集体包含：是否广告总开关打开，
     * 是否wifi下展示广告，
     * 自己或调用方自定义的判断条件分支
     *
     * @param positionIds         广告位id
     * @param iAdConfigListener 回调
     */
    void isAdPositionsConfig(long[] positionIds, IAdConfigListener iAdConfigListener);

    /**
     * 业务条件判断广告是否有对应广告位，
     * 集体包含：用于阅读器中。判断是否免广。是否有任务奖励
     *
     * @param positionId         广告位id
     * @param iAdConfigListener 回调
     */
    void isBusinessAdConfig(long positionId, IAdConfigListener iAdConfigListener);

    /**
     * 是否 掌阅 sdk的广告
     */
    void isZtAdConfig(long positionId, IAdConfigListener iAdConfigListener);

    /**
     * 根据position 获取对应广告需要的业务规则
     *
     * @param positionId 广告位id
     * @param iAdBusinessConfig 业务规则回调
     */
    void getAdBusinessRuleAsync(long positionId, IAdBusinessConfig iAdBusinessConfig);

    /**
     * 根据position 获取对应广告需要的业务规则
     *
     * @param positionId 广告位id
     * @return 业务规则
     */
    String getAdBusinessRuleSync(long positionId);

    /**
     * 释放单次广告位的展示数量限制
     *
     * @param adPositionId 广告位id
     */
    void restoreQuantityLimit(long adPositionId);

    /**
     * 获取广告数据
     *
     * @param adPositionId     广告位id
     * @param adDataBaseListener 实现接口
     */
    void getAdConfigDataByAdPosition(long adPositionId, IAdDataBaseListener adDataBaseListener);


    /**
     * 根据position 获取缓存视频并 下载不缓存视频进行缓存
     */
    void releaseVideoFile(long positionId);

    /**
     * 是否已经拉过广告配置
     */
    void hadPullConfigData(IAdHadPullConfigListener hadPullConfigData);

    /**
     * 请求广告数据
     *
     * @param context          上下文
     * @param adRequestParam   请求广告参数
     * @param adSizeWrapper    广告尺寸
     * @param adDataLoadListener   数据监听，请求成功，失败等
     */
    void requestAdShowData(Context context, AdRequestParam adRequestParam, IAdSizeWrapper adSizeWrapper, IAdDataLoadListener adDataLoadListener);

    /**
     * 请求填充广告
     *
     * @param context          上下文
     * @param adRequestParam   请求广告参数
     * @param adSizeWrapper    广告尺寸
     * @param adDataLoadListener   数据监听，请求成功，失败等
     */
    void requestBannerAdShowData(Context context, AdRequestParam adRequestParam, IAdSizeWrapper adSizeWrapper, IAdDataLoadListener adDataLoadListener);

    /**
     * 添加广告数据到容器
     * @param adLayout                    容器
     * @param iAdParamWrapper  请求广告的参数，包括数据中返回的
     * @param adShowListenter 自定义的关闭监听
     * @param onlyShowSelf 只显示自己
     */
    void addAdViewToContainer(IAdLayout adLayout, IAdParamWrapper iAdParamWrapper, IAdShowListenter adShowListenter, boolean onlyShowSelf);

    /**
     * 展示开屏广告
     */
    void showSplashAd(AdRequestParam adRequestParam, AdSplashAdWrapper iAdSplashAdWrapper, IAdShowListenter adShowListenter);

    /**
     * 移除开屏广告
     */
    void releaseSplashAd();

    /**
     * 移除信息流广告
     */
    void releaseNativeAd();

    /**
     * 移除大卡曝光
     */
    void releaseBannerAd(IAdLayout iAdLayout);

    /**
     * 展示原生加在内部的资源广告
     */
    void showInteractionAd(Context context, long positionId, String adId, IInteractionadListener iInterationadDataLoadListener);


    /**
     * Requests an integral-wall ad for a position without giving a wall type;
     * getIntegralWallAdByType takes the type as an extra int. If the wall should no longer be
     * shown after this call, call releaseIntegralWallAd straight away, as its own comment says.
     */
    void getIntegralWallAd(Context context, long positionId, IIntegralWallAdListener adListener);

    /**
     * 积分墙广告的显示
     * @param positionId 广告位id
     * @param type 积分墙类型
     * @param adListener 回调
     */
    void getIntegralWallAdByType(Context context,long positionId,int type,IIntegralWallAdListener adListener);

    /**
     * 释放积分激励广告
     * 在展示积分墙广告时，调用了 getIntegralWallAd ，但是此时不想显示内容了，立刻调用本方法进行释放
     */
    void releaseIntegralWallAd();

    /**
     * 根据 id 获取广告对应的数据
     *
     * @param positionId 广告位id
     * @return 对应广告数据
     */
    IAdConfigDataResponse.IPositionsBean getAdConfigDataByAdPositionFromCache(long positionId);

    /**
     * 根据 id 获取广告对应的数据
     *
     * @param positionId 广告位id
     * @return 对应广告数据
     */
    IAdConfigDataResponse.IPositionsBean getAdConfigDataFromDB(long positionId);

    /**
     * 展示激励视频
     * @param adRequestParam 广告请求参数
     * @param iRewardVideoShowListener 视频播放状态监听器
     */
    void showRewardVideo(Context context,AdRequestParam adRequestParam, IRewardVideoShowListener iRewardVideoShowListener);

    /**
     * 下载激励视频
     * @param context 上下文
     * @param adRequestParam 广告请求参数
     * @param iRewardVideoDownloadListener 监听
     */
    void downloadRewardVideo(Context context,AdRequestParam adRequestParam,IRewardVideoDownloadListener iRewardVideoDownloadListener);

    /**
     * 获取掌阅SDK广告的阅读器背景
     * @param adRequestParam 请示的参数
     * @param iZtAdReaderBackgroudListener 拉取结果的回调
     */
    void getZtAdReaderBackgroud(AdRequestParam adRequestParam, IZtAdReaderBackgroudListener iZtAdReaderBackgroudListener);

    /**
     * 上报广告数据
     *
     * @param wrapper
     */
    void reportAdShowData(IAdShowReportWrapper wrapper);

    /**
     * 获取广告的版位 type
     */
    IAdvHolderFactoryManager getAdvHolderFactoryManager();

    /**
     * 广告是否需要显示
     */
    boolean getFreeAdvertising();

    /**
     * 广告是否需要显示
     */
    void setFreeAdvertising(boolean yesOrNO);

    /**
     * Read side of the debug flag that setDebug writes.
     */
    boolean isDebug();

    /**
     * Write side of the debug flag that isDebug reads.
     */
    void setDebug(boolean isDebug);

    /**
     * 注册缓存视频的广播
     */
    void registerCacheVideoBroadcast(Context context);

    /**
     * 解注册缓存视频广播
     */
    void unRegisterCacheVideoBroadcast(Context context);


    /**
     * Says whether mini games are supported. showGameView returns nothing and takes no listener,
     * so this query is the only way this interface lets a caller find out before opening a game
     * view.
     */
    boolean isSupportMiniGame();

    /**
     * Returns no value and takes no callback, so whether the view opened is not reported through
     * this interface.
     */
    void showGameView(Context context);

    /**
     * Binds an ad bean directly to a ViewGroup supplied by the caller. Unlike
     * addAdViewToContainer, it takes no IAdLayout, no show listener and no onlyShowSelf flag, so
     * click, show and failure events cannot come back through this call's arguments. The caller
     * owns the ViewGroup and its place in the layout.
     */
    void bindOriginAdData(ViewGroup viewGroup,IAdvBean iAdvBean);
}
