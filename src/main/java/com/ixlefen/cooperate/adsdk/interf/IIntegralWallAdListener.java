/*
 * Follows an app-install ad from data load through install to reward or reward failure; errors
 * come through the inherited callback.
 */
package com.ixlefen.cooperate.adsdk.interf;

/**
 * 积分墙广告监听
 */
public interface IIntegralWallAdListener extends IAdBaseErrorListener {

    /**
     * 广告数据获取成功，result 为 List<IAdvBean>
     */
    void onAdSuccess(Object result);

    void onInstallCompleted(String uniqueId);

    void onReward(Object... rewardInfo);

    void onRewardFail(Object... rewardInfo);
}
