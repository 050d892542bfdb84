/*
 * Receives one boolean saying whether an ad position has a configuration.
 */
package com.ixlefen.cooperate.adsdk.interf;

/**
 * 广告位是否存在配置的回调
 */
public interface IAdConfigListener {

    void onSuccess(boolean isAdConfig);
}
