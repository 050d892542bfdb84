/*
 * Wraps AbTaskManagerDelegate with a module tag and shorter names for its operations: starting and
 * stopping the download service, adding, restarting and removing tasks, and registering state
 * listeners that receive TaskEvent objects. Several methods are aliases, so init, loadDownloads
 * and launch all start the service, and isInitialized and isBusy both report isStarted.
 */
package app.base.module.book.net.download;

import android.content.Context;

import com.qq.reader.bookhandle.download.task.AbTaskManagerDelegate;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;

import java.io.File;

/**
 * 下载任务管理的基类：任务的创建、启动、暂停、删除与状态监听，具体调度由任务模块完成
 */
public abstract class TaskBase extends AbTaskManagerDelegate {

    public final int moduleTag;

    public TaskBase(int moduleTag) {
        super(moduleTag);
        this.moduleTag = moduleTag;
    }

    /**
     * 启动下载服务，已启动时返回false
     */
    public synchronized boolean launch(Context context) {
        return startService(context);
    }

    public synchronized void shutdown() {
        stopService();
    }

    @Override
    public synchronized void stopService() {
        super.stopService();
    }

    /**
     * Calls the superclass createTask directly; the createTask override below routes to this
     * method, so both names reach the same base implementation without looping.
     */
    public boolean addTask(Task task) {
        return super.createTask(task);
    }

    @Override
    public boolean createTask(Task task) {
        return addTask(task);
    }

    public boolean isInitialized() {
        return isStarted();
    }

    public void init(Context context) {
        launch(context);
    }

    public boolean isBusy() {
        return isStarted();
    }

    /**
     * 读取已保存的下载任务（启动下载服务）
     */
    public void loadDownloads(Context context) {
        launch(context);
    }

    public void finishInstall(Task task) {
        notifyInstallComplete(task);
    }

    public void registerListener(TaskStateEnum[] states, TaskEventListener listener) {
        registerStateChangeListener(states, listener);
    }

    public void unregisterListener(TaskStateEnum[] states, TaskEventListener listener) {
        removeStateChangeListener(states, listener);
    }

    public void registerListener(TaskStateEnum state, TaskEventListener listener) {
        registerStateChangeListener(state, listener);
    }

    public void unregisterListener(TaskStateEnum state, TaskEventListener listener) {
        removeStateChangeListener(state, listener);
    }

    /**
     * 以原任务的状态重新开始下载
     */
    @Override
    public void restartTask(Task task) {
        restoreTask(task);
    }

    /**
     * Puts task in place of the stored one first and then asks the task module to run it again, so
     * the restart uses the state of the task just passed in.
     */
    public void restoreTask(Task task) {
        replaceTask(task);
        managerFacade.restartTask(task);
    }

    /**
     * 交给任务模块重新执行
     */
    public void dispatchRestart(Task task) {
        // Unlike restoreTask, this does not replace the stored task before running it again.
        managerFacade.restartTask(task);
    }

    public int size() {
        return getTasksCount();
    }

    /**
     * 下载目录中是否已有该文件（如 书名.格式）
     */
    public boolean hasDownloadedFile(String fileName) {
        // Looks only inside the book download folder, with fileName taken relative to it.
        return new File(AccountConstant.BOOKS_DOWNLOAD_BOOK_PATH, fileName).exists();
    }

    /**
     * 试读任务升级为正式下载：移除原试读任务，以便重新创建
     */
    public void updateTrialTask(Task task) {
        // Only removes the task; creating the upgraded task is left to the caller.
        removeTask(task);
    }
}
