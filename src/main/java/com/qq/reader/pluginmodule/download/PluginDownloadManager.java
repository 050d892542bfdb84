/*
 * Drives one plugin from its info request to an installed file. requestPluginInfo queues a network
 * task, and handlePluginInfo reads the download URL and checksum from the JSON reply and calls
 * download, which hands a RealDownloadListener to the download engine. Listener events call
 * protected hooks that update the plugin handler before the optional PluginHandleCallback, and
 * subclasses may override each hook. The URL stored in mDownloadUrl keys pause, resume, cancel and
 * destroy, and a finished download is renamed, installed and then destroyed.
 */
package com.qq.reader.pluginmodule.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.pluginmodule.config.PluginConfig;
import com.qq.reader.pluginmodule.download.core.DownloadHelper;
import com.qq.reader.pluginmodule.download.core.DownloadManager;
import com.qq.reader.pluginmodule.download.core.listener.DownloadListener;
import com.qq.reader.pluginmodule.download.handle.PluginHandlerManager;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.ui.download.task.PluginDownloadTask;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginDownloadManager implements IPluginDownloadManager {
    private static final String TAG = "PluginDownloadManager";

    protected Context mContext;
    protected BasePluginHandler mPluginHandler;
    protected PluginHandleCallback mCallBack;
    protected DownloadManager mDownloadManager;
    protected String mDownloadUrl;

    /**
     * Resolves the handler from the plugin data through PluginHandlerManager. An override of
     * createPluginHandler runs inside this constructor, before a subclass's own field
     * initialisers.
     */
    public PluginDownloadManager(Context context, PluginData data) {
        mContext = context;
        createPluginHandler(context, data);
    }

    public PluginDownloadManager(Context context, BasePluginHandler pluginHandler) {
        mContext = context;
        mPluginHandler = pluginHandler;
    }

    protected void createPluginHandler(Context context, PluginData data) {
        mPluginHandler = PluginHandlerManager.getInstance().getPluginHandler(context, data);
    }

    /**
     * The callback is kept for every later event and may be null, since each use is null-checked.
     * The plugin id must parse as an int, or Integer.parseInt throws after onReadyDownload and
     * onConnecting have already run. A reply goes to handlePluginInfo; an error marks the handler
     * failed and passes the exception text to onConnectionError.
     */
    @Override
    public void requestPluginInfo(PluginHandleCallback callback) {
        mCallBack = callback;

        mPluginHandler.onReadyDownload();

        if (mCallBack != null) {
            mCallBack.onConnecting();
        }


        PluginDownloadTask profileTask = new PluginDownloadTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long id) {
                Log.e(TAG, "PluginDownloadTask str = " + response);
                handlePluginInfo(response);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception exception) {
                Log.i(TAG, "PluginDownloadTask Exception = " + exception.toString());

                mPluginHandler.onDownloadFailed();
                if (mCallBack != null) {
                    mCallBack.onConnectionError(exception.toString());
                }
            }
        }, Integer.parseInt(mPluginHandler.getPluginData().getId()), mPluginHandler.getPluginData().getLatestVersion());
        // The task is queued on the shared task handler, so this method returns before any reply
        // arrives.
        ReaderTaskHandler.getInstance().addTask(profileTask);
    }

    /**
     * Expects a JSON object whose "code" is 0 and whose "body" holds a nested "body" object.
     * optInt gives 0 when "code" is absent, so such a reply is treated as success. A missing body
     * throws JSONException and ends in downloadFailed.
     */
    protected void handlePluginInfo(String response) {
        JSONObject pluginDataJson = null;

        try {
            pluginDataJson = new JSONObject(response);
            int code = pluginDataJson.optInt("code");

            if (code == 0) {
                JSONObject pluginBody = pluginDataJson.getJSONObject("body").getJSONObject("body");
                mDownloadUrl = pluginBody.optString("plugin_url");
                String checksum = pluginBody.optString("encryption");
                // The checksum is stored under the plugin id before the URL is checked, so it is
                // saved whether or not a download follows.
                PluginConfig.setPluginChecksum(mPluginHandler.getPluginData().getId(), checksum);

                if (!TextUtils.isEmpty(mDownloadUrl)) {
                    // This runs before download reads mDownloadUrl, so an override that changes
                    // mDownloadUrl changes the URL fetched. The base version does nothing.
                    setFontDownloadUrl();
                    download(mDownloadUrl);
                } else {
                    // On this path only the handler is told of the failure; the callback gets no
                    // event, unlike downloadFailed.
                    mPluginHandler.onDownloadFailed();
                }
            } else {
                downloadFailed();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            downloadFailed();
        }
    }

    /**
     * Builds a fresh listener for each call. This URL is not written to mDownloadUrl, so the
     * transfer controls act only on a URL set by handlePluginInfo.
     */
    @Override
    public void download(String netPluginUrl) {
        DownloadListener downloadListener = new RealDownloadListener();
        WeakReference<DownloadListener> weakReference = new WeakReference<>(downloadListener);
        realDownload(netPluginUrl, weakReference.get());
    }

    /**
     * Writes to the handler's temp path, using the plugin name and its stored max size as the
     * expected size. Both URL and path must be non-empty; otherwise only the callback hears of the
     * failure and no download manager is built.
     */
    public void realDownload(String netPluginUrl, DownloadListener downloadListener) {
        Log.i(TAG, "realDownload");
        String path = mPluginHandler.getTempPluginPath();
        if (!TextUtils.isEmpty(netPluginUrl) && !TextUtils.isEmpty(path)) {
            String pluginName = mPluginHandler.getPluginData().getName();
            long pluginMaxSize = mPluginHandler.getPluginData().getMaxSize();
            Log.i(TAG, "PluginData name = " + pluginName + " maxSize = " + pluginMaxSize + " path" + path);
            mDownloadManager = DownloadHelper.init()
                    .setUrl(netPluginUrl)
                    .setPath(path)
                    .setName(pluginName)
                    .setSize(pluginMaxSize)
                    .build()
                    .start(downloadListener);
        } else {
            if (mCallBack != null) {
                mCallBack.onDownloadFailed();
            }
        }

    }

    protected void setFontDownloadUrl() {
    }

    @Override
    public PluginData getPluginData() {
        return mPluginHandler.getPluginData();
    }

    @Override
    public BasePluginHandler getPluginHandler() {
        return mPluginHandler;
    }


    /**
     * The four controls pass mDownloadUrl to the download manager as the key for this transfer,
     * and do nothing while it is empty.
     */
    @Override
    public void pause() {
        if (!TextUtils.isEmpty(mDownloadUrl)) {
            mDownloadManager.pause(mDownloadUrl);
        }
    }

    @Override
    public void resume() {
        if (!TextUtils.isEmpty(mDownloadUrl)) {
            mDownloadManager.resume(mDownloadUrl);
        }
    }

    @Override
    public void destroy() {
        if (!TextUtils.isEmpty(mDownloadUrl)) {
            mDownloadManager.destroy(mDownloadUrl);
        }
    }

    @Override
    public void cancel() {
        if (!TextUtils.isEmpty(mDownloadUrl)) {
            mDownloadManager.cancel(mDownloadUrl);
        }
    }

    /**
     * Replaces the stored max size with the total reported at start, which may differ from the
     * size passed to setSize.
     */
    protected void startDownload(long totalSize) {
        mPluginHandler.getPluginData().setMaxSize(totalSize);
    }

    /**
     * Stores the current byte count on the handler and passes status 2 as it stands. The listener
     * reads getProgress only after this call, so the callback sees the fresh count.
     */
    protected void downloadProgress(long currentSize, long totalSize) {
        mPluginHandler.updatePluginStatus(2);
        mPluginHandler.setCurrentLength(currentSize);
    }

    protected void pauseDownload() {
        mPluginHandler.onPauseDownload();
    }

    /**
     * Empty hook; onCancel sends no callback event.
     */
    protected void cancelDownload() {
    }

    /**
     * The file is renamed through the handler before it is installed. A rename failure goes to
     * downloadFailed, an install failure to installFailed, and success to installFinish. destroy
     * runs on every path to release the transfer keyed by mDownloadUrl.
     */
    protected void downloadFinish() {
        if (mCallBack != null) {
            mCallBack.onInstalling();
        }

        boolean isSuccess = mPluginHandler.renameFile();
        Log.i(TAG, "onFinish rename = " + isSuccess);
        if (isSuccess) {
            isSuccess = mPluginHandler.install();
            Log.i(TAG, "onFinish isSuccess = " + isSuccess);
            if (isSuccess) {
                installFinish();
            } else {
                installFailed();
            }
        } else {
            downloadFailed();
        }

        destroy();
    }

    /**
     * Marks the handler failed and releases the transfer; the listener passes the message to the
     * callback afterwards.
     */
    protected void downloadError() {
        mPluginHandler.onDownloadFailed();
        destroy();
    }

    protected void downloadSuccess() {
        mPluginHandler.onDownloadFinish();
        if (mCallBack != null) {
            mCallBack.onFinishDownload();
        }
    }

    protected void installFinish() {
        mPluginHandler.onInstallFinish();
        if (mCallBack != null) {
            mCallBack.onInstallFinish();
        }
    }

    protected void installFailed() {
        mPluginHandler.onInstallFailed();
        if (mCallBack != null) {
            mCallBack.onInstallFailed();
        }
    }

    protected void downloadFailed() {
        mPluginHandler.onDownloadFailed();
        if (mCallBack != null) {
            mCallBack.onDownloadFailed();
        }
    }

    /**
     * An inner, non-static class, so each instance reads the enclosing manager's handler and
     * callback. onWait only notifies the callback, and onCancel and onFinish only call their
     * hooks; the other events run the hook first and then the callback.
     */
    public class RealDownloadListener implements DownloadListener {
        public RealDownloadListener() {
        }

        @Override
        public void onStart(long currentSize, long totalSize) {
            Log.i(TAG, "onStart currentSize = " + currentSize + " totalSize = " + totalSize);
            startDownload(totalSize);
            if (mCallBack != null) {
                mCallBack.onStartDownload();
            }
        }

        @Override
        public void onProgress(long currentSize, long totalSize) {
            Log.i(TAG, "onProgress currentSize = " + currentSize + " totalSize = " + totalSize);
            downloadProgress(currentSize, totalSize);
            if (mCallBack != null) {
                mCallBack.onDownloading(mPluginHandler.getProgress());
            }
        }

        @Override
        public void onPause() {
            Log.i(TAG, "onPause");
            pauseDownload();
            if (mCallBack != null) {
                mCallBack.onPauseDownload(mPluginHandler.getProgress());
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "onCancel");
            cancelDownload();
        }

        @Override
        public void onFinish() {
            Log.i(TAG, "onFinish");
            downloadFinish();
        }

        @Override
        public void onWait() {
            Log.i(TAG, "onWait");
            if (mCallBack != null) {
                mCallBack.onWaitDownload();
            }
        }

        /**
         * Because the hook runs first, the handler is already marked failed and the transfer
         * destroyed when the message reaches the callback.
         */
        @Override
        public void onError(String message) {
            Log.i(TAG, "onError = " + message);
            downloadError();
            if (mCallBack != null) {
                mCallBack.onError(message);
            }
        }
    }
}
