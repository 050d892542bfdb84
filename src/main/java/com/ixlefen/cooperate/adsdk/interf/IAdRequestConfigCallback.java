/*
 * Signals success with no payload; failures go to the inherited error callback.
 */
package com.ixlefen.cooperate.adsdk.interf;

/**
 * 广告配置拉取结果回调
 */
public interface IAdRequestConfigCallback extends IAdBaseErrorListener {

    void onSuccess();
}
