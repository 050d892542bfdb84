/*
 * Worker for book downloads, hooked into the DownloadWorker lifecycle. Before downloading it
 * resolves a URL when the task has none, falling back to a trial URL and switching the local
 * bookmark to trial mode when needed. After preparing it queues the cover download and sends
 * Receive, pausing tasks that only want the icon. On completion it marks the bookmark local and
 * hands the file to DownloadFileParser, which sends Finish or Err.
 */
package com.qq.reader.bookhandle.download.task.book;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.bookhandle.download.task.DownloadWorker;
import com.qq.reader.bookhandle.download.task.TaskManager;
import com.qq.reader.bookhandle.download.task.state.TaskActionEnum;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.NetCommonTask;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.mark.BookType;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.channel.ChannelConfig;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTask;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTaskListener;
import com.tencent.mars.xlog.Log;

import java.io.IOException;

public class DownloadBookWorker extends DownloadWorker {

    public DownloadBookWorker(TaskManager taskManager, Task task,
                              Object extra, Context context) {
        super(taskManager, task, extra, context);
    }

    /**
     * Runs ObtainDownloadUrlWorker synchronously on the calling thread and returns the full URL if
     * one came back, else the trial URL, which may itself be empty.
     */
    private String obtainDownloadUrl(NetCommonTask task) {
        String notifyKey = String.valueOf(task.getId());
        // Despite its name, this holds the book format and is passed to setFormat; the channel
        // comes from ChannelConfig keyed by the task id.
        String channel = task.getBookFormat();
        ObtainDownloadUrlResult obtainDownloadUrlResult = new ObtainDownloadUrlResult(notifyKey);
        obtainDownloadUrlResult.setChannel(ChannelConfig.get(notifyKey));
        obtainDownloadUrlResult.setFormat(channel);

        //get url
        Log.e("downLoad", "DownloadWorker obtainDownloadUrl task=" + task);
        Log.e("downLoad", "DownloadWorker obtainDownloadUrl 1 result=" + obtainDownloadUrlResult);
        new ObtainDownloadUrlWorker(mContext, obtainDownloadUrlResult).run();
        Log.e("downLoad", "DownloadWorker obtainDownloadUrl 2 result=" + obtainDownloadUrlResult);
        if (!TextUtils.isEmpty(obtainDownloadUrlResult.getDownloadUrl())) {
            Log.e("downLoad", "DownloadWorker obtainDownloadUrl result.getDownloadUrl()=" + obtainDownloadUrlResult.getDownloadUrl());
            return obtainDownloadUrlResult.getDownloadUrl();
        }

        String trialDownload = obtainDownloadUrlResult.getTrialDownurl();
        // Trial mode is entered only when a trial URL exists and the current file path is a
        // hard-cover full book.
        if (!TextUtils.isEmpty(trialDownload) && BookType.isHardCoverFull(task.getFilePath())) {
            //变为试读模式
            Mark mark = com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getMarkByNetIdDB(String.valueOf(task.getId()));
            // Only bookmarks still needing an epub download are rewritten, as type 3 with the
            // trial format and the path the task reports after its file path is reset.
            if (mark.epubNeedDownload()) {
                com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().delAutoBookMarkOnlyInCacheMap(mark.getId());

                task.setFilePath(null);
                String trialFormat = BookType.getBookTrialFormat(task.getBookFormat());
                task.setBookFormat(trialFormat);
                mark.setBookName(task.getName());
                mark.setType(3);
                mark.setBookPath(task.getFilePath());
                com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().changBookPath(task.getId(), task.getFilePath());
                com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().addAutoBookMarkOnlyInCacheMap(mark);
                com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().addBookMark(mark);
            }
        }
        Log.e("downLoad", "DownloadWorker obtainDownloadUrl trialDownloadUrl=" + trialDownload);
        return trialDownload;
    }

    /**
     * Resolves a URL only when the task has none, so a task that already carries a URI is never
     * re-queried.
     */
    @Override
    protected void prepareDownload() {
        //获取服务url
        if (TextUtils.isEmpty(task.getObjectURI())) {
            String url = obtainDownloadUrl(task);
            task.setObjectURI(url);
        }
    }

    /**
     * When connected, the cover is queued and Receive is sent, since getIconFromUrl always returns
     * true. Icon-only tasks are then paused and false is returned, whether or not the network was
     * up.
     */
    @Override
    protected boolean onPostPrepare() {
        if (!isDisconnected()) {
            // 下载图片
            if (getIconFromUrl(task)) {
                taskManager.doTask(task, TaskActionEnum.Receive);
            }
        }
        if (task instanceof DownloadBookTask && ((DownloadBookTask) task).getIsOnlyDownLoadIcon()) {
            taskManager.doTask(task, TaskActionEnum.Pause);
            return false;
        } else
            return true;
    }

    @Override
    protected void onDownloadCompleted(NetCommonTask task) {
        install(task);
    }

    /**
     * The bookmark is switched to the local file path before the file is parsed; an IOException
     * from either step sends Err.
     */
    protected void install(NetCommonTask task) {
        try {
            DownloadFileParser parser;
            parser = new DownloadFileParser(taskManager, task, mContext);
            if (task instanceof DownloadBookTask) {
                Mark bookmark = com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getAutoBookMark(String.valueOf(task.getId()), true);
                com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().changeToLocal(bookmark, task.getFilePath());
            }
            parser.finishDownloadFile();
        } catch (IOException e) {
            Log.printErrStackTrace("DownloadBookWorker", e, null, null);
            Log.e(getTag(), e.toString());
            taskManager.doTask(task, TaskActionEnum.Err);
        }
    }

    /**
     * The download is queued on ReaderTaskHandler and runs later, so true says only that it was
     * queued; each failed attempt raises the task's icon download count.
     */
    protected boolean getIconFromUrl(final NetCommonTask task) {
        final DownloadBookTask bookTask = (DownloadBookTask) task;
        ReaderDownloadTask readerDownloadTask = new ReaderDownloadTask(mContext,
                bookTask.getImagePath(), bookTask.getImageURI());
        readerDownloadTask.setListener(new ReaderDownloadTaskListener() {
            public void onDone(boolean isSuccess) {
                if (!isSuccess) {
                    bookTask.setIconDownloadedTimes(bookTask.getIconDownloadedTimes() + 1);
                }
            }

        });
        ReaderTaskHandler.getInstance().addTask(readerDownloadTask);
        return true;
    }
}
