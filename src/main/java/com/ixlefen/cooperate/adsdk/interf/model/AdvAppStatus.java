package com.ixlefen.cooperate.adsdk.interf.model;

/**
 * 广告App当前状态
 */

public enum AdvAppStatus {
    DOWNLOAD, // 云合下载，等待
    WAITING_FOR_WIFI, // 等待wifi下载
    WAITING, // 直接下载
    DOWNLOADING, // 下载中
    PAUSE, // 暂停下载
    RESUME, // 恢复下载
    DOWNLOADED, // 下载完成，等待安装
    /**
     * Declaration order sets ordinal() values, so add new states at the end.
     */
    DOWNLOADFAILED,
    INSTALLING, // 安装中
    INSTALL, // 手动安装
    INSTALLED,// 已安装
}
