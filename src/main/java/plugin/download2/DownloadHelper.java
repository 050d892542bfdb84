/*
 * Runs file downloads through a shared singleton that keeps four URL-keyed maps: handler,
 * callback, info and task. A caller first loads pendingInfo with setDownloadInfo and then calls
 * startDownload; execute2 builds a DownloadTask wired to a DownloadTaskHandler's Handler and
 * submits it to DownloadTaskManager's executor. Pause, resume, cancel and removal look up the URL
 * in jobs and do nothing for an unknown URL.
 */
package plugin.download2;

import android.util.Log;

import com.qq.reader.pluginmodule.download.core.bean.DownloadInfo;

import java.util.HashMap;
import java.util.Map;

import app.download.callback.DownloadCallback;

/**
 * 底层下载的入口
 */
public class DownloadHelper {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * helper.
     */
    public static volatile DownloadHelper instance;
    public Map<String, DownloadTaskHandler> jobs;
    public Map<String, DownloadCallback> listeners;
    public Map<String, DownloadInfo> infos;
    public Map<String, DownloadTask> tasks;
    public DownloadInfo pendingInfo;

    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    public DownloadHelper() {
        tasks = new HashMap<>();
        jobs = new HashMap<>();
        infos = new HashMap<>();
        listeners = new HashMap<>();
    }

    /**
     * 删除任务句柄
     */
    public void removeDownload(String url) {
        // After calling resume on the handler, drops the URL from all four maps, so a later
        // resumeDownload finds nothing.
        if (jobs.containsKey(url)) {
            jobs.get(url).resume();
            jobs.remove(url);
            listeners.remove(url);
            infos.remove(url);
            tasks.remove(url);
        }
    }

    /**
     * 暂停下载
     */
    public void pauseDownload(String url) {
        Log.i("DownloadHelper", "DownloadManager pause");
        if (jobs.containsKey(url)) {
            jobs.get(url).pause();
            Log.i("DownloadHelper", "DownloadManager pause success");
        }
    }

    /**
     * 恢复下载
     */
    public void resumeDownload(String url) {
        // Restarts only when the handler's state is 259 or 264. The old job entry is removed first
        // because execute2 ignores a URL already in jobs; the stored info and callback are reused,
        // and the new DownloadTask continues from the bytes already in the file.
        if (jobs.containsKey(url)) {
            if (jobs.get(url).getState() == 259 ||
                    jobs.get(url).getState() == 264) {
                jobs.remove(url);
                execute2(infos.get(url), listeners.get(url));
            }
        }
    }

    public synchronized void setDownloadInfo(String url, String path, String name, long maxSize) {
        pendingInfo = new DownloadInfo();
        pendingInfo.setUrl(url);
        pendingInfo.setPath(path);
        pendingInfo.setName(name);
        pendingInfo.setTotalSize((int) maxSize);
    }

    //链式调用，请设置后调用
    public DownloadHelper startDownload(DownloadCallback callback) {
        execute2(pendingInfo, callback);
        // Returns the singleton, so callers hold the same helper for every URL.
        return instance;
    }

    /**
     * 执行任务
     */
    public final synchronized void execute2(DownloadInfo info, DownloadCallback callback) {
        Log.i("DownloadHelper", "DownloadManager execute ---- start");
        // A second start for a URL already in jobs is ignored, and its callback is not registered.
        if (jobs.get(info.getUrl()) != null) {
            return;
        }
        DownloadTaskHandler handler = new DownloadTaskHandler(info, callback);
        DownloadTask task = new DownloadTask(info, handler.getHandler());
        handler.setTask(task);
        infos.put(info.getUrl(), info);
        listeners.put(info.getUrl(), callback);
        tasks.put(info.getUrl(), task);
        jobs.put(info.getUrl(), handler);
        //开始执行
        DownloadTaskManager.getInstance().getExecutor().execute(task);
        // When active workers equal the core pool size, onFinish goes to the callback right after
        // queuing.
        if (DownloadTaskManager.getInstance().getExecutor().getActiveCount() == DownloadTaskManager.getInstance().getCorePoolSize()) {
            callback.onFinish();
        }
        Log.i("DownloadHelper", "DownloadManager execute ---- end");
    }

    /**
     * 取消下载任务
     */
    public void cancel(String url) {
        Log.i("DownloadHelper", "DownloadManager cancel");
        cancelDownloadTask(url, false);
    }

    /**
     * 内部的取消处理
     */
    public void cancelDownloadTask(String url, boolean force) {
        if (jobs.get(url) != null) {
            Log.i("DownloadHelper", "DownloadManager innerCancel none");

            // State 256 removes the task from the executor and calls the stored callback's
            // onCancel directly; other states go to the handler's cancel(force). jobs and tasks
            // lose the URL either way, while listeners and infos keep it.
            if (jobs.get(url).getState() == 256) {
                DownloadTaskManager.getInstance().getExecutor().remove(tasks.get(url));
                listeners.get(url).onCancel();
            } else {
                Log.i("DownloadHelper", "DownloadManager innerCancel");
                jobs.get(url).cancel(force);
            }
            jobs.remove(url);
            tasks.remove(url);
        }
    }
}
