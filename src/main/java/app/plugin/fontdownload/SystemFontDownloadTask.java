/*
 * Extends the plugin download manager so that, when its handler is a FontPluginHandler, download
 * steps reach that handler's listeners as numeric codes: 6106 when the maximum size is set, 6109
 * on failure and 6108 on finish. Each of these three overrides runs the base behaviour first and
 * only then notifies. A failed verification uninstalls the plugin and reports through the
 * callback, and a ready URL sets the handler's installing flag.
 */
package app.plugin.fontdownload;

import android.content.Context;
import android.util.Log;

import plugin.download.PluginDownloadManager;
import app.plugin.handler.BasePluginHandler;
import app.plugin.handler2.FontPluginHandler;
import app.plugin.model.PluginInfo;

public class SystemFontDownloadTask extends PluginDownloadManager {

    public SystemFontDownloadTask(Context activity, PluginInfo info) {
        super(activity, info);
    }


    public SystemFontDownloadTask(Context activity, BasePluginHandler pluginTask) {
        super(activity, pluginTask);
    }

    /**
     * Treated as the download start, as the log text shows; handlers that are not
     * FontPluginHandler get only the base behaviour.
     */
    @Override
    public void setMaxSize(long size) {
        Log.i("FontDownloadManager", "startDownload");
        super.setMaxSize(size);
        if (pluginTask instanceof FontPluginHandler) {
            final FontPluginHandler fontPluginTask = (FontPluginHandler) pluginTask;
            //downloadStart
            Log.i("FontDownloadManager", "startDownload download start");
            fontPluginTask.notifyListener(6106, null);
        }
    }

    @Override
    public void markFailed() {
        Log.i("FontDownloadManager", "downloadError");
        super.markFailed();
        if (pluginTask instanceof FontPluginHandler) {
            final FontPluginHandler fontPluginTask = (FontPluginHandler) pluginTask;
            //downloadError
            Log.i("FontDownloadManager", "downloadError download failed");
            fontPluginTask.notifyListener(6109, null);
        }
    }


    @Override
    public void handleFinish() {
        Log.i("FontDownloadManager", "downloadFinish");
        super.handleFinish();
        if (pluginTask instanceof FontPluginHandler) {
            FontPluginHandler fontPluginTask = (FontPluginHandler) pluginTask;
            //downloadFinished
            Log.i("FontDownloadManager", "downloadFinish download finish");
            fontPluginTask.notifyListener(6108, null);
        }
    }

    /**
     * Does not call the base implementation; the handler is uninstalled before the callback hears
     * of the failure, and a null callback is skipped.
     */
    @Override
    public void handleVerifyFailed() {
        pluginTask.uninstall();
        if (callback != null) {
            callback.onDownloadFailed();
        }
    }

    /**
     * Installing becomes true only when the URL ends with .ftf, matched case-sensitively, so any
     * other URL sets it false.
     */
    @Override
    public void onUrlReady() {
        if (pluginTask instanceof FontPluginHandler) {
            FontPluginHandler fontPluginTask = (FontPluginHandler) pluginTask;
            fontPluginTask.setInstalling(downloadUrl.endsWith(".ftf"));
        }
    }
}
