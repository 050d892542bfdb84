/*
 * Keeps one ad plugin on the device in step with its server configuration, checking only while on
 * Wi-Fi. checkForUpdates queues a background task behind a static flag, so a call made while a
 * check is pending is skipped. The task calls checkPluginItem, which reads the local plugin
 * records and the repository's plugin info, gives each record a status, downloads and installs a
 * new build when no record matches the configured version, then uninstalls leftover records. The
 * URL lookup, download, install and uninstall steps each turn a callback into a blocking call by
 * waiting on the shared latch with a timeout, so they must run off the main thread and one after
 * another.
 */
package com.qq.reader.pluginmodule.ad;

import android.content.Context;
import android.text.TextUtils;

import app.plugin.ad.AdPluginDbHelper;
import plugin.path.PluginPaths;
import plugin.download2.DownloadBuilderFactory;
import plugin.download2.DownloadRequestBuilder;
import plugin.repository.PluginRepository;
import app.download.callback.DownloadCallback;
import app.plugin.model.PluginInfo;
import app.plugin.runtime.PluginDbHelper;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderNetTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.pluginmodule.ui.download.task.ObtainPluginInfoTask;
import com.qq.reader.shadow.host.Plugins;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.ad.api.AdPlugin;
import com.ixlefen.cooperate.adsdk.plugin.AdPluginID;
import com.ixlefen.cooperate.adsdk.plugin.IAdPluginManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPluginUpdateAndInstallTask {
    public static final String TAG = Plugins.withTag("AdApi") + "-update";
    // Each blocking step sets a fresh latch and waits until its callback counts it down or the timeout passes
    public AtomicReference<CountDownLatch> latch = new AtomicReference<>();
    /**
     * Each result field below is reset by the step that fills it, written from that step's
     * callback and read after the wait; on a normal countdown the latch orders that write before
     * the read.
     */
    public boolean downloadSucceeded = false;
    public String pluginUrl = null;
    public String installedUuid = null;
    public boolean unInstalled = false;
    /**
     * Static, so the guard covers every instance; it is read and written only under the class
     * lock.
     */
    public static boolean updateChecking = false;

    public void checkForUpdates() {
        // Without a plugin client there is nothing to update, and the method returns before
        // touching the flag.
        if (AdApi.withClient().getPlugin() == null) {
            return;
        }
        // Test-and-set under the class lock, so two callers cannot both start a check.
        synchronized (AdPluginUpdateAndInstallTask.class) {
            if (updateChecking) {
                Log.d(TAG, "skip check update...");
                return;
            }
            updateChecking = true;
        }
        // The flag is cleared on both the normal and the failing path; if it stayed set, every
        // later call would be skipped.
        ReaderNetTask task = new ReaderNetTask() {
            public void run() {
                Class cls = AdPluginUpdateAndInstallTask.class;
                try {
                    checkUpdateIfWifi(BaseApplication.getInstance());
                } catch (Throwable throwable) {
                    synchronized (cls) {
                        AdPluginUpdateAndInstallTask.updateChecking = false;
                    }
                    throw throwable;
                }
                synchronized (cls) {
                    AdPluginUpdateAndInstallTask.updateChecking = false;
                }
            }
        };
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public static boolean isWifiAvailable() {
        // Needs both a Wi-Fi connection type and a connected network.
        return NetUtils.isWifi() && NetUtils.isNetworkConnected();
    }

    public final void checkUpdateIfWifi(Context ctx) {
        // Outside Wi-Fi the whole check is skipped, leaving only a log line.
        if (isWifiAvailable()) {
            Log.d(TAG, "=== check update start ==>");
            checkPluginItem("huawei-ad-plugin", "42");
            Log.d(TAG, "=== check update finished <==");
            return;
        }
        Log.d(TAG, "非wifi环境,跳过广告插件的下载更新检查");
    }

    public final void checkPluginItem(String adType, String pluginId) {
        // installedPlugins holds every local record for pluginId; a null pluginInfo means the
        // repository has no configuration for that id.
        List<AdPluginID> installedPlugins = AdPluginDbHelper.getInstance().queryByPluginId(pluginId);
        PluginInfo pluginInfo = PluginRepository.getInstance().getPlugin(pluginId);
        // With no configuration, every local record is removed: one whose plugin is loading cannot
        // be uninstalled now, so it gets status 2, loses its host database entry and is saved,
        // while every other one is uninstalled right away.
        if (pluginInfo == null) {
            Log.d(TAG, "checkPluginItem empty : pluginId = %s, 未获取到后台配置信息", pluginId);
            for (AdPluginID adPluginID : installedPlugins) {
                if (AdPlugin.get().isLoading(adPluginID.getUUid())) {
                    adPluginID.setStatus(2);
                    PluginDbHelper.getInstance().deletePlugin2(adPluginID.getPartKey());
                    AdPluginDbHelper.getInstance().savePlugin(adPluginID);
                } else {
                    uninstallPlugin(adPluginID);
                }
            }
            return;
        }
        // The configured version is the title, or the name when the title is empty; for example,
        // an empty title and name "3" give version "3".
        String version = TextUtils.isEmpty(pluginInfo.getTitle()) ? pluginInfo.getName() : pluginInfo.getTitle();
        Log.d(TAG, "     后台配置信息: plugin_id =%s, serial_number = %s,version=%s", pluginId, pluginInfo.getSignature(), version);
        AdPluginID visiblePid = null;
        Log.d(TAG, "     本地已经安装对应的插件个数：%d", installedPlugins.size());
        // Each record is classified: a matching version gets status 1 and becomes visiblePid (the
        // last match wins if several match), a non-matching one that is still loading gets 2, and
        // any other gets 0 and is removed at the end.
        for (AdPluginID pid : installedPlugins) {
            if (pid.getVersionCode().equals(version)) {
                pid.setStatus(1);
                visiblePid = pid;
            } else if (AdPlugin.get().isLoading(pid.getUUid())) {
                pid.setStatus(2);
            } else {
                pid.setStatus(0);
            }
            Log.d(TAG, "             AdPluginID: uuid =%s, using=%s, version_name = %s ", pid.getUUid(), String.valueOf(AdPlugin.get().isLoading(pid.getUUid())), pid.getVersionCode());
        }
        // Statuses are saved before any download, so they persist even if a later step fails or
        // returns early.
        AdPluginDbHelper.getInstance().savePlugins(installedPlugins);
        if (visiblePid != null) {
            Log.d(TAG, "     plugin_id = %s 对应的版本广告插件uuid = %s", pluginId, visiblePid.getUUid());
        } else {
            Log.d(TAG, "     plugin_id = %s 没找到对应版本的广告插件，待下载安装", pluginId);
        }
        // Runs only when no record matches. A failed download returns before the cleanup loop, so
        // status-0 records stay installed until the next check.
        if (visiblePid == null) {
            String pluginOutputPath = downloadPlugin(pluginInfo);
            if (TextUtils.isEmpty(pluginOutputPath)) {
                Log.d(TAG, "     plugin_id = %s 下载插件失败！！", pluginId);
                return;
            }
            Log.d(TAG, "     plugin_id = %s 开始安装插件！！", pluginId);
            String uuid = installPlugin(pluginOutputPath);
            if (TextUtils.isEmpty(uuid)) {
                Log.d(TAG, "     plugin_id = %s  安装插件失败！！！", pluginId);
            } else {
                // The new record stores the same version string, so the next check finds it as the
                // match.
                visiblePid = new AdPluginID(adType, uuid, pluginId, version, 0);
                visiblePid.setStatus(1);
                AdPluginDbHelper.getInstance().savePlugin(visiblePid);
                Log.d(TAG, "     plugin_id = %s 已成功安装对应的广告插件 uuid = %s", pluginId, visiblePid.getUUid());
            }
        }
        // Loading is checked again because a plugin may have started loading after it was
        // classified; those records remain installed. This cleanup also runs when the install
        // failed.
        for (AdPluginID pid : installedPlugins) {
            if (pid.getStatus() == 0 && !AdPlugin.get().isLoading(pid.getUUid())) {
                uninstallPlugin(pid);
            }
        }
    }

    /**
     * 获取插件下载路径
     */
    public String buildPluginFilePath(PluginInfo pluginInfo) {
        String pluginName = pluginInfo.getPackageName();
        String version = String.valueOf(pluginInfo.getUserId());
        // For example, package name p and user id 7 give PLUGIN_DIR followed by p/7.zip; no
        // separator is inserted after PLUGIN_DIR.
        String path = new StringBuffer()
                .append(PluginPaths.PLUGIN_DIR)
                .append(pluginName)
                .append("/")
                .append(version)
                .append(".zip")
                .toString();
        Log.i(TAG, "pdf path = " + path);
        return path;
    }

    public final String downloadPlugin(PluginInfo pluginInfo) {
        // Without a URL the step ends with null before any file is touched.
        String pluginDownloadUrl = obtainPluginUrl(pluginInfo);
        if (TextUtils.isEmpty(pluginDownloadUrl)) {
            Log.d(TAG, "        获取插件下载url失败！！");
            return null;
        }
        Log.d(TAG, "        获取插件下载url：%s", pluginDownloadUrl);
        String pluginDownloadDir = buildPluginFilePath(pluginInfo);
        String name = pluginInfo.getPackageName();
        long fileSize = pluginInfo.getUpdateTime();
        // The callback counts the latch down on error, cancel or start, and only onStart sets
        // downloadSucceeded; progress, pause and finish events do nothing.
        DownloadCallback callback = new DownloadCallback() {

            @Override
            public void onTotalChanged(long currentSize, long totalSize) {
            }

            @Override
            public void onError(String msg) {
                latch.get().countDown();
            }

            @Override
            public void onStart() {
                downloadSucceeded = true;
                latch.get().countDown();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
                latch.get().countDown();
            }

        };
        // The latch and the flag are reset before the download begins, so its callback counts down
        // this step's latch and sets a fresh flag.
        latch.set(new CountDownLatch(1));
        downloadSucceeded = false;
        Log.d(TAG, "        开始插件下载 url：%s", pluginDownloadUrl);
        // Any earlier file at the target path is deleted first.
        File pdfFile = new File(pluginDownloadDir);
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
        DownloadRequestBuilder builder = DownloadBuilderFactory.newBuilder();

        builder.setUrl(pluginDownloadUrl);
        builder.setPath(pluginDownloadDir);
        builder.setName(name);
        builder.setMaxSize(fileSize);
        builder.build().startDownload(callback);
        try {
            // Blocks for up to ten minutes; a timeout or interruption is swallowed, and the result
            // then depends only on downloadSucceeded.
            latch.get().await(10, TimeUnit.MINUTES);
            Log.d(TAG, "        插件下载完成");
        } catch (Exception e) {
        }
        // Returns the file path on success and null otherwise; checkPluginItem treats an empty
        // result as a failed download.
        return this.downloadSucceeded ? pluginDownloadDir : null;
    }

    public final String obtainPluginUrl(PluginInfo pluginInfo) {
        latch.set(new CountDownLatch(1));
        // Starts as an empty string, so a timeout, connection error or unparsable response all
        // return empty.
        pluginUrl = "";
        ReaderJSONNetTaskListener readerJSONNetTaskListener = new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask jsonTask, String jsonStr, long curentTime) {
                try {

                    JSONObject rootJson = new JSONObject(jsonStr);
                    // optInt gives 0 when code is absent, so such a response is read like a
                    // success. The URL sits two levels down:
                    // {"code":0,"body":{"body":{"plugin_url":"u"}}} yields u, and a missing body
                    // level throws JSONException, leaving the URL empty.
                    int code = rootJson.optInt("code");
                    if (code == 0) {
                        JSONObject bodyJson = rootJson.getJSONObject("body");
                        JSONObject bodyBodyJson = bodyJson.getJSONObject("body");
                        String url = bodyBodyJson.optString("plugin_url");
                        pluginUrl = url;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Counted down after the try, so a parse failure still releases the waiting
                // thread.
                latch.get().countDown();
            }

            @Override
            public void onConnectionError(ReaderProtocolTask jsonTask, Exception errTask) {
                latch.get().countDown();
            }
        };
        // Integer.parseInt throws NumberFormatException for a non-numeric user id, which leaves
        // this method before any task is queued.
        ObtainPluginInfoTask obtainPluginInfoTask = new ObtainPluginInfoTask(
                readerJSONNetTaskListener, Integer.parseInt(pluginInfo.getUserId()), pluginInfo.getName());
        ReaderTaskHandler.getInstance().addTask(obtainPluginInfoTask);
        try {
            // Waits at most ten seconds for the response.
            latch.get().await(10, TimeUnit.SECONDS);
        } catch (Exception e) {
        }
        return pluginUrl;
    }

    public final String installPlugin(String pluginOutputPath) {
        latch.set(new CountDownLatch(1));
        // Cleared first, so a failed or timed-out install returns null, which the caller treats as
        // an install failure.
        installedUuid = null;
        AdPlugin.get().install(pluginOutputPath, new IAdPluginManager.Callback<String>() {

            public void onSuccess(String uuid) {
                installedUuid = uuid;
                latch.get().countDown();
            }


            public void onFail(String msg) {
                latch.get().countDown();
            }
        });
        try {
            // Waits up to two minutes for the install callback.
            latch.get().await(120, TimeUnit.SECONDS);
        } catch (Exception e) {
        }
        return installedUuid;
    }

    public final boolean uninstallPlugin(AdPluginID pid) {
        latch.set(new CountDownLatch(1));
        unInstalled = false;
        Log.d(TAG, "  开始卸载：uuid = %s", pid.getUUid());
        // The host plugin record is updated with -1 before the uninstall is attempted, whatever
        // its outcome.
        PluginDbHelper.getInstance().updatePluginInfo2(pid.getPartKey(), pid.getUUid(), -1L);
        try {
            AdPlugin.get().unInstall(pid, new IAdPluginManager.Callback<AdPluginID>() {

                public void onSuccess(AdPluginID t) {
                    unInstalled = true;
                    latch.get().countDown();
                }

                public void onFail(String msg) {
                    latch.get().countDown();
                }
            });
        } catch (Exception e) {
            // If unInstall throws before calling back, nothing counts the latch down, so the wait
            // below runs its full two minutes and the method returns false.
            Log.printErrStackTrace(TAG, e, "卸载异常", null);
        }
        try {
            latch.get().await(120, TimeUnit.SECONDS);
        } catch (Exception e) {
        }
        Log.d(TAG, "  卸载完成：uuid = %s : " + unInstalled, pid.getUUid());
        // The local ad record is deleted only after a confirmed uninstall; after a failure the
        // record is kept, so a later check sees it again.
        if (unInstalled) {
            AdPluginDbHelper.getInstance().deletePlugin(pid.getUUid());
        }
        return unInstalled;
    }
}
