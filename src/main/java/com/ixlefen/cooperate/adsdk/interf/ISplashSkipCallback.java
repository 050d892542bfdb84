package com.ixlefen.cooperate.adsdk.interf;

/**
 * 开屏广告跳过按钮倒计时回调
 */
public interface ISplashSkipCallback {

    /**
     * 倒计时开始，restTime 为总时长（毫秒）
     */
    void onSetAdSkip(long restTime);

    /**
     * 每秒回调一次剩余时长（毫秒）
     */
    void onTimeChanged(long restTime);

    /**
     * 倒计时结束
     */
    void onSkipUnable();
}
