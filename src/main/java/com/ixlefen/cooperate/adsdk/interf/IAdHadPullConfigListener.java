/*
 * Success gives one boolean; failures arrive through the inherited error callback.
 */
package com.ixlefen.cooperate.adsdk.interf;

/**
 * 是否已经拉取过广告配置的回调
 */
public interface IAdHadPullConfigListener extends IAdBaseErrorListener {

    void onSuccess(boolean hadPullConfig);
}
