package com.ixlefen.cooperate.adsdk.interf;

import android.content.Context;

import com.ixlefen.cooperate.adsdk.interf.model.IAdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IZtAdResponseBean;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;

/**
 * 掌阅sdk的接口
 */
public interface IZtAdManager {

    /**
     * 请求广告数据
     *
     * @param context           上下文
     * @param adParamWrapper     广告请求的参数，包括数据中返回的
     * @param adSpaceid         广告
     * @param adDataLoadListener 广告刷新监听
     */
    void requestAdShowData(Context context, AdRequestParam adParamWrapper, String adSpaceid, IZtAdLoadListener adDataLoadListener);

    /**
     * 请求掌阅的阅读页背景图
     */
    void requestReadPagerBackground(AdRequestParam adRequestParam, String adSpaceid, IZtAdReaderBackgroudListener iZtAdReaderBackgroudListener);

    /**
     * 上报广告数据
     *
     * @param wrapper
     */
    void reportAdShow(IAdShowReportWrapper wrapper);

    /**
     * 获取 点击区域的 view
     * @param context  上下文
     * @param adRequestParam 广告请求参数
     * @param adViewGetListener  获取成功后的 view 实现回调
     * @param adShowListener  获取成功后的回调
     * @param isAutoReport 是否自动上报
     */
    void getClickAdViewShow(Context context, AdRequestParam adRequestParam, IAdViewGetListener adViewGetListener, IAdShowListenter adShowListener, boolean isAutoReport);

    /**
     * Takes the same IZtAdBean type that IZtAdReaderBackgroudListener.onSuccess delivers along
     * with a background, so that bean can be passed straight here. It has no listener and no
     * return value, so the outcome is not reported back.
     */
    void setZtAdReaderBackgroundUnable(IZtAdResponseBean.IZtAdBean adBean);
}
