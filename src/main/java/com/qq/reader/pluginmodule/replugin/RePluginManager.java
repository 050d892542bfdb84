/*
 * Wraps RePlugin's static calls behind a lazily created singleton, so callers can install,
 * preload, launch, query and uninstall plugins through one object. install and the private
 * upgradePlugin both pass a path to RePlugin.install and preload the returned PluginInfo only when
 * it is non-null. upgradePlugin first copies a file with copyFileToAppFiles and then installs from
 * the copy's destination name. All the query methods return RePlugin's answers unchanged.
 */
package com.qq.reader.pluginmodule.replugin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.qihoo360.replugin.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class RePluginManager {

    public static final String TAG = "RePluginManager";

    /**
     * Volatile so that, under the double-checked locking in getInstance, another thread never sees
     * a partly constructed instance.
     */
    private static volatile RePluginManager sInstance;

    /**
     * 启动插件中的Activity
     *
     * @param pluginPackageName
     * @param targetActivityName
     */
    public void startActivity(Context context, String pluginPackageName, String targetActivityName) {
        // The intent addresses the activity by plugin package and class name, for example the
        // constants in RePluginConstant.
        Intent intent = RePlugin.createIntent(pluginPackageName, targetActivityName);
        RePlugin.startActivity(context, intent);
    }

    public void startActivity(Context context, Intent intent) {
        RePlugin.startActivity(context, intent);
    }


    public void uninstall(String absolutePath) {
        RePlugin.uninstall(absolutePath);
    }

    /**
     * 升级插件，相当于是根据路径重新安装插件
     *
     * @param context
     * @param path
     */
    private void upgradePlugin(Context context, String path, String assertsSrcName) {
        File tmpPlugin = new File(path);

        if (tmpPlugin.exists()) {
            FileUtils.deleteQuietly(tmpPlugin);
        }
        copyFileToAppFiles(path, assertsSrcName);

        //重新安装插件
        PluginInfo info = RePlugin.install(assertsSrcName);
        // A null result is skipped, so nothing is preloaded when installation yields no plugin
        // info.
        if (info != null) {
            RePlugin.preload(info);
        }
    }

    /**
     * 对外提供的安装插件接口
     *
     * @param path
     */
    public void install(String path) {
        Log.i(TAG, "install absolutePath = " + path);
        PluginInfo pluginInfo = RePlugin.install(path);
        if (pluginInfo != null) {
            Log.i(TAG, "preload");
            RePlugin.preload(pluginInfo);
        }
    }

    /**
     * 判断插件是否已经安装
     *
     * @param pluginName
     */
    public boolean isInstalled(String pluginName) {
        return RePlugin.isPluginInstalled(pluginName);
    }

    /**
     * 复制更新的plugin文件到默认私有目录
     */
    private void copyFileToAppFiles(String srcPath, String desPath) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = new FileInputStream(srcPath);
            fos = new FileOutputStream(desPath);
            // Copies in 1024-byte chunks; only len bytes are written each pass, so a short last
            // chunk does not write leftover bytes from the previous read.
            byte[] buffer = new byte[1024];

            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public List<PluginInfo> getAllInstalledPlugin() {
        return RePlugin.getPluginInfoList();
    }

    public boolean isPluginRunning(String pluginName) {
        return RePlugin.isPluginRunning(pluginName);
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both passed the outer check from creating two instances.
     */
    public static RePluginManager getInstance() {
        if (sInstance == null) {
            synchronized (RePluginManager.class) {
                if (sInstance == null) {
                    sInstance = new RePluginManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private RePluginManager() {
    }
}
