/*
 * A TaskWorker template. run calls prepareDownload, checks for cancellation around onPostPrepare,
 * and streams the object URI into the temp file with the shared OkHttp client. It then tells the
 * TaskManager that the file arrived before calling the subclass's onDownloadCompleted. A failure
 * becomes the Err action only while the worker is still connected, so a cancelled worker never
 * marks its task as failed. Progress goes to the task object and to taskManager.onProgress
 * whenever the whole percent changes.
 */
package com.qq.reader.bookhandle.download.task;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.bookhandle.download.task.state.TaskActionEnum;
import com.qq.reader.common.download.NetCommonTask;
import com.qq.reader.common.download.Task;
import com.qq.reader.core.http.OkHttpConfig;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the task's object uri into its temp file, resuming a partial temp file with a range
 * request. Subclasses prepare the uri (prepareDownload), may stop before the download
 * (onPostPrepare) and install the finished file (onDownloadCompleted).
 */
public abstract class DownloadWorker extends TaskWorker {

    private static final int BUFFER_SIZE = 16 * 1024;

    protected final NetCommonTask task;

    public DownloadWorker(TaskManager taskManager, Task task, Object extra, Context context) {
        super(taskManager, task, extra, context);
        this.task = (NetCommonTask) task;
    }

    protected void prepareDownload() {
    }

    /**
     * False ends the worker after preparing (the task state was already set).
     */
    protected boolean onPostPrepare() {
        return true;
    }

    protected abstract void onDownloadCompleted(NetCommonTask task);

    @Override
    public void run() {
        try {
            prepareDownload();
            // isDisconnected is checked on both sides of onPostPrepare, so a cancel that arrives
            // during it stops the worker before any request is made.
            if (isDisconnected() || !onPostPrepare() || isDisconnected()) {
                return;
            }
            // An empty URI becomes an IOException, which the catch below turns into the Err
            // action.
            if (TextUtils.isEmpty(task.getObjectURI())) {
                throw new IOException("no download url");
            }
            if (download()) {
                // The task is moved to Installing before the subclass installs the file.
                taskManager.onDownloadFinished(task);
                onDownloadCompleted(task);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(getTag(), e, null, null);
            if (!isDisconnected()) {
                taskManager.doTask(task, TaskActionEnum.Err);
            }
        }
    }

    /**
     * True when the whole file is in the temp file, false when the worker was stopped.
     */
    private boolean download() throws IOException {
        File temp = new File(task.getTempFilePath());
        File parent = temp.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // A temp file left by an earlier run sets the resume offset; without one the download
        // starts at 0.
        long start = temp.exists() ? temp.length() : 0;
        Request.Builder builder = new Request.Builder().url(task.getObjectURI());
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        Response response = OkHttpConfig.getInstance().getOkHttpClient().newCall(builder.build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // A success code other than 206 means the server ignored the range and sent the whole
            // file, so writing restarts at offset 0 and setLength drops the old bytes.
            if (response.code() != 206) {
                start = 0;
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty body");
            }
            // An unknown body length gives a total of -1, and no progress is reported in that
            // case.
            long total = body.contentLength() < 0 ? -1 : start + body.contentLength();
            task.setTotalSize(total);
            RandomAccessFile out = new RandomAccessFile(temp, "rw");
            InputStream in = body.byteStream();
            try {
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[BUFFER_SIZE];
                long current = start;
                int lastProgress = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked after each read and before the write, so the chunk read when the
                    // cancel arrives is dropped, and a later run resumes from the bytes already on
                    // disk.
                    if (isDisconnected()) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    task.setCurrentSize(current);
                    if (total > 0) {
                        // Percent of the whole file. Example: 500000 of 2000000 bytes gives 25.
                        // Listeners hear only when this integer changes, not after every 16 KB
                        // chunk.
                        int progress = (int) (current * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            task.setProgress(progress);
                            taskManager.onProgress(task);
                        }
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            // A cancel that arrives after the last chunk still counts as a stop, so the task is
            // not reported as finished.
            return !isDisconnected();
        } finally {
            response.close();
        }
    }
}
