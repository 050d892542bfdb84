package com.qq.reader.qplugin.sdk;

import java.util.List;

/**
 * Download control for plugin books keyed by bookId. Each operation reports success only through
 * its boolean result.
 */
public interface IQPluginBookController {

    /**
     * 暂停下载
     * @param bookId
     * @return false表示暂停失败，true表示成功
     */
    public boolean pauseTask(long bookId);

    /**
     * 启动下载
     * @param bookId
     * @return false表示启动下载失败，true表示成功
     */
    public boolean startTask(long bookId);


    /**
     * 删除书
     * @param bookId
     * @return false表示删除失败，true表示删除成功
     */
    public boolean delBook(long bookId);


    /**
     * 获取未完成下载的任务
     * @return QPluginBookTask列表
     */
    public List<QPluginBookTask> getUnfinishedDownloadTasks();
}
