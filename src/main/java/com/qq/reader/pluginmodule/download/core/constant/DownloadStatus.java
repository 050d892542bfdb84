package com.qq.reader.pluginmodule.download.core.constant;

/**
 * 下载状态
 */
public class DownloadStatus {

    /**
     * 任务未进行
     */
    public static final int NONE = 256;

    /**
     * 开始下载
     */
    public static final int START = 257;

    /**
     * 下载进度回调
     */
    public static final int PROGRESS = 258;

    /**
     * 下载暂停
     */
    public static final int PAUSE = 259;

    /**
     * 下载恢复
     */
    public static final int RESUME = 260;

    /**
     * 下载取消
     */
    public static final int CANCEL = 261;

    /**
     * 重新下载
     */
    public static final int RESTART = 262;

    /**
     * 下载完成
     */
    public static final int FINISH = 263;

    /**
     * 下载出错
     */
    public static final int ERROR = 264;

    /**
     * 等待排程
     */
    public static final int WAIT = 265;

    /**
     * 销毁
     */
    public static final int DESTROY = 272;

}
