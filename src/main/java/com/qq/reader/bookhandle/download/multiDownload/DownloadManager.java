/*
 * Coordinates download tasks through three lists: mTasks holds every added task, while
 * mWaitingTasks and mDownloadingTasks hold the queued and active subsets. Public operations run
 * under managerLock and move tasks between the lists with startTaskLogic and stopTaskLogic,
 * pulling the head of the queue whenever a download slot frees up. Tasks are matched with equals,
 * so the stored instance may differ from the argument. Persistence, notifications and view
 * refreshes go to abstract hooks, with the database hooks called under dblock.
 */
package com.qq.reader.bookhandle.download.multiDownload;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qq.reader.core.BaseApplication;

import java.util.Vector;

public abstract class DownloadManager {

    public static final String TAG = "@dl:";
    /**
     * With this at 1, the size checks in start, add and startNextDlTaskWhenNeed let only one task
     * be active at a time; start with atFront swaps tasks rather than adding one.
     */
    private final static int MAX_DL_TASK = 1;           // 最大下载任务数
    // 下面一共有三个任务列表：一个任务列表保存所有的任务，另两个列表是任务列表的子集，是当前处于等待队列或下载队列中的任务
    // 这样的结构方便管理任务的暂停和恢复操作
    // 任务列表
    protected Vector<DownloadTask> mTasks = new Vector<DownloadTask>(); // 任务列表，主动由 download_add等函数维护 只受管理类控制改变，不受下载任务影响
    protected final Vector<DownloadTask> mWaitingTasks = new Vector<DownloadTask>();            // 在等待列表中右滑，取消等待某个任务
    protected final Vector<DownloadTask> mDownloadingTasks = new Vector<DownloadTask>();

    protected final Object managerLock = new Object();           // 锁对象
    /**
     * Guards index lookups and the saveDB and removeDB hooks; where both locks are held, this one
     * is taken after managerLock.
     */
    private final Object dblock = new Object();

    protected int downloadFinishedTotal = 0;            // 下载完成的总数
    /**
     * Rises together with downloadFinishedTotal when a task finishes, but unlike that counter it
     * is not lowered when a finished task is removed.
     */
    protected int onceDownloadFinishedTotal = 0;        // 一次下载中完成的总数
    protected Context mContext;

    public DownloadManager(boolean programInit) {

        mContext = BaseApplication.Companion.getINSTANCE();
    }


    // 关闭app或logout时的操作
    public void clearWithProgramClose() {
        // Runs without managerLock; each active task is closed and then stopped, and the three
        // lists are emptied without the database or view hooks and without resetting the counters.
        for (int i = 0; i < mDownloadingTasks.size(); i++) {    // 正在下载的任务
            mDownloadingTasks.elementAt(i).closeProgramAndDl();//停止任务
            mDownloadingTasks.elementAt(i).stopDl();//停止当前所有任务，不更改等待状态
        }

        mTasks.clear();
        mWaitingTasks.clear();
        mDownloadingTasks.clear();
    }


    // 获得下载完成总数
    public int getDownloadFinishedTotal() {
        return downloadFinishedTotal;
    }


    // 获得没下载完成的总数
    public int getDownloadNotFinishedTotal() {
        // Clamps at zero: 3 tasks with a finished count of 5 gives -2, so 0 is returned.
        int returnInt = mTasks.size() - downloadFinishedTotal;
        if (returnInt > 0) {
            return returnInt;
        } else {
            return 0;
        }
    }


    // 保存文档在系统中的位置// 只更新文档在系统中的位置，数据库中添加任务什么的操作，在别的地方实现 For db
    public void saveDB(DownloadTask task) {
        // The position is looked up under dblock and the subclass hook is called only when the
        // task is present; a task missing from mTasks (index -1) is ignored.
        int savetaskpos = 0;
        synchronized (dblock) {
            savetaskpos = mTasks.indexOf(task);
        }
        if (savetaskpos >= 0) {
            synchronized (dblock) {
                saveDB(task, savetaskpos);
            }
        }
    }

    // 获得任务列表
    public Vector<DownloadTask> getTasks() {
        // The lock covers only reading the field; callers get the live vector, not a copy, and
        // iterate it outside managerLock.
        synchronized (managerLock) {
            return mTasks;
        }
    }

    public int getTasksSize() {
        synchronized (managerLock) {
            return mTasks.size();
        }
    }

    public Vector<DownloadTask> getDownloadingTasks() {
        return mDownloadingTasks;
    }

    // 下载任务
    public void start(DownloadTask task, boolean atFront) { // 全屏详情中继续按钮 点击
        synchronized (managerLock) {
            if (task == null) return;

            // An equal task already downloading ends the call at once, without a repaint.
            DownloadTask target = getTaskOfVector(mDownloadingTasks, task);
            if (target != null) { // 如果选中的是下载状态的任务，则忽略本次点击
                return;
            }

            // 如果可以下载，则开始下载选中的任务 ,否则等待暂停,inmiddle
            if (mDownloadingTasks.size() < MAX_DL_TASK) {
                // Uses the queued instance when there is one, so its waiting flag is cleared and
                // it leaves the queue instead of appearing twice.
                target = getTaskOfVector(mWaitingTasks, task);
                if (target != null) { // 如果选中的是等待队列中的任务，取其在等待队列中的对象开始下载
                    target.setWaittingForDl(false);
                    mWaitingTasks.remove(target);
                } else {
                    target = task;
                }

                startTaskLogic(target);
                task = target;
            } else {
                // Swap: the first active task is stopped with a notification, this task takes its
                // slot, and the stopped one goes to the end of the queue flagged as waiting. With
                // A downloading and B, C queued, start(C, true) leaves C downloading and B, A
                // queued.
                if (atFront) { // 将当前正在下载的第一个任务暂停，下载该任务，将暂停的任务插入等待队列最底部
                    DownloadTask firstTask = mDownloadingTasks.elementAt(0);
                    stopTaskLogic(firstTask, true);
                    // 找到该任务在waitting队列中的对象，并从队列删除
                    DownloadTask curtask = getTaskOfVector(mWaitingTasks, task);
                    if (curtask != null) {
                        curtask.setWaittingForDl(false);
                        mWaitingTasks.remove(curtask);
                    } else {
                        curtask = task;
                    }

                    startTaskLogic(curtask);    // 下载该任务
                    task = curtask;

                    // 将之前正在下载的这个任务插入到waitting对列的最后一位
                    if (firstTask != null) {
                        firstTask.setWaittingForDl(true);
                        mWaitingTasks.add(firstTask);
                    }
                } else {
                    // 任务不在waitting队列时才加入等待
                    if (getTaskOfVector(mWaitingTasks, task) == null) {
                        task.setWaittingForDl(true);
                        mWaitingTasks.add(task);
                    }
                }
            }

            needRepaintInstant(task);
        }
    }

    // 暂停下载
    public void pause(DownloadTask task, boolean showNotification) { // 全屏界面 暂停动作
        synchronized (managerLock) {
            if (task == null) {
                return;
            }

            // An active task is stopped and the next queued one started in its place; a queued
            // task just leaves the queue. The repaint below gets null when the task is in neither
            // list.
            DownloadTask item = getTaskOfVector(mDownloadingTasks, task);
            if (item != null) {
                stopTaskLogic(item, showNotification);
                startNextDlTaskWhenNeed();
            } else {// 如果暂停任务为等待状态，则去掉等待
                item = getTaskOfVector(mWaitingTasks, task);
                if (item != null) {
                    item.setWaittingForDl(false);
                    mWaitingTasks.remove(item);
                }
            }

            needRepaintInstant(item);
        }
    }

    // 添加下载任务
    public DownloadTask add(DownloadTask task, boolean autoStart) {
        synchronized (managerLock) {
            if (task == null) return null;

            // 如果任务已经存在，则直接返回
            DownloadTask downloadTask = getTaskOfVector(mTasks, task);
            if (downloadTask != null) {
                return downloadTask;
            }

            mTasks.add(task);

            synchronized (dblock) {
                saveDB(task, mTasks.size() - 1);
            }

            // 开启下载
            if (autoStart) {
                if (mDownloadingTasks.size() < MAX_DL_TASK) {
                    startTaskLogic(task);
                } else {
                    task.setWaittingForDl(true);
                    mWaitingTasks.add(task);
                }
            }

            download_add_viewChanged(task);
        }

        return null;
    }

    // 删除下载任务
    public boolean remove(DownloadTask task, boolean needDc) {
        synchronized (managerLock) {
            if (task == null) return false;

            // The subclass hook runs before the lookup, so it is called even when the method then
            // returns false because the task is not in mTasks.
            removeTask(task, needDc);
            int pos = mTasks.indexOf(task);

            if (pos >= 0 && pos < mTasks.size()) {
                removeTaskLogic(pos, needDc);
                download_remove_viewChanged();
            } else {
                pos = getIndexOfVector(mTasks, task);
                if (pos >= 0 && pos < mTasks.size()) {
                    removeTaskLogic(pos, needDc);
                    download_remove_viewChanged();
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    public void clearFinishedAndError() {
        synchronized (managerLock) {
            // Walks backwards so that removing index i does not shift entries still to be visited.
            for (int i = mTasks.size() - 1; i >= 0; i--) {
                DownloadTask task = mTasks.elementAt(i);
                // 40: 下载完成, 50: 下载失败
                if (task.getState() == DownloadTask.STATE_FINISH
                        || task.getState() == DownloadTask.STATE_ERROR) {
                    // Files are deleted only for failed tasks; finished tasks keep their
                    // downloaded file.
                    removeTaskLogic(i, task.getState() != DownloadTask.STATE_FINISH);
                }
            }

            download_remove_viewChanged();
            clearTask();
        }
    }

    public void pauseAll(boolean showNotification) {//全部暂停下载
        synchronized (managerLock) {
            if (mDownloadingTasks.size() == 0) {// 没有正在下载的任务，则直接返回
                return;
            }

            // Each task in STATE_DOWNLOADING is stopped and put at the head of the queue, ahead of
            // tasks that were already waiting.
            for (int i = 0; i < mDownloadingTasks.size(); i++) {
                DownloadTask item = mDownloadingTasks.elementAt(i);
                if (item.getState() == DownloadTask.STATE_DOWNLOADING) { // 正在下载
                    item.stopDl();
                    item.setWaittingForDl(true);
                    mWaitingTasks.add(0, item);
                }
            }

            // Every queued task, including those just added, ends with its waiting flag cleared,
            // so canDownloadContinue sees nothing pending while the queue keeps its order.
            for (int i = 0; i < mWaitingTasks.size(); i++) {
                DownloadTask item = mWaitingTasks.elementAt(i);
                item.setWaittingForDl(false);
            }

            mDownloadingTasks.clear();
            needRepaintInstant(null);

            downloadPauseAllNotification(showNotification);

            if (showNotification) {
                Log.d(TAG, "暂停全部下载。。。。。。");
                // The broadcast is restricted to this app's package and uses the same action that
                // taskDownloadOver sends when the last task fails.
                LocalBroadcastManager.getInstance(mContext).
                        sendBroadcast(new Intent("com.qq.reader.chapter.DownloadFailed").setPackage(mContext.getPackageName()));
            }
        }
    }

    public void resumeAll() {//全部开始下载
        synchronized (managerLock) {
            // Every unfinished task, failed ones included, is flagged and appended; contains uses
            // equals, so a task already queued is not added again.
            for (int i = 0; i < mTasks.size(); i++) { // 需要下载的任务列表 放入waitting队列中
                DownloadTask item = mTasks.elementAt(i);
                if (item.getState() != DownloadTask.STATE_FINISH) { // 未下载完成
                    item.setWaittingForDl(true);
                    if (!mWaitingTasks.contains(item)) {
                        mWaitingTasks.add(item);
                    }
                }
            }

            // 如果前台有等待任务，则开始下载
            startNextDlTaskWhenNeed();
            needRepaintInstant(null);
        }
    }

    public void taskDownloadOver(DownloadTask task, boolean isStoreFull) {
        synchronized (managerLock) {
            DownloadTask item = getTaskOfVector(mDownloadingTasks, task);
            if (item == null) return;   // 异步的，当点击删除后，可能多做一遍操作

            // Read before the error branch, so a failed task reaches downloadOverNotification with
            // false.
            boolean is_finish = item.getState() == DownloadTask.STATE_FINISH; // 完成状态 成功or失败
            // A failed task leaves both lists and the next queued task starts; returning here
            // means neither counter changes and neither all_task_finished nor part_task_finished
            // is called for this outcome.
            if (item.getState() == DownloadTask.STATE_ERROR) { // 下载失败
                item.closeProgramAndDl();
                if (mDownloadingTasks.size() > 0) {
                    mDownloadingTasks.remove(item);
                }
                if (mWaitingTasks.size() > 0) {
                    mWaitingTasks.remove(item);
                }
                downloadOverNotification(item, is_finish);
                startNextDlTaskWhenNeed();

                // 完成全部下载
                if ((mDownloadingTasks.size() == 0 && mWaitingTasks.size() == 0)) {
                    Log.d(TAG, "完成全部下载。。。。。。");
                    LocalBroadcastManager.getInstance(mContext).
                            sendBroadcast(new Intent("com.qq.reader.chapter.DownloadFailed").setPackage(mContext.getPackageName()));
                }
                return;
            }

            // 如果完成了这本书的下载
            if (is_finish) {
                onceDownloadFinishedTotal++;
                downloadFinishedTotal++;
                addLogInfo(item);
                mDownloadingTasks.remove(item);
            }
            // 暂停的书逻辑
            else {
                // Any other end state counts as a pause: the task is stopped with a notification
                // and kept at the end of the queue with its flag cleared, so canDownloadContinue
                // ignores it, although startNextDlTaskWhenNeed does not check the flag and can
                // still start it once it reaches the head.
                stopTaskLogic(item, true); // 转到等待列表中
                item.setWaittingForDl(false);
                mWaitingTasks.add(item);
            }

            // 下载完后，开始通知.两种情况不同.
            downloadOverNotification(item, is_finish);

            // 如果存储空间满，则停止下载剩下的了。取消所有等待的书
            if (isStoreFull) {
                storeFull();
            } else {
                startNextDlTaskWhenNeed();
            }

            // Nothing left anywhere calls all_task_finished; nothing active and no queued task
            // flagged calls part_task_finished; otherwise only this task is repainted.
            if (mDownloadingTasks.size() == 0 && mWaitingTasks.size() == 0) {
                all_task_finished();
            } else if (!canDownloadContinue()) { // 下载未完毕，但等待队列中的，都设置为等待一个下载完毕的状态
                part_task_finished();
            } else {
                needRepaintInstant(item);
            }
        }
    }

    protected void storeFull() {
        // Pops from the end of the queue, clearing each task's waiting flag before telling it the
        // store is full, until the queue is empty.
        while (mWaitingTasks.size() > 0) {
            DownloadTask item = mWaitingTasks.remove(mWaitingTasks.size() - 1);
            item.setWaittingForDl(false);
            item.dlErrorForFullStore();
        }
    }

    public void downloadFileSizeChanged(DownloadTask task) {
        needRepaintInstant(task);
    }

    // 重新下载
    public void reDownload(DownloadTask oldTask) {
        // 删除本地文档，和下载任务
        remove(oldTask, true);

        // remove runs first with file deletion, so the task is out of every list before it is
        // reset, and add then stores it as new and starts or queues it.
        oldTask.reDownloadInit();

        add(oldTask, true);
    }

    // 删除下载任务中相应的任务
    private void removeTaskLogic(int index, boolean needDc) {
        DownloadTask backTask = null;
        DownloadTask task = mTasks.remove(index);
        if (task != null) {
            if (task.getState() == DownloadTask.STATE_FINISH) {
                // Only a finished task lowers the count, but the notification is cancelled
                // whenever the count is zero or below afterwards, even when the removed task was
                // not finished.
                downloadFinishedTotal--;
            }

            if (downloadFinishedTotal <= 0) { // 如果下载完成的本数为0，则取消相应的通知
                downloadCancelNotification();
            }

            if (needDc) {
                task.removeFile();
            }

            // The matching instance in the active or waiting list is stopped or dequeued; that
            // instance, or the removed task when found in neither, is what removeDB receives with
            // the old index.
            backTask = getTaskOfVector(mDownloadingTasks, task);
            if (backTask != null) { // 如果选择的是正在下载的任务，则暂停，并开始下一个任务
                stopTaskLogic(backTask, true);
                startNextDlTaskWhenNeed();

            } else { // 如果选择的是等待中的任务，则将等待去掉
                backTask = getTaskOfVector(mWaitingTasks, task);
                if (backTask != null) {
                    backTask.setWaittingForDl(false);
                    mWaitingTasks.remove(backTask);    // 从等待队列中移除
                } else {
                    backTask = task;
                }
            }

            synchronized (dblock) {
                removeDB(backTask, index);
            }
        }
    }

    // 下载某个任务的操作
    private void startTaskLogic(DownloadTask task) {
        // The notification hook runs first, and the task is in mDownloadingTasks before startDl
        // runs, so taskDownloadOver can find it there.
        downloadingNotification(task);
        mDownloadingTasks.add(task);
        task.startDl();
    }

    // 暂停某个任务的下载操作
    private void stopTaskLogic(DownloadTask task, boolean showNotification) {
        task.stopDl();                                          // 停止任务
        mDownloadingTasks.remove(task);         // 从下载队列中删除
        if (showNotification) { // 子类判断是否需要显示
            downloadStopNotification(task);
        }
    }

    private void startNextDlTaskWhenNeed() {
        // Takes the head of the queue whatever its waiting flag, so queue order alone decides what
        // runs next.
        if (mDownloadingTasks.size() < MAX_DL_TASK && mWaitingTasks.size() > 0) {
            DownloadTask task = mWaitingTasks.remove(0);
            task.setWaittingForDl(false);
            startTaskLogic(task);
        }
    }

    // 在给定的tasks中，找出与给定任务相同的对象
    private DownloadTask getTaskOfVector(Vector<DownloadTask> tasks, final DownloadTask task) {
        int pos = getIndexOfVector(tasks, task);

        if (pos >= 0 && pos < tasks.size()) {
            return tasks.elementAt(pos);
        }

        return null;
    }

    protected DownloadTask getWaitingTaskOfVector(final DownloadTask task) {
        return getTaskOfVector(mDownloadingTasks, task);
    }

    // 在给定的列表中，找出与给定项目相同的对象
    private int getIndexOfVector(Vector<DownloadTask> tasks, final DownloadTask task) {
        // Matches with equals and returns the first hit; a null task or list gives -1, as does no
        // match.
        if (task == null || tasks == null) return -1;

        for (int i = 0; i < tasks.size(); i++) {
            if (task.equals(tasks.elementAt(i))) {
                return i;
            }
        }

        return -1;
    }

    // 是否可以继续下载任务
    private boolean canDownloadContinue() {
        // True while any task is active or at least one queued task still has its waiting flag
        // set.
        if (mDownloadingTasks.size() > 0) return true;

        if (mWaitingTasks.size() > 0) {
            for (int i = 0; i < mWaitingTasks.size(); i++) {
                if (mWaitingTasks.get(i).isWaittingForDl()) return true;
            }
        }

        return false;
    }

    public abstract void needRepaintInstant(DownloadTask order);

    protected abstract void removeTask(DownloadTask task, boolean configWithUI);

    protected abstract void download_remove_viewChanged();

    protected abstract void download_add_viewChanged(DownloadTask task);

    protected abstract void clearTask();

    protected abstract void all_task_finished();

    protected abstract void part_task_finished();

    protected abstract void removeDB(final DownloadTask backTask, int index);

    protected abstract void saveDB(final DownloadTask task, int savetaskpos);

    protected abstract void addLogInfo(DownloadTask item);

    protected abstract void downloadOverNotification(final DownloadTask item, boolean is_finish);

    protected abstract void downloadCancelNotification();

    protected abstract void downloadPauseAllNotification(boolean showNotification);

    protected abstract void downloadStopNotification(final DownloadTask task);

    protected abstract void downloadingNotification(final DownloadTask task);
}
