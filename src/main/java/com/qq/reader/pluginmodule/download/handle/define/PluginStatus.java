/*
 * Integer status codes that BasePluginHandler writes into PluginData and persists. Download states
 * run from UNINIT (0) through READYING, DOWNLOADING and PAUSE to FINISH (4) or FAILED (5); 6 and 7
 * record install success or failure, and UPDATE (8) marks an installed plugin with a pending
 * update.
 */
package com.qq.reader.pluginmodule.download.handle.define;

public class PluginStatus {

    /**
     * 已更新或者初始状态    -->       可以下载
     */
    public static final int PLUGIN_STATUS_UNINIT = 0;

    /**
     * 准备下载
     */
    public static final int PLUGIN_STATUS_DOWNLOAD_READYING = 1;

    /**
     * 下载中                --->        可以暂停
     */
    public static final int PLUGIN_STATUS_DOWNLOADING = 2;

    /**
     * 暂停状态              --->        可以下载
     */
    public static final int PLUGIN_STATUS_DOWNLOAD_PAUSE = 3;

    /**
     * 下载完成              --->        可以安装
     */
    public static final int PLUGIN_STATUS_DOWNLOAD_FINISH = 4;

    /**
     * 下载失败              --->        可以下载
     */
    public static final int PLUGIN_STATUS_DOWNLOAD_FAILED = 5;

    /**
     * 安装完成
     */
    public static final int PLUGIN_STATUS_INSTALL_FINISH = 6;

    /**
     * 安装失败
     */
    public static final int PLUGIN_STATUS_INSTALL_FAILED = 7;

    /**
     * 需要更新
     */
    public static final int PLUGIN_STATUS_UPDATE = 8;

}
