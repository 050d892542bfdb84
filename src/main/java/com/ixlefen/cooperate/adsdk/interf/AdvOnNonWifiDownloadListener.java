package com.ixlefen.cooperate.adsdk.interf;

import com.ixlefen.cooperate.adsdk.interf.model.IAdvAppInfo;

/**
 * Only a true return means downloading off Wi-Fi is agreed to.
 */
public interface AdvOnNonWifiDownloadListener {

    /**
     * 非WIFI下载检查回调
     *
     * @param advAppInfo            advAppInfo
     * @param nonWifiDownloadLength nonWifiDownloadLength
     * @return true表示同意非WIFI下载
     */
    boolean onNonWifiDownload(IAdvAppInfo advAppInfo, long nonWifiDownloadLength);

}
