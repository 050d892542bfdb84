/*
 * Holds the shared state and status changes for one plugin. A handler wraps a PluginInfo, asks
 * subclasses for file paths and install checks, and writes a position code into the PluginInfo
 * before reporting it through PluginStatusListener. The mark methods and setStatusAndNotify all
 * follow that set-then-notify pattern, while setStatus only sets. syncLocalData combines
 * isInstalled, isFileExisting and hasUpdate to choose one of these changes.
 */
package app.plugin.handler;

import android.text.TextUtils;

import app.download.util.DownloadUtils;
import app.helper.PluginUtils;
import app.plugin.manager.PluginStatusListener;
import app.plugin.model.PluginInfo;
import plugin.config.PluginConfig;

import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

public abstract class BasePluginHandler {
    /**
     * Set from outside through setDownloadedBytes and read only by getProgress.
     */
    public long downloadedBytes;
    public transient boolean busy = false;
    public PluginInfo pluginInfo;
    public PluginStatusListener listener;
    public String filePath;


    /**
     * pluginInfo is assigned before getFilePath runs, because subclass overrides build the path
     * from it; the result is kept in filePath.
     */
    public BasePluginHandler(PluginInfo pluginInfo, PluginStatusListener listener) {
        this.listener = listener;
        this.pluginInfo = pluginInfo;
        filePath = getFilePath();
    }


    public void setPluginInfo(PluginInfo pluginInfo) {
        this.pluginInfo=pluginInfo;
    }

    public PluginInfo getPluginInfo() {
        return pluginInfo;
    }


    public abstract boolean isInstalled();


    /**
     * 获取文件路径
     */
    public abstract String getFilePath();

    public abstract String getTempFilePath();

    /**
     * 获取已下载部分的百分比
     */
    public final float getProgress() {
        // getUpdateTime() serves as the total. Both values are cast to int, so counts past
        // Integer.MAX_VALUE wrap. A zero on either side returns 0 without calling
        // calculatePercent.
        long total = pluginInfo.getUpdateTime();
        long progress = downloadedBytes;
        if (progress == 0 || total == 0) {
            return 0;
        }
        return DownloadUtils.calculatePercent((int) progress, (int) total);
    }

    /**
     * 更新已下载的字节
     */
    public final void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    /**
     * 该包文件是否存在
     */
    public abstract boolean isFileExisting();


    /**
     * 该包是否有新版本
     */
    public boolean hasUpdate() {
        boolean isNeedUpdate = false;
        int loadState = pluginInfo.getLoadState();
        // Only a loadState of exactly 1 counts as an update; any other value gives false.
        if (loadState == 1) {
            isNeedUpdate = true;
        }
        Log.i("BasePluginHandler", "hasUpdate = " + isNeedUpdate);
        return isNeedUpdate;
    }


    /**
     * 判断校验是否成功
     */
    public boolean isChecksumMatched() {
        // Hashes the final path, not the temp path, and compares the result with the checksum
        // stored under the user id. An empty hash, a missing stored value or any exact-text
        // mismatch returns false.
        String targetSha256 = PluginUtils.getFileSha256(getFilePath());
        String checksum = PluginConfig.getChecksum(pluginInfo.getUserId());
        Log.d("BasePluginHandler", "checksum = " + targetSha256);
        Log.d("BasePluginHandler", "targetChecksum = " + checksum);
        if (TextUtils.isEmpty(targetSha256) || TextUtils.isEmpty(checksum) || !TextUtils.equals(targetSha256, checksum)) {
            return false;
        }
        return true;
    }

    /**
     * 删除插件文件，状态设为5
     */
    public final void markInstalled() {
        deletePluginFile();
        pluginInfo.setPosition(5);
        // Every mark method calls the listener without a null check, so a handler built with a
        // null listener throws NullPointerException here.
        listener.onPluginChanged(pluginInfo);
    }

    public abstract void deletePluginFile();

    /**
     * 设置为下载完成
     */
    public final void markDownloaded() {
        pluginInfo.setLoadState(0);
        pluginInfo.setPosition(4);
        listener.onPluginChanged(pluginInfo);
    }

    /**
     * 损坏
     */
    public final void markDamaged() {
        pluginInfo.setPosition(7);
        listener.onPluginChanged(pluginInfo);
    }

    /**
     * 删除插件文件，loadState置0，状态设为6
     */
    public final void markRemoved() {
        deletePluginFile();
        pluginInfo.setLoadState(0);
        pluginInfo.setPosition(6);
        listener.onPluginChanged(pluginInfo);
    }

    /**
     * 正在等待
     */
    public final void markPending() {
        pluginInfo.setPosition(3);
        listener.onPluginChanged(pluginInfo);
    }


    /**
     * 等待
     */
    public final void markWaiting() {
        pluginInfo.setPosition(1);
        listener.onPluginChanged(pluginInfo);
    }

    public final void markNotInstalled() {
        pluginInfo.setPosition(0);
        listener.onPluginChanged(pluginInfo);
    }

    public boolean renameTempFile() {
        Log.i("BasePluginHandler", "renameFile");
        // Equal paths return true at once; without this check the delete below would remove the
        // only copy. When both getters return null, as in InternalPluginHandler, TextUtils.equals
        // is also true.
        if (TextUtils.equals(getFilePath(), getTempFilePath())) {
            return true;
        }
        boolean renameSuccess = false;
        File fileReal = new File(getFilePath());
        if (fileReal.exists()) {
            // The old file is deleted before copying. The temp file is copied rather than moved,
            // so it stays on disk, and a missing temp file returns false.
            fileReal.delete();
        }
        File fileTemp = new File(getTempFilePath());
        if (fileTemp.exists()) {
            Log.i("BasePluginHandler", "tempFile exist");
            renameSuccess = FileUtils.copyFile(fileTemp, fileReal);
        }
        return renameSuccess;
    }

    public abstract boolean installPlugin2();

    public void syncLocalData() {
        String packageName = pluginInfo.getPackageName();
        boolean isInstalled = isInstalled();
        boolean isExist = isFileExisting();
        boolean isNeedUpdate = hasUpdate();
        int status = pluginInfo.getPosition();
        Log.i("BasePluginHandler", "syncLocalData pluginName = " + packageName + " status = " + status +
                " isInstalled = " + isInstalled + " isExist = " + isExist + " hasUpdate = " + isNeedUpdate);
        // Example: installed with loadState 1 sets position 8, and installed otherwise calls
        // markRemoved, which gives 6. Not installed with a file present and position 5 calls
        // markDamaged, which gives 7; not installed with no file, or with position 6, gives 0.
        if (isInstalled) {//安装成功了
            if (isNeedUpdate) {//有新版本
                setStatusAndNotify(8);
            } else {
                markRemoved();
            }
        } else {
            if (isExist && status != 6) {
                markDamaged();
            } else {
                markNotInstalled();
            }
        }
    }

    /**
     * 设置状态
     */
    public final void setStatus(int status) {
        pluginInfo.setPosition(status);
    }

    /**
     * 设置状态通知listener
     */
    public final void setStatusAndNotify(int status) {
        pluginInfo.setPosition(status);
        listener.onPluginChanged(pluginInfo);
    }

    /**
     * Does nothing by default; PluginHandlerManager.releaseHandlers calls it on each registered
     * handler.
     */
    public void release() {

    }

    public abstract boolean uninstall();
}
