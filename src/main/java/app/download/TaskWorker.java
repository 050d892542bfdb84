package app.download;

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
 * Runs one download task: finds its download address (resolveObjectURI), asks the subclass
 * whether to go on (shouldContinue), downloads the object into the task's temp file (resuming a
 * partial one with a range request) and then hands the task to startTask. Failures are reported
 * to the state callback as Err; a canceled worker stops quietly.
 */
public abstract class TaskWorker implements Runnable {

    private static final int BUFFER_SIZE = 16 * 1024;

    protected final TaskStateCallback stateCallback;
    protected final NetCommonTask task;
    protected final Object payload;
    protected final Context context;
    private volatile boolean canceled = false;

    public TaskWorker(TaskStateCallback stateCallback, Task task, Object payload, Context context) {
        this.stateCallback = stateCallback;
        this.task = (NetCommonTask) task;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Called with the task once its object is fully downloaded.
     */
    public abstract void startTask(NetCommonTask task);

    /**
     * False stops the worker before the download.
     */
    public boolean shouldContinue() {
        return true;
    }

    /**
     * Fills in the task's object uri when it has none.
     */
    public void resolveObjectURI() {
    }

    public Task getTask() {
        return task;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void run() {
        try {
            if (isCanceled()) {
                return;
            }
            resolveObjectURI();
            if (!shouldContinue() || isCanceled()) {
                return;
            }
            if (TextUtils.isEmpty(task.getObjectURI())) {
                throw new IOException("no download url");
            }
            if (download()) {
                startTask(task);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(getTag(), e, null, null);
            if (!isCanceled()) {
                stateCallback.onTaskAction(task, TaskActionEnum.Err);
            }
        }
    }

    /**
     * True when the whole object is in the temp file, false when the worker was canceled.
     */
    private boolean download() throws IOException {
        File temp = new File(task.getTempFilePath());
        File parent = temp.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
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
            if (response.code() != 206) {
                start = 0;
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty body");
            }
            long total = body.contentLength() < 0 ? -1 : start + body.contentLength();
            task.setTotalSize(total);
            RandomAccessFile out = new RandomAccessFile(temp, "rw");
            InputStream in = body.byteStream();
            try {
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[BUFFER_SIZE];
                long current = start;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (isCanceled()) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    task.setCurrentSize(current);
                    if (total > 0) {
                        task.setProgress((int) (current * 100 / total));
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            return !isCanceled();
        } finally {
            response.close();
        }
    }
}
