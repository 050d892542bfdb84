package com.qq.reader.qplugin.sdk;

import com.qq.reader.common.download.TaskStateEnum;

/**
 * Plain data holder. Its fields are package-private, so only this package can read or set them.
 */
public class QPluginBookTask {

    /**
     * 图书ID,程序内唯一
     */
    long bookId;

    /**
     * 当前下载状态
     */
    TaskStateEnum state;

    /**
     * the progress of the download
     */
    int progress;
}
