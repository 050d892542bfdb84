/*
 * Receives app-update check results: update info and market install info arrive as Intents, and
 * store errors arrive as an integer response code.
 */
package com.qq.reader.common.upgrade;

import android.content.Intent;

/**
 * 检查更新回调接口
 *
 */
public interface CheckUpdateCallBack {
    /**
     * 获取更新信息
     *
     * @param intent
     */
    void onUpdateInfo(Intent intent);

    /**
     * @param installInfo
     */
    void onMarketInstallInfo(Intent installInfo);

    void onUpdateStoreError(int responseCode);

    void onMarketStoreError(int responseCode);
}
