/*
 * Holds one plugin's PluginData and moves it through the PluginStatus states; most transitions
 * both set the status and persist the whole object through the IPluginDatabaseUpdate given at
 * construction, and updatePluginStatus is the only status change here that skips it. Subclasses
 * supply the paths and the install, uninstall, exist and delete operations, which the base class
 * combines in syncLocalData to reconcile the stored status with the disk, and in renameFile to
 * move a downloaded temp file into place. Progress compares a length pushed in through
 * setCurrentLength with the plugin's max size.
 */
package com.qq.reader.pluginmodule.download.handle.base;

import android.os.Handler;
import android.text.TextUtils;

import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.pluginmodule.config.PluginConfig;
import com.qq.reader.pluginmodule.download.core.utils.DownloadUtils;
import com.qq.reader.pluginmodule.download.handle.IPluginDatabaseUpdate;
import com.qq.reader.pluginmodule.download.handle.define.PluginStatus;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.utils.PluginUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

/**
 * @description 下载任务处理基类
 */
public abstract class BasePluginHandler {

    private static final String TAG = "BasePluginHandler";

    /**
     * PluginData
     */
    protected PluginData mPluginData;

    /**
     * 数据库操作接口
     */
    protected IPluginDatabaseUpdate mPluginDatabaseUpdate;

    protected Handler mHandler;

    /**
     * 当前长度
     */
    private long mCurrentLength;

    /**
     * 是否正在卸载
     */
    protected transient boolean mIsUninstalling = false;

    protected String pluginFilePath;

    public BasePluginHandler(PluginData pluginData,
                             IPluginDatabaseUpdate pluginDatabaseUpdate) {

        mPluginDatabaseUpdate = pluginDatabaseUpdate;
        mPluginData = pluginData;
        // This calls the subclass's getPluginPath before the subclass's own field initializers and
        // constructor body have run, so that override may only rely on state set here, such as
        // mPluginData.
        pluginFilePath = getPluginPath();
    }

    /**
     * 同步本地插件
     */
    public void syncLocalData() {

        String pluginName = mPluginData.getName();
        boolean isInstalled = isInstalled();
        boolean isExist = isExist();
        boolean hasUpdate = hasUpdate();
        int status = mPluginData.getStatus();

        Log.i(TAG, "syncLocalData pluginName = " + pluginName + " status = " + status
                + " isInstalled = " + isInstalled + " isExist = " + isExist + " hasUpdate = " + hasUpdate);
        // Installed wins: with an update pending UPDATE is stored, otherwise onInstallFinish runs
        // and deletes the file. A file that exists but is not installed becomes INSTALL_FAILED
        // unless the status already says INSTALL_FINISH; every other case resets to UNINIT.
        // Example: not installed, file present, status 4 gives INSTALL_FAILED (7); the same with
        // status 6 gives UNINIT.
        if (isInstalled) {
            if (hasUpdate) {
                writePluginStatusToDB(PluginStatus.PLUGIN_STATUS_UPDATE);
            } else {
                onInstallFinish();
            }
        } else if (isExist && status != PluginStatus.PLUGIN_STATUS_INSTALL_FINISH) {
            onInstallFailed();
        } else {
            onRestore();
        }
    }

    /**
     * 重命名文件
     *
     * @return
     */
    public boolean renameFile() {
        boolean result = false;

        Log.i(TAG, "renameFile");
        // Subclasses that download straight to the final path need no copy, and this counts as
        // success.
        if (TextUtils.equals(getPluginPath(), getTempPluginPath())) {
            return true;
        }

        // The old file is removed first, so a missing temp file returns false with the old file
        // already gone.
        File pluginFile = new File(getPluginPath());
        if (pluginFile.exists()) {
            pluginFile.delete();
        }

        File tempPluginFile = new File(getTempPluginPath());
        if (tempPluginFile.exists()) {
            Log.i(TAG, "tempFile exist");
            // The result is that of the copy; the temp file is left in place.
            result = FileUtils.copyFile(tempPluginFile, pluginFile);
        }
        return result;
    }

    public PluginData getPluginData() {
        return mPluginData;
    }

    public void setPluginData(PluginData pluginData) {
        mPluginData = pluginData;
    }

    /**
     * 插件是否可用
     *
     * @return
     */
    public boolean isAvailable() {
        // Only installed or update-pending plugins can be rejected: all three strings non-empty,
        // version differs from latest, and allVersion does not contain it. Example: version "3",
        // latest "5", allVersion "4,5" gives false; allVersion "3,5" gives true. contains is a
        // substring test, so "1" also matches inside "10".
        if (mPluginData.getStatus() == PluginStatus.PLUGIN_STATUS_INSTALL_FINISH
                || mPluginData.getStatus() == PluginStatus.PLUGIN_STATUS_UPDATE) {

            String version = mPluginData.getVersion();
            String latestVerion = mPluginData.getLatestVersion();
            String allVersion = mPluginData.getAllVersion();
            if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(latestVerion) && !TextUtils.isEmpty(allVersion) &&
                    !TextUtils.equals(version, latestVerion) && !allVersion.contains(version)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 插件是否有新版本
     *
     * @return
     */
    public boolean hasUpdate() {
        // The flag is an int, and only the value 1 means an update is pending.
        boolean result = mPluginData.hasUpdate() == 1;
        Log.i(TAG, "hasUpdate = " + result);
        return result;
    }

    /**
     * 获取插件是否安装了
     *
     * @return
     */
    public abstract boolean isInstalled();

    /**
     * 获取插件文件是否存在
     *
     * @return
     */
    public abstract boolean isExist();

    /**
     * 获取插件的路径
     *
     * @return
     */
    public abstract String getPluginPath();

    /**
     * 获取插件的临时路径
     *
     * @return
     */
    public abstract String getTempPluginPath();

    public boolean isInstalling() {
        // True only on an exact match of the two lengths; with no length set and a max size of 0
        // it is also true.
        return mPluginData.getMaxSize() == mCurrentLength;
    }

    /**
     * 校验已下载的文件和配置的校验值是否一致
     *
     * @return true代表一致
     */
    protected boolean isValid() {

        // Hashes the file at the final path, not the temp path, and looks up the expected value by
        // plain id rather than the account id; both must be non-empty and equal.
        String checksum = PluginUtils.getFileChecksum(getPluginPath());
        String targetChecksum = PluginConfig.getPluginChecksum(mPluginData.getId());

        Log.d(TAG, "checksum = " + checksum);
        Log.d(TAG, "targetChecksum = " + targetChecksum);

        if (!TextUtils.isEmpty(checksum) && !TextUtils.isEmpty(targetChecksum) && TextUtils.equals(checksum, targetChecksum)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 安装插件
     *
     * @return
     */
    public abstract boolean install();

    /**
     * 卸载插件
     *
     * @return
     */
    public abstract boolean uninstall();

    /**
     * 删除插件文件
     */
    public abstract void deletePluginFile();

    /**
     * 保存Plugin的状态到DB
     *
     * @param status
     */
    public final void writePluginStatusToDB(int status) {

        // Changes the PluginData instance the handler currently holds, which the manager may have
        // replaced through setPluginData, before saving it.
        mPluginData.setStatus(status);
        mPluginDatabaseUpdate.updatePlugin(mPluginData);
    }

    /**
     * 更新Plugin的状态，不写本地
     *
     * @param status
     */
    public final void updatePluginStatus(int status) {
        // Changes memory only; the database keeps the old status until a persisting call follows.
        mPluginData.setStatus(status);
    }


    /**
     * 设置当前长度
     *
     * @param currentLength
     */
    public final void setCurrentLength(long currentLength) {
        mCurrentLength = currentLength;
    }

    /**
     * 获取下载进度
     *
     * @return
     */
    public final float getProgress() {
        // The zero check keeps getPercentage from being called with an empty length; both values
        // are narrowed to int, so sizes above Integer.MAX_VALUE wrap.
        long mMaxSize = mPluginData.getMaxSize();

        if (mCurrentLength == 0 || mMaxSize == 0) {
            return 0;
        }

        return DownloadUtils.getPercentage((int) mCurrentLength, (int) mMaxSize);
    }

    /**
     * 将插件状态恢复为初始状态
     */
    public final void onRestore() {
        //恢复为初始状态，可以等待再下载
        mPluginData.setStatus(PluginStatus.PLUGIN_STATUS_UNINIT);
        mPluginDatabaseUpdate.updatePlugin(mPluginData);
    }

    /**
     * 获得信息，可以进行下载
     */
    public final void onReadyDownload() {
        mPluginData.setStatus(PluginStatus.PLUGIN_STATUS_DOWNLOAD_READYING);
        mPluginDatabaseUpdate.updatePlugin(mPluginData);
    }

    /**
     * 暂停下载
     */
    public final void onPauseDownload() {
        mPluginData.setStatus(PluginStatus.PLUGIN_STATUS_DOWNLOAD_PAUSE);
        mPluginDatabaseUpdate.updatePlugin(mPluginData);
    }

    /**
     * 下载完毕
     */
    public final void onDownloadFinish() {
        // Clearing the flag makes hasUpdate false, so a later syncLocalData on an installed plugin
        // goes to onInstallFinish instead of UPDATE.
        mPluginData.setHasUpdate(0);
        mPluginData.setStatus(PluginStatus.PLUGIN_STATUS_DOWNLOAD_FINISH);
        mPluginDatabaseUpdate.updatePlugin(mPluginData);
    }

    /**
     * 下载失败
     */
    public final void onDownloadFailed() {
        // The partial file is deleted before DOWNLOAD_FAILED is stored.
        deletePluginFile();
        mPluginData.setStatus(PluginStatus.PLUGIN_STATUS_DOWNLOAD_FAILED);
        mPluginDatabaseUpdate.updatePlugin(mPluginData);
    }

    /**
     * 安装插件失败
     */
    public final void onInstallFailed() {
        mPluginData.setStatus(PluginStatus.PLUGIN_STATUS_INSTALL_FAILED);
        mPluginDatabaseUpdate.updatePlugin(mPluginData);
    }

    /**
     * 插件安装完成
     */
    public final void onInstallFinish() {
        // Deletes the downloaded file and clears the update flag before storing INSTALL_FINISH.
        deletePluginFile();
        mPluginData.setHasUpdate(0);
        mPluginData.setStatus(PluginStatus.PLUGIN_STATUS_INSTALL_FINISH);
        mPluginDatabaseUpdate.updatePlugin(mPluginData);
    }

    /**
     * Empty hook that PluginHandlerManager.release calls after any download reset; subclasses may
     * override it.
     */
    public void release() {
    }
}
