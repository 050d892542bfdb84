/*
 * Receives the result of the per-chapter purchase query: a list of chapter ids, or a failure with
 * no detail.
 */
package com.qq.reader.audiobook.player.listener;

import java.util.List;

public interface IAcquireChapterBuyInfoCallback {
    /**
     * 数据成功
     */
    void onAcquireChapterBuyInfoSuccess(List<Integer> list);

    /**
     * 数据失败
     */
    void onAcquireChapterBuyInfoFailed();
}
