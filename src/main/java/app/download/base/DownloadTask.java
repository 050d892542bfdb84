/*
 * Represents one file download: its URL, target directory and file name, sizes, a state code and
 * an error code. start() decides between resuming and a fresh download; a fresh start picks a new
 * file name and calls prepare(). It then submits the SplitDownloadTask from createSplitTask to
 * ReaderTaskHandler. Results come back through the callback field, which updates sizes, fails the
 * task, or calls finishDownload to rename the .tmp file to its final name. Subclasses supply
 * identity, the directory, preparation and the notification hooks, and stateLock serializes start,
 * startDownloadTask and stop.
 */
package app.download.base;

import android.os.Bundle;

import app.audio.download.TaskCallback;

import com.qq.reader.bookhandle.download.audio.RequestMsg;
import com.qq.reader.bookhandle.download.audio.SplitDownloadTask;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

public abstract class DownloadTask {

    /**
     * Holds one of the STATE_* codes. The constructor never keeps STATE_RUNNING, and both fail and
     * cancel end in STATE_CANCELLED.
     */
    public int state = STATE_NONE;

    //下载地址
    public String url;
    //下载后文件名
    public String fileName;
    /**
     * When it is taken from path, it ends with a slash, so file paths are built by appending
     * fileName directly.
     */
    public final String directory;
    /**
     * With STATE_CANCELLED, ERROR_CODE_MISSING makes start() begin a new file instead of resuming.
     */
    public int errorCode = ERROR_CODE_INIT;
    public long totalSize = 0L;
    public long downloadedSize = 0L;
    public SplitDownloadTask splitTask;
    public static final int STATE_NONE = 0;
    public static final int STATE_RUNNING = 10;
    public static final int STATE_PAUSED = 30;
    public static final int STATE_COMPLETED = 40;
    public static final int STATE_CANCELLED = 50;
    /**
     * INIT is the default. MISSING marks an absent file, a failed rename or an unusable URL, and
     * TMP_NAME marks a failed file-name choice.
     */
    public static final int ERROR_CODE_INIT = -3230;
    public static final int ERROR_CODE_MISSING = -3231;
    private static final int ERROR_CODE_TMP_NAME = -3233;
    public final Object stateLock = new Object();
    /**
     * Holds the last value passed to callback.onErrorCode.
     */
    public int lastResponseCode;
    public RequestMsg requestMsg;
    /**
     * A queue-level flag kept separate from state. Setting it on a cancelled task also moves the
     * task to STATE_PAUSED.
     */
    public boolean paused = false;
    private static final String TAG = "DownloadTask";
    /**
     * Millisecond timestamps that updateProgress uses to throttle release().
     */
    public long lastTickTime;
    public long lastUpdateTime;

    /**
     * New tasks begin in STATE_NONE with ERROR_CODE_INIT, so the first start() creates a fresh
     * file.
     */
    public DownloadTask(int sourceId, String path, String name, String url) {
        this(sourceId, path, name, url, 0, ERROR_CODE_INIT);
    }

    //下载进度 回调通知 状态通知 回调通知
    public TaskCallback callback = new TaskCallback() {
        @Override
        public void onResult(int result, Bundle info) {
            // -5 is ignored, and -4 and -3 fail the task with that code. -2 only calls
            // onPauseChanged(true). Any other value, 0 included, sets STATE_PAUSED, notifies, and
            // reports success false.
            switch (result) {
                case -5: {
                    break;
                }
                case -4:
                case -3:
                    DownloadTask.applyError(DownloadTask.this, result);
                    break;
                case -2:
                    onPauseChanged(true);
                    break;
                default:
                    DownloadTask.setState(DownloadTask.this, STATE_PAUSED);
                    notifyChanged();
                    onTaskStateChanged(DownloadTask.this,false);
                    break;
            }
        }

        @Override
        public void onErrorCode(int errorCode) {
            setResponseCode(DownloadTask.this, errorCode);
        }

        @Override
        public void onProgress(long total, long downloadSize) {
        }

        @Override
        public void onStatus(int errorCode, Bundle info) {
            // Status 0 finishes the download by renaming the .tmp file. Any other value fails the
            // task, with that value as the error code.
            if (errorCode != 0) {
                //网络异常
                DownloadTask.applyError(DownloadTask.this, errorCode);
                return;
            }
            finishDownload();
        }


        @Override
        public boolean onHeaderInfo(Bundle headerInfo, long downloadSize, long totalSize) {
            // Progress is stored first, with release() throttled. notifyChanged runs only when the
            // total differs from the stored one, so repeated headers with the same total do not
            // trigger it. Always returns true.
            applyProgress(DownloadTask.this, downloadSize);
            boolean hasChanged = setTotalSizeChanged(DownloadTask.this, totalSize);
            setTotalSize(DownloadTask.this, totalSize);
            if (hasChanged) {
                DownloadTask.this.notifyChanged();
            }

            return true;
        }
    };

    public abstract String getSourceId();

    @Override
    public abstract boolean equals(Object obj);


    /**
     * Normalizes the directory to end with a slash, falls back to getDirectory() for a null or
     * empty path, and names the file "error" when no name is given. A saved running state is
     * restored as paused, and a completed state whose file is gone becomes cancelled with
     * ERROR_CODE_MISSING. Example: path "/a/b" and name "x.mp3" give directory "/a/b/" and file
     * "/a/b/x.mp3".
     */
    public DownloadTask(int sourceId, String path, String name, String url, int state, int errorCode) {
        this.url = url;
        if (path != null && path.length() != 0) {
            if (path.endsWith("/")) {
                this.directory = path;
            } else {
                this.directory = path + "/";
            }
        } else {
            // This is the subclass override, and it runs before the subclass constructor body has
            // executed.
            this.directory = this.getDirectory();
        }

        if (name != null && name.length() != 0) {
            this.fileName = name;
        } else {
            this.fileName = "error";
        }

        this.errorCode = errorCode;
        this.state = state;
        if (this.state == STATE_RUNNING) {
            this.state = STATE_PAUSED;
        }
        if (this.state == STATE_COMPLETED) {
            File file = new File(this.directory + this.fileName);
            if (!file.exists()) {
                this.state = STATE_CANCELLED;
                this.errorCode = ERROR_CODE_MISSING;
            }
        }
    }

    //子类实现 具体的保存路径
    public abstract String getDirectory();

    public abstract void notifyChanged();

    //子类实现 下载进度的刷新
    public abstract void release();

    public long getDownloadedSize() {
        return this.downloadedSize;
    }

    public TaskCallback getCallback() {
        return this.callback;
    }

    /**
     * 完成请求的回调
     */
    public void finishDownload() {

        // A failed rename of name.tmp to name fails the task with ERROR_CODE_MISSING. Because fail
        // sets STATE_CANCELLED, deletePartialFile then removes the .tmp file. Success marks the
        // task completed and reports success false.
        File file = new File(this.directory + this.fileName + ".tmp");
        try {
            File dest = new File(this.directory + this.fileName);
            if (!file.renameTo(dest)) {//.tmp文件重命名为正式文件
                applyError(this, ERROR_CODE_MISSING);
                this.deletePartialFile();
                return;
            }
            state = STATE_COMPLETED;
            this.notifyChanged();
            onTaskStateChanged(this,false);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            applyError(this, ERROR_CODE_MISSING);
            this.deletePartialFile();
        }
    }

    /**
     * Returns null unless overridden. With null, startDownloadTask submits nothing and the task
     * stays running.
     */
    public SplitDownloadTask createSplitTask() {
        return null;
    }

    public String getUrl() {
        return this.url;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getFileName() {
        return this.fileName;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    public int getState() {
        return this.state;
    }

    public boolean isRunning() {
        return this.state == STATE_RUNNING;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public abstract void onPauseChanged(boolean pause);

    public abstract void onTaskStateChanged(DownloadTask receiver,boolean success);


    /**
     * Deletes the final file for a completed task and the .tmp file otherwise, and skips a file
     * that does not exist.
     */
    public void deletePartialFile() {
        File file = new File(this.directory + this.fileName + (this.state == STATE_COMPLETED ? "" : ".tmp"));
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * 开始
     */
    public void start() {
        if (this.state == STATE_RUNNING) {
            return;
        } else {
            synchronized (this.stateLock) {
                // 暂停或非文件错误的取消状态可直接续传
                boolean resume = this.state == STATE_CANCELLED && this.errorCode != ERROR_CODE_MISSING || this.state == STATE_PAUSED;
                // Example: a task cancelled by cancel() has code -6, so it resumes with its
                // current file name. A task with ERROR_CODE_MISSING, or in STATE_NONE or
                // STATE_COMPLETED, starts fresh.
                this.state = STATE_RUNNING;
                if (!resume) {
                    // A fresh start takes the name from FileUtils.getUnRepeatingNameInFile and
                    // runs prepare(). A null or empty result fails the task with
                    // ERROR_CODE_TMP_NAME, and nothing is submitted.
                    String temp = FileUtils.getUnRepeatingNameInFile(this.directory, this.fileName);
                    if (temp != null && temp.length() != 0) {
                        this.fileName = temp;
                        this.prepare();
                    } else {
                        this.fail(ERROR_CODE_TMP_NAME);//'-3233'
                        return;
                    }
                }

                this.notifyChanged();
            }
            // Called outside the synchronized block; startDownloadTask takes stateLock itself.
            this.startDownloadTask();
        }
    }

    //子类实现 新下载开始前的准备
    public abstract void prepare();

    /**
     * Requires a non-empty URL that does not end in a slash; otherwise the task fails with
     * ERROR_CODE_MISSING. With a valid URL, the splitTask field is replaced by createSplitTask's
     * result, which is submitted when not null.
     */
    public final void startDownloadTask() {
        synchronized (this.stateLock) {
            if (this.url != null && this.url.length() != 0 && !this.url.endsWith("/")) {
                this.splitTask = this.createSplitTask();
                if (this.splitTask != null) {
                    ReaderTaskHandler.getInstance().addTask(this.splitTask);
                }

            } else {
                this.fail(ERROR_CODE_MISSING); //'-3231'
            }

        }
    }

    /**
     * Only a running task changes: it becomes paused, notifies, and its split task is terminated.
     * The paused flag is left as it is.
     */
    public void stop() {
        synchronized (this.stateLock) {
            if (this.isRunning()) {
                this.state = STATE_PAUSED;
                this.notifyChanged();
                Log.e("DM", "call stop");

                if (this.splitTask != null) {
                    this.splitTask.terminate();
                }

            }
        }
    }

    /**
     * Acts only when the flag actually changes. Setting it on a cancelled task makes the next
     * start() resume rather than start fresh, even after ERROR_CODE_MISSING.
     */
    public void setPaused(boolean pause) {
        if (this.paused != pause) {
            this.paused = pause;
            if (this.paused && this.state == STATE_CANCELLED) {
                this.state = STATE_PAUSED;
                this.notifyChanged();
            }

        }
    }
    public void terminateTask() {
        // The field is read once, so the null check and terminate() see the same object.
        SplitDownloadTask splitTask = this.splitTask;
        if (splitTask != null) {
            splitTask.terminate();
        }
    }

    /**
     * Sets code -6 but, unlike fail, does not call onTaskStateChanged.
     */
    public void cancel() {
        this.state = STATE_CANCELLED;
        this.errorCode = ERROR_CODE_COMPTERM;
        this.notifyChanged();
    }

    /**
     * Reports through onTaskStateChanged before notifyChanged. success is true only for the -6
     * code that cancel uses.
     */
    public final void fail(int errorCode) {
        this.state = STATE_CANCELLED;
        this.errorCode = errorCode;
        onTaskStateChanged(this,this.errorCode == ERROR_CODE_COMPTERM);
        this.notifyChanged();
    }

    /**
     * These static wrappers are used by the callback, and the setters among them return the value
     * they assigned.
     */
    public static void applyError(DownloadTask task, int errorCode) {
        task.fail(errorCode);
    }

    public static int setResponseCode(DownloadTask task, int responseCode) {
        return task.lastResponseCode = responseCode;
    }

    public static void applyProgress(DownloadTask task, long downloadedSize) {
        task.updateProgress(downloadedSize);
    }

    /**
     * Runs only when the size changes. If the flavor check passes, release() runs only on the
     * first change away from zero; otherwise, only when more than 600 ms have passed since the
     * last release. Example: last update at 1000 ms, a change at 1500 ms skips release, and one at
     * 1700 ms calls it and records 1700. The new size is stored either way.
     */
    public final void updateProgress(long downloadedSize) {
        if (downloadedSize != this.downloadedSize) {
            if (FlavorUtils.isOPPO()) {
                if (this.downloadedSize == 0) {
                    release();
                }
            } else {
                this.lastTickTime = System.currentTimeMillis();
                if (this.lastTickTime - this.lastUpdateTime > 600) {
                    release();
                    this.lastUpdateTime = System.currentTimeMillis();
                }
            }

            this.downloadedSize = downloadedSize;
        }
    }

    /**
     * Stores the total and returns true only when it differs; onHeaderInfo uses that result to
     * decide whether to notify.
     */
    public final boolean updateTotalIfChanged(long totalSize) {
        if (totalSize != this.totalSize) {
            this.totalSize = totalSize;
            return true;
        } else {
            return false;
        }
    }

    public static long setTotalSize(DownloadTask task, long totalSize) {
        return task.totalSize = totalSize;
    }

    public static boolean setTotalSizeChanged(DownloadTask task, long totalSize) {
        return task.updateTotalIfChanged(totalSize);
    }


    public static int setState(DownloadTask task, int value) {
        return task.state = value;
    }

    private static final int ERROR_CODE_COMPTERM = -6;


}
