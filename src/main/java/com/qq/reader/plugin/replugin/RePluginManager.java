/*
 * Wraps RePlugin framework calls behind a lazily created singleton. The calls cover installing a
 * plugin file, checking whether a plugin is installed or running, and starting a plugin activity,
 * either by plugin name plus activity class or from a ready Intent. A private upgrade path copies
 * a plugin file to a new path and deletes the source only after the copy exists. It then installs
 * and preloads the copy. The singleton reference is the only state the class keeps.
 */
package com.qq.reader.plugin.replugin;

import android.content.Context;
import android.content.Intent;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.qihoo360.replugin.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class RePluginManager {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile RePluginManager sInstance;

    private RePluginManager() {

    }

    /**
     * The first check skips the lock once the instance exists; the second check, inside the class
     * lock, makes sure two racing first callers create only one instance.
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

    /***
     * 安装插件
     * @param newPluginPath 新插件的绝对路径
     */
    public void installPlugin(String newPluginPath) {
        RePlugin.install(newPluginPath);
    }

    /**
     * 检查插件是否已经安装
     *
     * @param pluginName 插件名
     * @return 是否已安装
     */
    public boolean isInstalled(String pluginName) {
        return RePlugin.isPluginInstalled(pluginName);
    }

    /**
     * 启动插件中的指定Activity
     */
    public void startActivity(Context context, String pluginName, String targetActivityClass) {

        // The Intent is built and started through RePlugin with the plugin name and class, not
        // through plain Context.startActivity.
        Intent intent = RePlugin.createIntent(pluginName, targetActivityClass);
        RePlugin.startActivity(context, intent);
    }

    /***
     * 提供给原生startActivity的启动方式
     *
     * @param context 上下文
     * @param intent  原生intent
     */
    public void startActivity(Context context, Intent intent) {
        RePlugin.startActivity(context, intent);
    }

    /**
     * 升级插件
     *
     * @param context       Context
     * @param oldPluginPath 旧插件的绝对路径名称
     * @param newPluginPath 新插件的绝对路径
     */
    private void upgradePlugin(Context context, String oldPluginPath, String newPluginPath) {
        //先拷贝，成功后再删除旧插件
        copyFileToAppFiles(oldPluginPath, newPluginPath);
        // The copy step catches its own errors and deletes a partial target, so a missing target
        // means the copy failed; returning here leaves the old plugin file untouched.
        if (!new File(newPluginPath).exists()) {
            return;
        }
        File oldPlugin = new File(oldPluginPath);
        if (oldPlugin.exists()) {
            FileUtils.deleteQuietly(oldPlugin);
        }
        //安装新插件
        PluginInfo info = RePlugin.install(newPluginPath);
        // Only a non-null PluginInfo from install is preloaded.
        if (info != null) {
            RePlugin.preload(info);
        }
    }

    /**
     * 检查插件是否启动
     *
     * @param pluginName 插件名称
     * @return 是否已运行
     */
    public boolean isPluginRunning(String pluginName) {
        return RePlugin.isPluginRunning(pluginName);
    }


    /***
     * 拷贝文件
     * @param srcFileAbsPath 需要拷贝文件的源文件名称
     * @param toFileAbsPath 拷贝之后生成的目标文件的绝对路径
     */
    private void copyFileToAppFiles(String srcFileAbsPath, String toFileAbsPath) {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(srcFileAbsPath);
            //这里是保存文件产生的位置
            out = new FileOutputStream(toFileAbsPath);

            // Copies in 1024-byte chunks until read returns -1 at end of stream; only the first
            // length bytes of each read are written, because the last chunk can be short.
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.flush();
        } catch (Exception e) {
            // Errors are printed, and any partly written target file is removed.
            e.printStackTrace();
            FileUtils.deleteQuietly(new File(toFileAbsPath));
        } finally {
            try {
                in.close();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
