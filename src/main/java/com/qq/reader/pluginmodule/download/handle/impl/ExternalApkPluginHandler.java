/*
 * Manages a plugin that is downloaded as a zip or apk and then installed as a separate Android
 * app. The constructor maps the plugin id to a package name and then calls syncLocalData. If that
 * package is installed, the status becomes install-finished and the downloaded files are removed.
 * If only the downloaded files exist, the status becomes download-finished. Otherwise any
 * leftovers are removed and the status is restored. Install hands an apk to the system installer,
 * or first unzips the archive next to itself. Directory helpers read the inherited pluginFilePath,
 * which getPluginPath fills lazily.
 */
package com.qq.reader.pluginmodule.download.handle.impl;

import android.text.TextUtils;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.pluginmodule.define.PluginConstant;
import com.qq.reader.pluginmodule.download.handle.IPluginDatabaseUpdate;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.utils.common.AppUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.List;

/**
 * 以外部应用 apk 形式安装的插件处理类
 * 
 */
public class ExternalApkPluginHandler extends BasePluginHandler {

    private static final String TAG = "ExternalApkPluginHandler";

    /**
     * Set while uninstall runs so that a second call returns false at once; every exit path of
     * uninstall clears it again.
     */
    private boolean mIsUninstalling;
    // 包名
    private String mPackageName;

    public ExternalApkPluginHandler(PluginData data,
            IPluginDatabaseUpdate databaseUpdate) {
        super(data, databaseUpdate);
        initApkPackageName(data.getId());
        syncLocalData();
    }

    @Override
    public void syncLocalData() {
        if (isInstalled()) {
            onInstallFinish();
            deleteZip();
        } else {
            if (isExist()) {
                onDownloadFinish();
            } else {
                releaseRes();
            }
        }
    }

    /**
     * Only ids "25" and "30" get a package name; any other id leaves mPackageName null, and that
     * null is then passed to AppUtils by isAPKInstalled and uninstall.
     */
    private void initApkPackageName(String id) {
        switch (id) {
            case "25":
                mPackageName = "cn.wps.moffice_eng";
                break;
            case "30":
                mPackageName = "com.qq.qcloud";
                break;
        }
    }

    @Override
    public String getPluginPath() {
        if (TextUtils.isEmpty(pluginFilePath)) {
            pluginFilePath = getApkPluginPath(mPluginData);
        }
        return pluginFilePath;
    }

    @Override
    public String getTempPluginPath() {
        return getPluginPath();
    }

    private static String getApkPluginPath(PluginData pluginData) {
        return new StringBuffer().append(PluginConstant.PLUGIN_PATH)
                .append(pluginData.getId()).append("/").append(pluginData.getId())
                .append(".zip").toString();
    }

    @Override
    public boolean isExist() {
        File dic = new File(getPluginDir());
        if (dic.exists()) {
            File[] files = dic.listFiles();
            if (files != null) {
                for (File file : files) {
                    String path = file.getAbsolutePath();
                    if (path.toLowerCase().endsWith(".apk")
                            || path.toLowerCase().endsWith(".zip")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isInstalled() {
        return isAPKInstalled();
    }

    @Override
    public boolean install() {
        return installPlugin();
    }

    @Override
    public boolean uninstall() {
        if (mIsUninstalling) {
            return false;
        }
        try {
            mIsUninstalling = true;
            File dic = new File(getPluginDir());
            if (dic.exists()) {
                FileUtils.clear(dic);
            }
            AppUtils.doAPKUninstall(BaseApplication.getInstance(), mPackageName);
            mIsUninstalling = false;
            return true;
        } catch (Exception e) {
            mIsUninstalling = false;
        } finally {
            mIsUninstalling = false;
        }
        return false;
    }

    /**
     * 应用是否已安装
     * 
     * @return
     */
    private boolean isAPKInstalled() {
        return AppUtils.isInstallApp(BaseApplication.getInstance(), mPackageName);
    }

    private String getPluginDir() {
        // Keeps the trailing slash, e.g. ".../30/30.zip" becomes ".../30/".
        return pluginFilePath.substring(0, pluginFilePath.lastIndexOf("/") + 1);
    }

    private boolean installPlugin() {
        // A file that fails validation is deleted along with the directory, and the status is
        // reset.
        if (!isValid()) {
            releaseRes();
            return false;
        }
        String pluginFileParentPath = getPluginDir();
        Log.i(TAG, "installPlugin pluginFileParentPath = "
                + pluginFileParentPath);
        Log.i(TAG, "installPlugin pluginFilePath = " + pluginFilePath);
        // An apk is installed as is; any other file is treated as a zip and extracted into the
        // same directory.
        if (pluginFilePath.endsWith(".apk")) {
            AppUtils.doAPKInstall(BaseApplication.getInstance(), pluginFilePath);
            return true;
        } else {
            try {
                List<String> unzipFiles = FileUtils.UnzipEntryFileReturn(
                        pluginFilePath, pluginFileParentPath);
                // The install only runs when extraction yields exactly one entry; zero or several
                // entries return false and leave the extracted files in place.
                if (unzipFiles.size() == 1) {
                    AppUtils.doAPKInstall(BaseApplication.getInstance(), unzipFiles.get(0));
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    @Override
    public void deletePluginFile() {
        Log.i(TAG, "deletePluginFile");
        File file = new File(getPluginDir());
        if (file.exists()) {
            Log.i(TAG, "deletePluginFile delete success");
            file.delete();
        }
    }

    private void deleteZip() {
        // Removes the zip first and then the whole id directory, so any extracted apk goes with
        // it.
        File file = new File(getTempPluginPath());
        if (file.exists()) {
            Log.i(TAG, "zip deletePluginFile delete success");
            file.delete();
        }
        deleteApk();
    }

    private void deleteApk() {
        Log.i(TAG, "deleteApk deletePluginFile delete11111");
        File file = new File(getApkPath());
        // Only a directory is deleted here; a plain file at that path is left alone.
        if (file.isDirectory()) {
            FileUtils.deleteDir(file, true);
            Log.i(TAG, "deleteApk deletePluginFile delete success");
        }
    }

    private String getApkPath() {
        return new StringBuffer().append(PluginConstant.PLUGIN_PATH)
                .append(mPluginData.getId()).append("/").toString();
    }

    private void releaseRes() {
        // Deletes the directory and the zip, then returns the plugin to its not-downloaded status
        // through onRestore.
        deletePluginFile();
        deleteZip();
        onRestore();
    }

}
