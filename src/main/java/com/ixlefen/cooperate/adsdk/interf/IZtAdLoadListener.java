/*
 * No-payload success signal; load errors use the inherited error callback.
 */
package com.ixlefen.cooperate.adsdk.interf;

/**
 * 自投广告数据请求监听
 */
public interface IZtAdLoadListener extends IAdBaseErrorListener {

    void onSuccess();
}
