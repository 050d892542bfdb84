/*
 * Finds, installs, loads and uninstalls ad plugins through the Shadow PluginManager, which it
 * obtains from PluginManagerHandler. A load runs in two steps. loadShadowPlugin records a pending
 * entry keyed by partKey and starts pluginManager.load. The loader then calls back into
 * afterLoadPlugin, which attaches the plugin, caches it by uuid in loadedPlugins and answers the
 * stored callback. The main plugin falls back to a built-in plugin, which is reinstalled and
 * recorded in PluginDbHelper when it is missing or in the dev environment.
 */
package com.qq.reader.plugin.ad;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import ad.plugin.AdPluginInstance;
import app.shared.core.ad.plugin.BuiltinAdPluginId;
import app.net.http.HttpDebugConfig;
import app.plugin.ad.AdPluginDbHelper;
import app.plugin.runtime.PluginDbHelper;
import app.plugin.runtime.PluginManagerHandler;

import com.qq.reader.common.utils.Version;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.shadow.host_lib.IPlugin;
import com.qq.reader.shadow.host_lib.LoadPluginCallback;
import com.tencent.mars.xlog.Log;
import com.tencent.shadow.dynamic.host.PluginInstallCallback;
import com.tencent.shadow.dynamic.host.PluginLoadCallback;
import com.tencent.shadow.dynamic.host.PluginManager;
import com.tencent.shadow.dynamic.host.PluginUninstallCallback;
import com.ixlefen.cooperate.adsdk.plugin.AdPluginID;
import com.ixlefen.cooperate.adsdk.plugin.IAdPlugin;
import com.ixlefen.cooperate.adsdk.plugin.IAdPluginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Ad plugin manager implementation
 */
public class AdPluginManagerImpl implements IAdPluginManager, LoadPluginCallback.Callback {
    /**
     * Application-level context passed to every PluginManager call made here.
     */
    public final Context context;
    //已经加载的插件
    public HashMap<String, IAdPlugin> loadedPlugins = new HashMap<>();
    //正在加载的插件
    public HashMap<String, AdPluginInstance> pendingLoads = new HashMap<>();

    public AdPluginManagerImpl(Context context) {
        this.context = context;
        // This registers the instance, so the loader's beforeLoadPlugin and afterLoadPlugin calls
        // arrive in this object.
        LoadPluginCallback.setCallback(this);
    }

    /**
     * 加载插件
     *
     * @param adPluginData {@link AdPluginID}
     * @param callback     回调
     */
    @Override
    public void loadAdPlugin(final AdPluginID adPluginData, final Callback<IAdPlugin> callback) {
        Log.d(TAG, "loadAdPlugin: start ==> " +
                "uuid:%s,partKey = %s", adPluginData.getUUid(), adPluginData.getPartKey());
        // The manager is fetched asynchronously, so the callback may run after this method has
        // returned.
        PluginManagerHandler.getInstance().requestPluginManager(new PluginManagerHandler.PluginManagerCallback() {
            @Override
            public void onSuccess(PluginManager pluginManager) {
                if (isPluginExist(pluginManager, adPluginData.getUUid())) {
                    loadShadowPlugin(pluginManager, adPluginData, callback);
                    return;
                }

                String msg = "loadAdPlugin：未安装插件：partKey = " + adPluginData.getPartKey();
                Log.i(TAG, msg);
                callback.onFail(msg);
            }

            @Override
            public void onFail(String msg) {

                // Only the log gets the detailed reason; the caller gets a fixed message.
                msg = "loadAdPlugin：加载PluginManange失败 : " + msg;
                Log.w(TAG, msg);
                callback.onFail("加载PluginManange失败");
            }
        });

    }

    @Override
    public void loadMainAdPlugin(AdPluginID pluginData, final Callback<IPlugin> callback) {
        // With no id, the built-in plugin is the only source tried.
        if (pluginData == null) {
            Log.d(TAG, "loadMainAdPlugin(), pluginData = null");
            loadBuiltinPlugin(callback);
            return;
        }

        Log.d(TAG, "loadMainAdPlugin(), partKey = " + pluginData.getPartKey() + ",uuid=" + pluginData.getUUid());
        loadAdPlugin(pluginData, new Callback<IAdPlugin>() {
            @Override
            public void onSuccess(IAdPlugin data) {
                if (callback != null)
                    callback.onSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                // Any failure, an uninstalled uuid included, falls back to the built-in plugin, so
                // the caller only sees a failure if that fallback fails too.
                Log.d(TAG, "loadMainAdPlugin(), fail!!!! => 将开始使用内置的广告主库插件");
                loadBuiltinPlugin(callback);
            }
        });

    }

    /**
     * install广告插件
     *
     * @param zipPath  插件完整路径
     * @param callback 安装回调
     */
    @Override
    public void install(final String zipPath, final Callback<String> callback) {
        final PluginManagerHandler handler = PluginManagerHandler.getInstance();
        // The zip is installed only once the manager is available; a manager failure never reaches
        // installPlugin.
        handler.requestPluginManager(new PluginManagerHandler.PluginManagerCallback() {
            @Override
            public void onSuccess(PluginManager pluginManager) {
                installPlugin(pluginManager, zipPath, new PluginInstallCallback() {
                    @Override
                    public void onFail(String msg) {
                        // The installer's own message is dropped and replaced with one that names
                        // the zip path.
                        callback.onFail("安装创建失败: filePath =" + zipPath);
                    }

                    @Override
                    public void onSuccess(String uuid) {
                        callback.onSuccess(uuid);
                    }
                });


            }

            @Override
            public void onFail(String msg) {
                callback.onFail("加载PluginManange失败");
            }

        });
    }

    @Override
    public void unInstall(AdPluginID pluginData, final Callback<AdPluginID> callback) {
        // Unlike install, this uses only a manager that already exists and does not wait for one,
        // so an early call fails at once.
        final PluginManager pluginManager = PluginManagerHandler.getInstance().getPluginManager();

        final AdPluginID finalPluginData = pluginData;

        if (pluginManager != null)
            pluginManager.uninstallPlugin(BaseApplication.getInstance(),
                    pluginData.getUUid(), new PluginUninstallCallback() {
                        @Override
                        public void onFail(String msg) {
                            callback.onFail(msg);
                        }

                        @Override
                        public void onSuccess() {
                            callback.onSuccess(finalPluginData);
                        }
                    });
        else {
            callback.onFail("获取PluginManager失败");
        }
    }

    @Override
    public List<AdPluginID> getAdPluginIDs() {
        // Returns a new empty list on each call, whatever is installed or loaded.
        List<AdPluginID> infos = new ArrayList<>();
        return infos;
    }

    /**
     * 判断广告插件是否安装
     *
     * @param pluginData 广告插件ID
     * @return true：已安装，false：未安装
     */
    @Override
    public boolean isInstalled(AdPluginID pluginData) {
        // Gives false when the manager has not been created yet or the uuid is empty, as well as
        // when the plugin is not installed.
        return isUuidInstalled(pluginData.getUUid());
    }

    @Override
    public AdPluginID getMainPluginID() {
        // Returns the first stored record for plugin id "42" whose status is 1, or null when no
        // record has that status.
        for (AdPluginID p : AdPluginDbHelper.getInstance().queryByPluginId("42")) {
            if (p.getStatus() == 1)
                return p;
        }

        return null;
    }

    /**
     * 是否加载过
     */
    @Override
    public boolean isLoading(String uuid) {
        // Checks only plugins that afterLoadPlugin has finished and cached by uuid; a load still
        // pending returns false.
        IAdPlugin adPlugin = loadedPlugins.get(uuid);
        return adPlugin != null;
    }


    private static final String TAG = "plugin-AdPluginManagerImpl";

    /**
     * 加载搭配Shadow的广告插件
     *
     * @param pluginManager 插件管理器
     * @param pluginId      广告插件ID
     * @param callback      加载回调
     */
    public void loadShadowPlugin(final PluginManager pluginManager, final AdPluginID pluginId,
                                 final Callback<IAdPlugin> callback) {


        final String uuid = pluginId.getUUid();

        Log.d(TAG, "loadShadowPlugin: uuid = %s,partKey = %s", pluginId.getUUid(), pluginId.getPartKey());

        // A cache hit answers synchronously and starts no new load.
        IAdPlugin p = loadedPlugins.get(uuid);
        if (p != null) {
            Log.d(TAG, "loadShadowPlugin success,has already in!");
            callback.onSuccess(p);
            return;
        }

        // pendingLoads is keyed by partKey
        if (pendingLoads.containsKey(pluginId.getPartKey())) {
            // A second request for a partKey that is already loading is chained onto the pending
            // callback, so every caller is answered when the load finishes.
            Log.d(TAG, "    =>skip! is loading dex: " + " uuid = %s,partKey = %s", uuid, pluginId.getPartKey());
            final AdPluginInstance pending = pendingLoads.get(pluginId.getPartKey());
            final Callback<IAdPlugin> previous = pending.callback;
            // Each further caller wraps the previous callback, so with callers A, B and C a
            // finished load answers A, then B, then C.
            pending.callback = new Callback<IAdPlugin>() {
                @Override
                public void onSuccess(IAdPlugin data) {
                    if (previous != null)
                        previous.onSuccess(data);
                    callback.onSuccess(data);
                }

                @Override
                public void onFail(String msg) {
                    if (previous != null)
                        previous.onFail(msg);
                    callback.onFail(msg);
                }
            };
            return;
        }

        Log.d(TAG, "     =>start load dex: " + " uuid = %s,partKey = %s", uuid, pluginId.getPartKey());
        final AdPluginInstance instance = new AdPluginInstance(pluginId, uuid);
        instance.callback = callback;
        // Must be registered before load is called so afterLoadPlugin can find it. It is removed
        // in afterLoadPlugin, or when the load fails.
        pendingLoads.put(pluginId.getPartKey(), instance);

        // Success is delivered through afterLoadPlugin; a failure is delivered here.
        pluginManager.load(context, uuid, pluginId.getPartKey(), new PluginLoadCallback() {
            @Override
            public void onLoadFail(String uuid, String msg) {
                Log.d(TAG, "loadShadowPlugin Fail: uuid = " + uuid + ", error=" + msg);
                // This compares identity, so a late failure for a load that afterLoadPlugin
                // already finished, or that a newer load replaced, does nothing.
                if (pendingLoads.get(pluginId.getPartKey()) == instance) {
                    pendingLoads.remove(pluginId.getPartKey());
                    Callback<IAdPlugin> failed = instance.callback;
                    // The callback is cleared before it is called, so the same chain is never
                    // answered twice.
                    instance.callback = null;
                    if (failed != null)
                        failed.onFail(msg);
                }
            }

            @Override
            public void onLoadSuccess(String uuid) {
                Log.d(TAG, "loadShadowPlugin success: uuid = " + uuid);
            }
        });


    }

    @Override
    public void beforeLoadPlugin(String partKey) {
        Log.i(TAG, "    beforeLoadPlugin: partkey = " + partKey);
    }

    @Override
    public void afterLoadPlugin(String partKey, Context context, ClassLoader classLoader, Resources resources) {
        Log.i(TAG, "    afterLoadPlugin:  partkey = " + partKey);

        // The pending entry is removed before the callback runs, so a new request during the
        // callback starts a fresh load or hits the cache.
        AdPluginInstance pin = pendingLoads.remove(partKey);
        // No pending entry means this load was not started through loadShadowPlugin, or its
        // failure has already been reported.
        if (pin == null) {
            Log.w(TAG, "shuold not run here!!!");
            return;
        }

        Callback<IAdPlugin> callback = pin.callback;
        pin.callback = null;

        // The plugin is attached and cached before the callback runs, so code in the callback that
        // calls isLoading(uuid) gets true.
        pin.attach(context, classLoader, resources);
        loadedPlugins.put(pin.getUUid(), pin);

        callback.onSuccess(pin);
    }


    public boolean isUuidInstalled(String uuid) {
        PluginManager manager = PluginManagerHandler.getInstance().getPluginManager();

        boolean installed = false;
        // An uncreated manager counts as not installed, not as an error.
        if (manager != null) {
            installed = isPluginExist(manager, uuid);
        }
        return installed;
    }

    /**
     * 安装插件
     *
     * @param pluginManager 插件管理器
     * @param zipPath       插件完整路径
     * @param callback      安装回调
     */
    public final void installPlugin(PluginManager pluginManager, String zipPath, PluginInstallCallback callback) {
        pluginManager.installPlugin(context, zipPath, null, true, callback);
    }

    /**
     * 查看插件是否已经安装
     *
     * @param pluginManager 插件管理器
     * @param uuid          插件UUID，为空时返回false
     * @return true：已安装
     */
    public final boolean isPluginExist(PluginManager pluginManager, String uuid) {
        // This also avoids asking the manager about a null uuid, which happens when no built-in
        // plugin has been recorded.
        if (TextUtils.isEmpty(uuid))
            return false;

        return pluginManager.isPluginExist(context, uuid);
    }

    /**
     * 加载内置的广告插件
     *
     * @param callback 加载回调
     */
    public final void loadBuiltinPlugin(final Callback<IPlugin> callback) {
        final BuiltinAdPluginId plugin = new BuiltinAdPluginId();
        final int version = Version.getVersionCode();
        // The uuid is stored per app version code, so after an app update the lookup finds the new
        // version's record, if any.
        String uuid = PluginDbHelper.getInstance().getPluginUuidByVersion("__default_main_ad_plugin", version);
        plugin.setUUid(uuid);

        boolean installed = isUuidInstalled(uuid);

        Log.d(TAG, "开始加载内置广告插件 : version = %d,installed:%s , uuid = " + plugin.getUUid(), version, String.valueOf(installed));
        // Outside the dev environment an installed built-in plugin is loaded as it is. In the dev
        // environment, or when no installed uuid exists for this version, it is always reinstalled
        // from the zip.
        if (!HttpDebugConfig.isDevEnv() && installed) {
            // 正式环境
            loadAdPlugin(plugin, new Callback<IAdPlugin>() {
                @Override
                public void onSuccess(IAdPlugin data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onFail(String msg) {
                    Log.d(TAG, "加载内置广告插件失败: %s", msg);
                    callback.onFail(msg);
                }
            });

            return;
        }

        String file = plugin.downloadPluginZip(context);

        Log.d(TAG, "    开始安装内置广告插件：file =" + file);
        install(file, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "    安装内置广告插件成功：uuid=%s", data);
                // The new uuid must be set on the id before loadAdPlugin, which checks and loads
                // by that uuid.
                plugin.setUUid(data);
                // The old record is deleted before the new uuid is written, so a single row for
                // the new version code remains.
                PluginDbHelper.getInstance().deletePlugin2("__default_main_ad_plugin");
                PluginDbHelper.getInstance().updatePluginInfo2("__default_main_ad_plugin", data, version);
                loadAdPlugin(plugin, new Callback<IAdPlugin>() {
                    @Override
                    public void onSuccess(IAdPlugin data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        Log.d(TAG, "加载内置广告插件失败: %s", msg);
                        callback.onFail(msg);
                    }
                });

            }

            @Override
            public void onFail(String msg) {
                Log.d(TAG, "加载内置广告插件失败: %s", msg);
                callback.onFail(msg);
            }
        });
    }
}
