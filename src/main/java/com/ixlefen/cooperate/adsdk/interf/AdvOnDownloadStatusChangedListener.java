/*
 * Callback contract that reports an ad app's new download status as an AdvAppStatus value.
 */
package com.ixlefen.cooperate.adsdk.interf;

import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;

public interface AdvOnDownloadStatusChangedListener {
    /**
     * 下载状态变化回调
     *
     * @param advAppStatus advAppStatus
     */
    void onStatusChanged(AdvAppStatus advAppStatus);

}
