/*
 * Receives one boolean answer and has no separate error method.
 */
package com.ixlefen.cooperate.adsdk.interf;

/**
 * 自投背景广告是否可用的回调
 */
public interface IZtAdBackgroundEnableListener {

    void onSuccess(boolean enable);
}
