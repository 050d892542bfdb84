/*
 * Finds a Shadow PluginManager for the host and hands it to a callback. requestPluginManager first
 * uses the static cachedManager, then a path recorded in the manager table of PluginDbHelper after
 * checking that the file still exists. When neither gives a manager, checkPluginManager copies the
 * built-in plugin-manager.apk from assets into the app's files directory and loads it.
 * loadPluginManager builds a DynamicPluginManager over a file and replaces the cache, keyed by the
 * file path. getPluginManagerAsync and addCallback run the lookup on one single-thread executor,
 * which the launcher also uses, so those tasks run one at a time in submission order.
 */
package app.plugin.runtime;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.shadow.PluginHelper;
import com.qq.reader.shadow.host.Plugins;
import com.tencent.mars.xlog.Log;
import com.tencent.shadow.dynamic.host.DynamicPluginManager;
import com.tencent.shadow.dynamic.host.PluginManager;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.helper.PluginUtils;
import app.plugin.runtime.model.LoadedPluginManager;
import app.plugin.runtime.model.PluginManagerInfo;

public class PluginManagerHandler {

    public final static String logTag = Plugins.withTag("ShadowPluginManangerHandler");
    private static final String pluginManagerFileName = "plugin-manager.apk";
    public static final String pluginManagerAssetPath = String.format("plugin/%s", pluginManagerFileName);
    /**
     * Shared across threads without a lock; loadPluginManager replaces it and isPluginFileValid
     * clears it.
     */
    public static LoadedPluginManager cachedManager = null;//缓存一个plugin管理器
    public static volatile boolean initialized = false;//管理器是否初始化成功
    public final static PluginManagerHandler instance = new PluginManagerHandler();
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public static PluginManagerHandler getInstance() {
        return instance;
    }

    /**
     * 使用内置的插件管理器
     *
     * @param callback 回调接口
     */
    public void checkPluginManager(final PluginManagerCallback callback) {

        Log.i(logTag, "checkPluginManager---:" + initialized);
        // When initialized is true, this returns before any callback method runs, so the caller
        // hears nothing back from this call.
        if (initialized) {
            return;
        }
        // The asset is copied on every call that gets this far; a null result means the copy
        // returned false or threw.
        String pluginManagerFilePath = extractLocalPluginManager();
        if (!TextUtils.isEmpty(pluginManagerFilePath)) {
            Log.i(logTag, "checkPluginManager " + "无插件配置信息，使用本地插件");
            if (callback != null) {
                // onSuccess may receive null if loadPluginManager finds no usable archive at the
                // extracted path; with a null callback the file is extracted but never loaded.
                PluginManager mPM = loadPluginManager(pluginManagerFilePath);
                callback.onSuccess(mPM);
            }
        } else {
            if (callback != null)
                callback.onFail("本地插件和远程插件都不存在");
        }
    }

    public final PluginManager loadPluginManager(String archiveFilePath) {
        if (TextUtils.isEmpty(archiveFilePath)) {
            return null;
        }
        // A cache hit needs the exact same path string; any other path, such as one from a
        // different host version code, builds a new manager.
        if (null != cachedManager && archiveFilePath.equals(cachedManager.getPath())) {
            return cachedManager.getPluginManager();
        }

        PluginManager pluginManager = null;
        FilePluginManagerUpdater pluginManagerUpdater = new FilePluginManagerUpdater(new File(archiveFilePath));
        // When the updater reports no latest file, null is returned and the earlier cache entry is
        // kept.
        if (pluginManagerUpdater.getLatest() != null) {
            Log.i(logTag, "new pluginManger with filePath: " + archiveFilePath);
            pluginManager = new DynamicPluginManager(pluginManagerUpdater);
            cachedManager = new LoadedPluginManager(archiveFilePath, pluginManager);
        }
        return pluginManager;
    }

    public final String extractLocalPluginManager() {
        // The host version code prefixes the file name, e.g. version code 120 gives
        // "120-plugin-manager.apk", so each host version extracts to its own file.
        String hash = String.format("%d-%s", CommonConfig.getVersionCode(), pluginManagerFileName);
        String rt = null;
        final Context context = BaseApplication.getInstance();
        File pluginManager = new File(context.getFilesDir(), hash);
        try {
            if (PluginUtils.copyAssetToFile(pluginManagerAssetPath, pluginManager, PluginHelper.getInstance().getSimulateEnabled())) {
                rt = pluginManager.getAbsolutePath();
            }
        } catch (IOException e) {
            Log.printErrStackTrace(logTag, e, "读取内置PluginMananger失败", null);
        }
        return rt;
    }


    public PluginManager getPluginManager() {
        PluginManager manager;
        if (null != cachedManager) {
            manager = cachedManager.getPluginManager();
        } else {
            // The manager record is looked up under the asset file name, plugin-manager.apk, the
            // same key isPluginFileValid deletes.
            PluginManagerInfo info = PluginDbHelper.getInstance().getPluginManagerInfo(pluginManagerFileName);
            boolean fileExist = info != null && isPluginFileValid(info.getPath());
            manager = fileExist ? loadPluginManager(info.getPath()) : null;
        }
        return manager;
    }


    /**
     * Has side effects: an empty or missing path clears cachedManager and deletes the manager
     * record, so the next lookup falls through to the built-in asset.
     */
    public final boolean isPluginFileValid(String path) {
        File pluginFile;
        if (TextUtils.isEmpty(path) || !(pluginFile = new File(path)).exists()) {
            cachedManager = null;//文件不存在，清除缓存和数据库中的记录
            PluginDbHelper.getInstance().deletePluginManager2(pluginManagerFileName);
            return false;
        }
        return true;
    }


    /**
     * 获取插件管理器，没有可用的则使用内置的
     *
     * @param callback 回调接口
     */
    public void requestPluginManager(PluginManagerCallback callback) {
        // callback must be non-null when a manager is found, since onSuccess is called on it
        // directly; only the fallback through checkPluginManager tolerates null.
        PluginManager pluginManager = getPluginManager();
        if (pluginManager != null) {
            callback.onSuccess(pluginManager);
        } else {
            checkPluginManager(callback);
        }
    }

    /**
     * requestPluginManager on the handler's worker thread; the callback is called there.
     */
    public void getPluginManagerAsync(final PluginManagerCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                requestPluginManager(callback);
            }
        });
    }

    /**
     * Registers interest in the plugin manager: the callback gets it (or the failure) once it has
     * been loaded on the worker thread.
     */
    public void addCallback(PluginManagerCallback callback) {
        getPluginManagerAsync(callback);
    }

    public interface PluginManagerCallback {
        void onSuccess(PluginManager pluginManager);

        void onFail(String msg);
    }
}
