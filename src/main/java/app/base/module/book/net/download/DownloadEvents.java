/*
 * Keeps one task manager per download module in a static map, created on demand. Only the book
 * module gets a DownloadTaskManager built here, so other tags return null unless a manager was put
 * into MANAGERS. release shuts every manager down, empties the map and releases TaskModuleCenter,
 * after which getManager builds a fresh book manager.
 */
package app.base.module.book.net.download;

import app.download.task.DownloadTaskManager;

import com.qq.reader.bookhandle.download.task.TaskModuleCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 各下载模块的任务管理器，按模块号获取（1001 书籍下载）
 */
public class DownloadEvents {

    public static final int MODULE_BOOK = TaskModuleCenter.MODULE_TASK_BOOK;

    public static final Map<Integer, TaskBase> MANAGERS = new HashMap<>();

    /**
     * Synchronized so two threads asking for the book module at the same time get the same
     * manager.
     */
    public static synchronized TaskBase getManager(int moduleTag) {
        TaskBase manager = MANAGERS.get(moduleTag);
        if (manager == null && moduleTag == MODULE_BOOK) {
            manager = new DownloadTaskManager(moduleTag);
            MANAGERS.put(moduleTag, manager);
        }
        return manager;
    }

    public static TaskBase getTaskManager(int moduleTag) {
        return getManager(moduleTag);
    }

    /**
     * 通知刷新：清除该模块已完成任务的通知记录
     */
    public static void post(int moduleTag) {
        TaskModuleCenter.clearFinishedTasks(moduleTag);
    }

    /**
     * 退出时停止所有下载服务
     */
    public static synchronized void release() {
        for (TaskBase manager : MANAGERS.values()) {
            if (manager != null) {
                manager.shutdown();
            }
        }
        MANAGERS.clear();
        TaskModuleCenter.release();
    }
}
