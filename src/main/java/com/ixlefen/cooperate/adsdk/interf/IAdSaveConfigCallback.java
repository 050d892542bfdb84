/*
 * No-argument success signal; errors travel through the inherited error method.
 */
package com.ixlefen.cooperate.adsdk.interf;

/**
 * 广告配置保存结果回调
 */
public interface IAdSaveConfigCallback extends IAdBaseErrorListener {

    void onSuccess();
}
