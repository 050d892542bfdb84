package com.ixlefen.cooperate.adsdk.interf;

import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvAppInfo;

/**
 * onAppOpen is overloaded. One form gets only a package name and is documented as running before
 * the app opens; the other gets the full app info.
 */
public interface IAdvAppDownloadListener {

    /**
     * 下载状态变化回调
     *
     * @param advAppStatus advAppStatus
     * @param advAppInfo advAppInfo
     */
    void onStatusChanged(AdvAppStatus advAppStatus, IAdvAppInfo advAppInfo);

    /**
     * 应用打开前回调
     *
     * @param packageName packageName
     */
    void onAppOpen(String packageName);

    /**
     * 下载进度变化回调
     *
     * @param advAppInfo advAppInfo
     * @param percent    percent
     */
    void onDownloadProgress(IAdvAppInfo advAppInfo, int percent);

    /**
     * 应用打开回调
     *
     * @param advAppInfo advAppInfo
     */
    void onAppOpen(IAdvAppInfo advAppInfo);

}
