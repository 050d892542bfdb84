/*
 * Drives one book download task. shouldContinue queues the cover icon download and reports
 * Receive, or reports Pause and stops when the task wants only the icon. resolveObjectURI fills a
 * missing download URL through obtainDownloadUrl, which fetches the address synchronously and
 * falls back to a trial URL. startTask points the bookmark at the final file path, then hands off
 * to DownloadFileParser, which reports Finish or Err through the shared stateCallback.
 */
package app.download.task;

import android.content.Context;
import android.text.TextUtils;

import app.reader.links.StringUtil;

import app.download.TaskStateCallback;
import app.download.TaskWorker;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.download.task.state.TaskActionEnum;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.NetCommonTask;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.channel.ChannelConfig;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTask;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTaskListener;
import com.tencent.mars.xlog.Log;

import java.io.IOException;

public class DownloadBookWorker extends TaskWorker {

    public DownloadBookWorker(TaskStateCallback stateCallback, Task task, Object payload, Context context) {
        super(stateCallback, task, payload, context);
    }

    @Override
    public void startTask(NetCommonTask task) {
        downloadBook(task);
    }

    /**
     * Queues the book icon download; a failed download increments the icon download count.
     */
    public boolean downloadIcon(NetCommonTask task1) {
        DownloadBookTask task = (DownloadBookTask) task1;

        // The icon is fetched from the task's image URI into its image path on the
        // ReaderTaskHandler queue, so this method returns before the download ends.
        ReaderDownloadTask downloadTask = new ReaderDownloadTask(context, task.getImagePath(), task.getImageURI());
        downloadTask.setListener(new ReaderDownloadTaskListener() {
            @Override
            public void onDone(boolean isSuccess) {
                if (!isSuccess) {
                    // Only failures change the counter; a successful fetch leaves the count as it
                    // was.
                    task.setIconDownloadedTimes(task.getIconDownloadedTimes() + 1);
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(downloadTask);

        // The result is always true because the download is only queued, so in shouldContinue the
        // Receive report follows whenever the task is not canceled.
        return true;
    }


    public void downloadBook(NetCommonTask task) {
        try {
            DownloadFileParser parser = new DownloadFileParser(stateCallback, task, context);
            if (task instanceof DownloadBookTask) {
                Mark mark = BookmarkHandle.getInstance().getMark(String.valueOf(task.getId()),
                        true);
                // The bookmark is given the final file path before the file is finished.
                BookmarkHandle.getInstance().updateMarkPath(mark, task.getFilePath());
            }
            // The parser reports Finish or Err itself; for DRM files this happens later, from the
            // identify callback.
            parser.finishDownloadFile();
        } catch (IOException e) {
            Log.printErrStackTrace("DownloadBookWorker", e, null, null);
            Log.e(getTag(), e.toString());
            // Any IOException, whether from the bookmark update or from finishing the file, moves
            // the task to Err.
            stateCallback.onTaskAction(task, TaskActionEnum.Err);
        }
    }


    public final String obtainDownloadUrl(NetCommonTask task) {
        String bookId = String.valueOf(task.getId());
        String format = task.getBookFormat();

        DownloadUrlResult result = new DownloadUrlResult(bookId);
        result.setChannel(ChannelConfig.get(bookId));
        result.setFormat(format);

        Log.e("downLoad", "DownloadWorker obtainDownloadUrl task=" + task);
        Log.e("downLoad", "DownloadWorker obtainDownloadUrl 1 result=" + result);

        UrlFetchTask urlFetchTask = new UrlFetchTask(context, result);
        // run() is called directly, so this blocks the calling thread and fills result in place.
        urlFetchTask.run();

        Log.e("downLoad", "DownloadWorker obtainDownloadUrl 2 result=" + result);

        // A full download URL wins over any trial URL.
        if (!TextUtils.isEmpty(result.getDownloadUrl())) {
            Log.e("downLoad", "DownloadWorker obtainDownloadUrl result.getDownloadUrl()=" + result.getDownloadUrl());
            return result.getDownloadUrl();
        }

        String trialDownloadUrl = result.getTrialDownloadUrl();
        // The trial fallback rewrites the bookmark only for EPUB file paths whose mark reports
        // that it needs downloading.
        if (!TextUtils.isEmpty(trialDownloadUrl) && StringUtil.isEpubFile(task.getFilePath())) {
            Mark mark = BookmarkHandle.getInstance().findMark(String.valueOf(task.getId()));
            if (mark.epubNeedDownload()) {
                BookmarkHandle.getInstance().removeMark(mark.getId());
                // The mark is removed, then re-added and saved with the task's name, type 3 and
                // the task's current file path, after the format is converted.
                task.setFilePath(null);
                task.setBookFormat(StringUtil.convertFormat(task
                        .getBookFormat()));

                mark.setBookName(task.getName());
                mark.setType(3);
                mark.setBookPath(task.getFilePath());
                BookmarkHandle.getInstance().updateBookPath(task.getId(), task.getFilePath());
                BookmarkHandle.getInstance().addMark(mark);
                BookmarkHandle.getInstance().saveMark(mark);
            }
        }

        Log.e("downLoad", "DownloadWorker obtainDownloadUrl trialDownloadUrl=" + trialDownloadUrl);
        // This may be empty when neither URL came back; resolveObjectURI stores it unchanged.
        return trialDownloadUrl;
    }

    @Override
    public boolean shouldContinue() {
        if (!this.isCanceled()) {
            if (downloadIcon(task)) {
                stateCallback.onTaskAction(task, TaskActionEnum.Receive);
            }
        }

        if (task instanceof DownloadBookTask) {
            DownloadBookTask bookTask = (DownloadBookTask) task;
            // Icon-only tasks pause here after the icon is queued, and false stops further work.
            if (bookTask.getIsOnlyDownLoadIcon()) {
                stateCallback.onTaskAction(task, TaskActionEnum.Pause);
                return false;
            }
        }

        return true;
    }

    @Override
    public void resolveObjectURI() {
        // A task that already has a URI skips the network fetch.
        if (TextUtils.isEmpty(task.getObjectURI())) {
            String url = obtainDownloadUrl(task);
            task.setObjectURI(url);
        }
    }

}
