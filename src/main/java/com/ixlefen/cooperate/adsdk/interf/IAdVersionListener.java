/*
 * Delivers the configuration version as a long and has no error path.
 */
package com.ixlefen.cooperate.adsdk.interf;

/**
 * 广告配置版本号回调
 */
public interface IAdVersionListener {

    void onSuccess(long version);
}
