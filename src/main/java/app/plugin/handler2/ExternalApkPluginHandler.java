/*
 * Manages a plugin delivered as a zip under PluginPaths.PLUGIN_DIR/<userId>/. The zip is checked
 * by checksum, unzipped if needed and handed to PluginInstaller. Installed state comes from
 * PluginInstaller.isPackageInstalled for the resolved package name. The constructor resolves that
 * name and then syncs status, and cleanup, deleteZipFile and deletePluginFile remove files at
 * different scopes.
 */
package app.plugin.handler2;

import android.text.TextUtils;

import app.helper.resource.PluginInstaller;
import app.plugin.handler.BasePluginHandler;
import app.plugin.manager.PluginStatusListener;
import app.plugin.model.PluginInfo;
import plugin.path.PluginPaths;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.List;

public class ExternalApkPluginHandler extends BasePluginHandler {
    /**
     * Set only for user ids "30" and "25". For any other id it stays null, and isPackageInstalled
     * and uninstall then receive null.
     */
    public String packageName;
    /**
     * Guards uninstall against being run again while it is still running.
     */
    public boolean installing;

    public ExternalApkPluginHandler(PluginInfo pluginInfo, PluginStatusListener listener) {
        super(pluginInfo, listener);
        // Must come before syncLocalData, which calls isInstalled and so needs packageName.
        resolvePackageName(pluginInfo.getUserId());
        syncLocalData();
    }


    /**
     * Example: user id "30" gives PLUGIN_DIR + "30/30.zip".
     */
    public static String getZipFilePath(PluginInfo pluginInfo) {
        return new StringBuffer()
                .append(PluginPaths.PLUGIN_DIR)
                .append(pluginInfo.getUserId())
                .append("/")
                .append(pluginInfo.getUserId())
                .append(".zip").toString();
    }


    public final boolean isPackageInstalled() {
        BaseApplication context = BaseApplication.getInstance();
        return PluginInstaller.isPackageInstalled(context, packageName);
    }

    public final void cleanup() {
        deletePluginFile();
        deleteZipFile();
        markNotInstalled();
    }

    public final void resolvePackageName(String userId) {
        // Switching on a null user id throws NullPointerException.
        switch (userId) {
            case "30":
                packageName = "com.qq.qcloud";
                break;
            case "25":
                packageName = "cn.wps.moffice_eng";
                break;
        }
    }

    @Override
    public String getFilePath() {
        if (TextUtils.isEmpty(filePath)) {
            filePath = getZipFilePath(pluginInfo);
        }
        return filePath;
    }

    @Override
    public String getTempFilePath() {
        return getFilePath();
    }

    @Override
    public boolean installPlugin2() {
        return installPluginFile();
    }


    /**
     * 插件目录下是否有apk或zip文件
     */
    @Override
    public boolean isFileExisting() {
        // Any file ending in .apk or .zip in the plugin's directory counts, in any letter case,
        // not only the expected zip name.
        File pluginParentDir = new File(getPluginParentPath()); // 指定要遍历的文件夹路径

        if (pluginParentDir.exists()) {
            // 遍历路径下的所有文件
            File[] files = pluginParentDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    String path = file.getAbsolutePath();
                    if (path.toLowerCase().endsWith(".apk") || path.toLowerCase().endsWith(".zip")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isInstalled() {
        return isPackageInstalled();
    }

    @Override
    public void syncLocalData() {
        // Replaces the base logic. An installed package gets markRemoved and its files deleted;
        // otherwise an apk or zip present gives markDownloaded, and none gives cleanup.
        if (isInstalled()) {
            markRemoved();
            deleteZipFile();
        } else {
            if (isFileExisting()) {
                markDownloaded();
            } else {
                cleanup();
            }
        }
    }


    @Override
    public boolean uninstall() {
        // A second call while one is running returns false at once; the finally block resets the
        // flag on every path.
        if (installing) {
            return false;
        }
        try {
            installing = true;
            File f = new File(getPluginParentPath());
            if (f.exists())
                FileUtils.clear(f);
            PluginInstaller.uninstallApk(BaseApplication.getInstance(), packageName);
            installing = false;
            return true;
        } catch (Exception e) {
            installing = false;
            return false;
        } finally {
            installing = false;
        }
    }

    public final void deleteApkDirectory() {
        Log.i("ExternalApkPluginHandler", "deleteApk deletePluginFile delete11111");
        File file = new File(getPluginDirPath());
        if (file.isDirectory()) {
            FileUtils.deleteDir(file, true);
            Log.i("ExternalApkPluginHandler", "deleteApk deletePluginFile delete success");
        }
    }

    public final void deleteZipFile() {
        // Removes the zip first, then the whole plugin directory through deleteApkDirectory.
        File fileReal = new File(getTempFilePath());
        if (fileReal.exists()) {
            Log.i("ExternalApkPluginHandler", "zip deletePluginFile delete success");
            fileReal.delete();
        }
        deleteApkDirectory();
    }

    public final String getPluginDirPath() {
        return new StringBuffer()
                .append(PluginPaths.PLUGIN_DIR)
                .append(pluginInfo.getUserId())
                .append("/")
                .toString();
    }

    public final String getPluginParentPath() {
        // Keeps everything up to and including the last '/', so ".../30/30.zip" becomes ".../30/".
        // It reads the filePath field, which the base constructor fills, and a path with no '/'
        // yields an empty string.
        return filePath.substring(0, filePath.lastIndexOf("/") + 1);
    }

    public final boolean installPluginFile() {
        // A failed checksum deletes the files and resets the position to 0 before returning false.
        if (!isChecksumMatched()) {
            cleanup();
            return false;
        }
        String pluginFileParentPath = getPluginParentPath();
        Log.i("ExternalApkPluginHandler", "installPlugin pluginFileParentPath = " + pluginFileParentPath);
        Log.i("ExternalApkPluginHandler", "installPlugin pluginFilePath = " + filePath);
        // An .apk path is installed directly. Otherwise the zip is unzipped into its own directory
        // and installed only if exactly one entry comes back. Zero or several entries return
        // false, as does any exception.
        if (filePath.endsWith(".apk")) {
            PluginInstaller.installApk(BaseApplication.getInstance(), filePath);
            return true;
        }

        try {
            List list = FileUtils.UnzipEntryFileReturn(filePath, pluginFileParentPath);
            if (list.size() == 1) {
                String path = (String) list.get(0);
                PluginInstaller.installApk(BaseApplication.getInstance(), path);
            } else {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    @Override
    public void deletePluginFile() {
        Log.i("ExternalApkPluginHandler", "deletePluginFile");
        // java.io.File.delete removes a directory only when it is empty, so a non-empty plugin
        // directory stays in place.
        File fileReal = new File(getPluginParentPath());
        if (fileReal.exists()) {
            Log.i("ExternalApkPluginHandler", "deletePluginFile delete success");
            fileReal.delete();
        }
    }
}
