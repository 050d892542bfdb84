/*
 * Drives one plugin download in two stages: startDownload queues a PluginDownloadTask that asks
 * the server for the plugin's address, then onResponse stores the URL and checksum and hands the
 * file to DownloadHelper through performDownload. The inner ProgressListener receives the
 * low-level callbacks and turns them into status changes on the shared BasePluginHandler and into
 * calls on the caller's PluginDownloadCallback. The callback field may be null and each call
 * through it is guarded; downloadUrl is the key for pause, resume, cancel and removal, so those do
 * nothing until a URL has arrived.
 */
package plugin.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.pluginmodule.shadow.PluginHelper;
import com.qq.reader.pluginmodule.ui.download.task.PluginDownloadTask;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.config.PluginConfig;
import app.plugin.manager.PluginHandlerManager;
import app.plugin.handler.BasePluginHandler;
import app.plugin.model.PluginInfo;
import plugin.download2.DownloadBuilderFactory;
import plugin.download2.DownloadHelper;
import plugin.download2.DownloadRequestBuilder;
import app.download.callback.DownloadCallback;

/**
 * 插件下载管理：获取下载地址并执行下载
 */
public class PluginDownloadManager implements PluginDownloadApi {

    /**
     * Holds what startDownload returns, which is the DownloadHelper singleton; stays null until a
     * non-simulated download starts.
     */
    public DownloadHelper downloadHelper;
    /**
     * Filled from the server response in onResponse and used as the key into DownloadHelper's
     * per-URL maps.
     */
    public String downloadUrl;
    public PluginDownloadCallback callback;
    public Context context;
    public BasePluginHandler pluginTask;

    public PluginDownloadManager(Context context, PluginInfo pluginData) {
        this.context = context;
        initPluginTask(pluginData);
    }

    public PluginDownloadManager(Context context, BasePluginHandler pluginTask) {
        this.context = context;
        this.pluginTask = pluginTask;
    }

    public void initPluginTask(PluginInfo pluginData) {
        pluginTask = PluginHandlerManager.getInstance().getOrCreateHandler(pluginData);
    }

    /**
     * 获取网络数据源
     */
    public void onResponse(String response) {
        // Only code 0 downloads. Any other code, or a JSON error, fails the download.
        try {
            JSONObject object = new JSONObject(response);
            int status = object.optInt("code");
            if (status == 0) { //获取插件信息成功
                // The plugin details sit two levels down, body inside body; a missing level throws
                // JSONException and ends in handleDownloadFailed.
                JSONObject json = object.getJSONObject("body");
                JSONObject body = json.getJSONObject("body");
                //为下一步下载准备参数
                downloadUrl = body.optString("plugin_url");
                String encryptionStr = body.optString("encryption");
                // The checksum is saved under the plugin's user id before any bytes arrive, and in
                // simulate mode PluginConfig may replace it.
                PluginConfig.setChecksum((pluginTask.getPluginInfo().getUserId()), encryptionStr);
                // An empty plugin_url only calls markInstalled; the callback hears nothing.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    onUrlReady();
                    //开始下载
                    downloadFromUrl(downloadUrl);
                } else {
                    //下载地址不可用,恢复之前状态
                    pluginTask.markInstalled();
                }
            } else {
                handleDownloadFailed();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            handleDownloadFailed();
        }
    }

    /**
     * 下载工作准备完成
     */
    public void onUrlReady() {
    }

    /**
     * 移除句柄
     */
    public void removeDownload() {
        // Does nothing without a URL. Clearing callback after removal stops later events from
        // reaching the caller.
        if (!TextUtils.isEmpty(downloadUrl)) {
            if (downloadHelper != null) {
                downloadHelper.removeDownload(downloadUrl);
            }
            callback = null;
        }
    }

    public void handleDownloadFailed() {
        pluginTask.markInstalled();
        if (callback != null) {
            callback.onDownloadFailed();
        }
    }

    /**
     * Completion path, reached from ProgressListener.onStart: onBeforeFinish, then renameTempFile;
     * only a successful rename goes on to installPlugin2, whose result picks handleSuccess or
     * handleVerifyFailed, while a failed rename counts as a download failure. removeDownload runs
     * last on each path, dropping the URL's entries in DownloadHelper and detaching the callback.
     */
    public void handleFinish() {
        if (callback != null) {
            callback.onBeforeFinish();
        }
        boolean rename = pluginTask.renameTempFile();
        Log.i("PluginDownloadManager", "onFinish rename = " + rename);
        if (rename) {
            boolean isSuccess = pluginTask.installPlugin2();
            Log.i("PluginDownloadManager", "onFinish isSuccess = " + isSuccess);
            if (isSuccess) {
                handleSuccess();
            } else {
                handleVerifyFailed();
            }
        } else {
            handleDownloadFailed();
        }
        removeDownload();
    }

    /**
     * 获取下载对象
     */
    public PluginInfo getPluginData() {
        return pluginTask.getPluginInfo();
    }

    /**
     * 获取下载任务
     */
    public BasePluginHandler getPluginTask() {
        return pluginTask;
    }

    /**
     * 下载失败
     */
    public void markFailed() {
        pluginTask.markInstalled();
    }

    /**
     * 更新进度
     *
     * @param current 当前进度
     * @param total   总共大小
     */
    public void updateProgress(long current, long total) {
        // Status 2 is set on each progress tick; the downloaded byte count comes from current, and
        // total is not used here.
        pluginTask.setStatus(2);
        pluginTask.setDownloadedBytes(current);
    }

    /**
     * 更新下载大小
     */
    public void setMaxSize(long total) {
        // The total size is kept through setUpdateTime, and performDownload reads it back with
        // getUpdateTime as maxSize for the next request.
        pluginTask.getPluginInfo().setUpdateTime(total);
    }

    /**
     * 标记暂停成功
     */
    public void markPaused() {
        pluginTask.markPending();
    }

    /**
     * 标记完成
     */
    public void handleSuccess() {
        pluginTask.markRemoved();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 校验失败
     */
    public void handleVerifyFailed() {
        pluginTask.markDamaged();
        if (callback != null) {
            callback.onVerifyFailed();
        }
    }

    /**
     * 暂停下载
     */
    public void pauseDownload() {
        if (!TextUtils.isEmpty(downloadUrl) && downloadHelper != null) {
            downloadHelper.pauseDownload(downloadUrl);
        }
    }

    /**
     * 恢复下载
     */
    public void resumeDownload() {
        if (!TextUtils.isEmpty(downloadUrl) && downloadHelper != null) {
            downloadHelper.resumeDownload(downloadUrl);
        }
    }

    /**
     * 开始下载,首先请求下载地址
     */
    public void startDownload(PluginDownloadCallback callback) {
        // The callback is stored before markWaiting and onPreparing so the request's later events
        // reach it.
        this.callback = callback;
        pluginTask.markWaiting();
        if (this.callback != null) {
            this.callback.onPreparing();
        }
        //请求下载地址
        PluginDownloadTask downloadTask = new PluginDownloadTask(new ReaderJSONNetTaskListener() {
            //返回报错信息
            @Override
            public void onConnectionError(final ReaderProtocolTask task, final Exception e) {
                //请求失败
                Log.i("PluginDownloadManager", "PluginDownloadTask Exception = " + e.toString());
                // A failed address request restores markInstalled and reports the exception text
                // through onConnectionFailed, not onDownloadFailed.
                pluginTask.markInstalled();
                if (PluginDownloadManager.this.callback != null) {
                    PluginDownloadManager.this.callback.onConnectionFailed(e.toString());
                }
            }

            //返回结果信息
            @Override
            public void onConnectionRecieveData(final ReaderProtocolTask task, final String response, final long userData) {
                //开始下载
                Log.e("PluginDownloadManager", "PluginDownloadTask str = " + response);
                // The raw response goes to onResponse, which checks its code before any download
                // starts.
                onResponse(response);
            }
        },
        Integer.parseInt(pluginTask.getPluginInfo().getUserId()),
        pluginTask.getPluginInfo().getTitle());
        // Queued after the callback and waiting state are set; the plugin's user id given to the
        // task must parse as an int, or Integer.parseInt throws before this line runs.
        ReaderTaskHandler.getInstance().addTask(downloadTask);
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // When DownloadHelper calls the listener's onCancel, it only reaches onCancelled, which is
        // empty here.
        if (!TextUtils.isEmpty(downloadUrl) && downloadHelper != null) {
            downloadHelper.cancel(downloadUrl);
        }
    }

    /**
     * 取消下载
     */
    public void onCancelled() {
    }

    /**
     * 开始下载文件
     */
    public void downloadFromUrl(String url) {
        ProgressListener progressListener = new ProgressListener();
        // DownloadHelper keeps this listener in its per-URL listeners map and reuses it when the
        // download is resumed.
        performDownload(url, new WeakReference<DownloadCallback>(progressListener).get());
    }


    public void performDownload(String url, DownloadCallback callback) {
        Log.i("PluginDownloadManager", "realDownload");
        // Bytes go to the handler's temp file, which handleFinish later renames. An empty URL or
        // path reports onDownloadFailed without changing the plugin status.
        String path = pluginTask.getTempFilePath();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            if (this.callback != null) {
                this.callback.onDownloadFailed();
            }
        } else {
            String name = pluginTask.getPluginInfo().getPackageName();
            long maxSize = pluginTask.getPluginInfo().getUpdateTime();
            //模拟下载
            if (PluginHelper.getInstance().simulateDownload(pluginTask, path, maxSize, callback)) {
                return;
            }
            Log.i("PluginDownloadManager", "PluginData name = " + name + " maxSize = " + maxSize + " path" + path);
            // build() loads these values into the shared DownloadHelper's pending info, and
            // startDownload must follow it directly because it executes whatever that pending info
            // holds.
            DownloadRequestBuilder builder = DownloadBuilderFactory.newBuilder();
            builder.setUrl(url);
            builder.setPath(path);
            builder.setName(name);
            builder.setMaxSize(maxSize);
            downloadHelper = builder.build().startDownload(callback);
        }
    }

    public class ProgressListener implements DownloadCallback {

        /**
         * The reported total is stored as the plugin's size before onStarted is sent.
         */
        @Override
        public void onTotalChanged(long currentSize, long totalSize) {
            Log.i("PluginDownloadManager", "onStart currentSize = " + currentSize + " totalSize = " + totalSize);
            setMaxSize(totalSize);
            if (callback != null) {
                callback.onStarted();
            }
        }

        @Override
        public void onProgress(long current, long total) {
            Log.i("PluginDownloadManager", "onProgress currentSize = " + current + " totalSize = " + total);
            updateProgress(current, total);
            if (callback != null) {
                callback.onProgressChanged(pluginTask.getProgress());
            }
        }

        /**
         * DownloadHelper.execute2 calls onFinish when the executor's active count equals its core
         * pool size, and here it only tells the caller onWaiting.
         */
        @Override
        public void onFinish() {
            Log.i("PluginDownloadManager", "onWait");
            if (callback != null) {
                callback.onWaiting();
            }
        }

        /**
         * onStart runs handleFinish, which renames, installs and then removes the download.
         */
        @Override
        public void onStart() {
            Log.i("PluginDownloadManager", "onFinish");
            handleFinish();
        }

        /**
         * markPaused sets the handler pending, and the caller gets the progress reached so far.
         */
        @Override
        public void onPause() {
            Log.i("PluginDownloadManager", "onPause");
            markPaused();
            if (callback != null) {
                callback.onPaused(pluginTask.getProgress());
            }
        }

        @Override
        public void onCancel() {
            Log.i("PluginDownloadManager", "onCancel");
            onCancelled();
        }

        /**
         * After an error, the URL's entries leave DownloadHelper and the callback is detached, so
         * a later resumeDownload finds nothing to restart.
         */
        @Override
        public void onError(String error) {
            Log.i("PluginDownloadManager", "onError = " + error);
            markFailed();
            if (callback != null) {
                callback.onError(error);
            }
            //remove task
            removeDownload();
        }
    }
}
