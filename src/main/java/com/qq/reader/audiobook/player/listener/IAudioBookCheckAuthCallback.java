/*
 * Receives the result of the whole-book purchase check: paid, a list of chapter ids still to buy,
 * or an authorization failure.
 */
package com.qq.reader.audiobook.player.listener;

import java.util.List;

public interface IAudioBookCheckAuthCallback {

    /**
     * 已经支付
     */
    void onAudioBookPayed();

    /**
     * 部分要购买
     */
    void onAudioBookNeedBuy(List<Integer> cidArr);

    /**
     * 鉴权失败
     */
    void onAudioBookAuthFailed();

}
