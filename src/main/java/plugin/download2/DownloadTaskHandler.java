/*
 * Tracks one download's state and progress on its own HandlerThread and turns integer message
 * codes into DownloadCallback calls. The codes are 257 start, 258 progress, 259 pause, 261 cancel,
 * 263 finish and 264 error. The constructor starts the thread and binds the handler to its looper,
 * so every message is processed in order on that thread. handleMessage stores each code as the new
 * state and mirrors it into downloadInfo before dispatching. cancel and pause read that state to
 * choose between acting through the task given to setTask and posting a message themselves.
 */
package plugin.download2;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadUtils;

import com.qq.reader.pluginmodule.download.core.bean.DownloadInfo;

import java.io.File;

public class DownloadTaskHandler {

    public DownloadTask task;

    // initial state
    public volatile int state = 256;

    public int currentLength = 0;

    public int totalLength = 0;

    public DownloadInfo downloadInfo;

    public DownloadCallback listener;

    /**
     * Time of the last onProgress call, used to throttle progress callbacks; it starts at 0, so
     * the first update always passes.
     */
    public long lastUpdateTime;

    public Handler handler;

    public String savePath;

    public String fileName;

    public DownloadTaskHandler(DownloadInfo downloadInfo,
            DownloadCallback listener) {
        this.listener = listener;
        this.downloadInfo = downloadInfo;
        // init is called before the save directory and file name are read from downloadInfo.
        this.downloadInfo.init();
        this.savePath = downloadInfo.getSaveDir();
        this.fileName = downloadInfo.getFileName();
        ProgressThread thread = new ProgressThread("DownloadHandlerThread");
        thread.start();
        // getLooper blocks until the new thread has prepared its looper, so the handler is usable
        // as soon as the constructor returns.
        handler = new Handler(thread.getLooper(), thread);
    }

    public int getState() {
        return state;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    public void cancel(boolean deleteFile) {
        Log.i("DownloadHelper", "ProgressHandler cancel");
        // 258: downloading, 259: paused, 264: error, 261: cancel
        if (state == 258) {
            // While downloading, a task is running, so cancellation goes through it.
            task.cancel();
            Log.i("DownloadHelper", "ProgressHandler task cancel");
        } else if (state == 259
                || state == 264) {
            Log.i("DownloadHelper", "ProgressHandler sendEmptyMessage cancel");
            // When paused or failed, the handler posts 261 itself. Cleanup then runs because the
            // previous state is 259 or 264.
            handler.sendEmptyMessage(261);
        }
    }

    public void pause() {
        Log.i("DownloadHelper", "ProgressHandler pause");
        // Pause has no effect unless the state is 258.
        if (state == 258) {
            task.pause();
        }
    }

    public void resume() {
        if (state != 259  && state != 261 ) {
            task.destroy();
        }
    }

    public class ProgressThread extends HandlerThread implements
            Handler.Callback {
        public ProgressThread(String name) {
            super(name);
        }

        @Override
        public boolean handleMessage(Message msg) {

            // The previous state is captured before it is overwritten, because the 261 branch
            // decides on cleanup from it.
            int preState = state;
            // Any what code becomes the state, including codes that no case handles.
            state = msg.what;
            downloadInfo.setState(state);
            switch (state) {
                case 257:
                    // on start
                    Bundle data = msg.getData();
                    // A 257 message carries both lengths in its Bundle under these keys, not in
                    // arg1 or arg2.
                    totalLength = data.getInt("totalLength");
                    currentLength = data.getInt("currentLength");
                    Log.i("DownloadHelper", "ProgressHandler START totalLength = " + totalLength + " currentLength = " + currentLength);
                    if (listener != null) {
                        listener.onTotalChanged(currentLength, totalLength);
                    }
                    break;
                case 258:
                    // on update progress
                    currentLength = msg.arg1;
                    downloadInfo.setProgress(DownloadUtils.calculatePercent(
                            currentLength, totalLength));

                    // Progress callbacks are throttled to one every 20 ms, but the final update
                    // always fires. For example, updates at 0, 5 and 25 ms give callbacks at 0 and
                    // 25.
                    if (listener != null
                            && (System.currentTimeMillis() - lastUpdateTime >= 20
                            || currentLength == totalLength)) {
                        listener.onProgress(currentLength, totalLength);
                        lastUpdateTime = System.currentTimeMillis();
                    }
                    Log.i("DownloadHelper", "ProgressHandler PROGRESS currentLength = " + currentLength + " totalLength = " + totalLength);
                    if (currentLength == totalLength) {
                        // Finish is queued behind the current message on this same thread, so it
                        // is handled after the final progress update.
                        handler.sendEmptyMessage(263);
                    }
                    break;
                case 259:
                    // on pause
                    Log.i("DownloadHelper", "ProgressHandler handleMessage PAUSE");
                    synchronized (this) {
                        if (listener != null) {
                            listener.onPause();
                        }
                    }
                    break;
                case 261:
                    // on cancel
                    Log.i("DownloadHelper", "ProgressHandler handleMessage CANCEL");
                    synchronized (this) {
                        // Cleanup only runs when the previous state was downloading, paused or
                        // error. From any other state, 261 only changes state, without deleting
                        // the file or notifying the listener.
                        if (preState == 258 || preState == 259
                                || preState == 264) {
                            currentLength = 0;
                            DownloadUtils.deleteFile(new File(savePath));
                            if (listener != null) {
                                listener.onCancel();
                            }
                        }
                    }
                    break;
                case 263:
                    // on finish
                    Log.i("DownloadHelper", "ProgressHandler handleMessage FINISH");
                    if (listener != null) {
                        listener.onStart();
                    }
                    break;
                case 264:
                    // on error
                    Log.i("DownloadHelper", "ProgressHandler handleMessage ERROR");
                    if (listener != null) {
                        // msg.obj is cast to String, so an error message carrying any other object
                        // type throws ClassCastException here.
                        listener.onError((String) msg.obj);
                    }
                    break;
            }
            // Returning true marks the message as handled, so Handler's own handleMessage is not
            // called.
            return true;
        }
    }
}
