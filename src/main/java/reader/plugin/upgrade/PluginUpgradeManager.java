/*
 * Drives the download of a plugin upgrade on top of the base download manager, tracking a
 * downloading flag and an optional progress dialog. downloadPlugin stores the upgrade bean and
 * starts the transfer. The overridden callbacks then update the flag, the local plugin task, the
 * stored plugin record and the dialog. Outcome callbacks read upgradeInfo, so downloadPlugin must
 * run before any of them. Every dialog or toast update is posted to the main looper, so the
 * callbacks may be called from any thread.
 */
package reader.plugin.upgrade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import plugin.download.PluginDownloadManager;
import plugin.repository.PluginRepository;

import app.plugin.model.PluginInfo;
import app.helper.resource.ResourceUtils;
import reader.plugin.upgrade.dialog.PluginDownloadDialog;

import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.upgrade.bean.PluginUpgradeBean;
import com.tencent.mars.xlog.Log;

public class PluginUpgradeManager extends PluginDownloadManager {

    /**
     * Set by downloadPlugin. Its type decides whether the success and verify-failure toasts
     * appear, and handleSuccess copies its fields into the stored plugin record.
     */
    public PluginUpgradeBean upgradeInfo;
    public PluginDownloadDialog downloadDialog;
    /**
     * True from downloadPlugin until failure, finish or user cancel, and set true again by every
     * progress callback.
     */
    public boolean downloading = false;

    public PluginUpgradeManager(Activity context, PluginInfo pluginInfo) {
        super(context, pluginInfo);
    }

    /**
     * Static accessor used by the dialog listener in showDownloadDialog; it returns null until
     * that method has run.
     */
    public static PluginDownloadDialog getDownloadDialog(PluginUpgradeManager manager) {
        return manager.downloadDialog;
    }

    @Override
    public void markFailed() {
        // After the base failure handling, the flag is cleared, the task is marked not installed
        // and its downloaded file is deleted, so no partial file is left behind.
        super.markFailed();
        downloading = false;
        pluginTask.markNotInstalled();
        pluginTask.deletePluginFile();
    }

    @Override
    public void handleFinish() {
        Log.i("PluginUpgradeManager", "start uninstall");
        downloading = false;
        pluginTask.uninstall();
        super.handleFinish();
        Log.i("PluginUpgradeManager", "start install");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
        });
    }

    @Override
    public void handleVerifyFailed() {
        pluginTask.deletePluginFile();
        pluginTask.markDamaged();
        if (upgradeInfo.getType() != 3) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String message = ResourceUtils.getFormattedString(
                        R.string.plugin_upgrade_failed,
                        pluginTask.getPluginInfo().getPackageName()
                );
                ReaderToast.makeText(context, message, Toast.LENGTH_SHORT).show();
            });
        }
    }

    @Override
    public void handleSuccess() {
        // After the base success handling, the bean is written to the stored record and the
        // upgrading flag is cleared through finishUpgrade. That flag is keyed by the plugin's
        // getUserId, the same id checkUpgrade used when it raised the flag. The toast is again
        // skipped for type 3.
        super.handleSuccess();
        savePluginInfo(upgradeInfo);
        PluginUpgradeUtils.finishUpgrade(pluginTask.getPluginInfo().getUserId());
        if (upgradeInfo.getType() != 3) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String message = ResourceUtils.getFormattedString(
                        R.string.plugin_upgrade_success,
                        pluginTask.getPluginInfo().getPackageName()
                );
                ReaderToast.makeText(context, message, Toast.LENGTH_SHORT).show();
            });
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void showDownloadDialog() {
        // Each call builds a new dialog and replaces the previous reference. Context must be an
        // Activity, or the cast throws ClassCastException.
        downloadDialog = new PluginDownloadDialog((Activity) context, new PluginDownloadDialog.DownloadDialogListener() {
            @Override
            public void onBackground() {
                Log.i("PluginUpgradeManager", "onBackgroundDownload download");
                // Background only hides the dialog; the download keeps running and progress posts
                // still update the hidden dialog.
                getDownloadDialog(PluginUpgradeManager.this).dismiss();
            }

            @Override
            public void onCancel() {
                Log.d("PluginUpgradeManager", "onCancel download");
                // Cancel stops the transfer and clears the flag at once, so isDownloading reports
                // false before any later callback.
                cancelDownload();
                setDownloading(PluginUpgradeManager.this, false);
                getDownloadDialog(PluginUpgradeManager.this).dismiss();
            }
        });
        downloadDialog.show();
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setDownloading(PluginUpgradeManager manager, boolean downloading) {
        manager.downloading = downloading;
        return downloading;
    }

    /**
     * Copies the upgrade bean onto the repository's stored record for the bean's pid and then
     * notifies the repository. When no record exists for that pid, nothing is saved or notified.
     */
    public static void savePluginInfo(PluginUpgradeBean pluginUpgradeBean) {
        Log.i("PluginUpgradeManager", "savePluginInfoToLocal = " + pluginUpgradeBean.getPid());
        PluginInfo localInfo = PluginRepository.getInstance().getPlugin(
                String.valueOf(pluginUpgradeBean.getPid())
        );
        if (localInfo == null) {
            return;
        }
        localInfo.setStatus(pluginUpgradeBean.getFree());
        localInfo.setCoinBalance(pluginUpgradeBean.getPrice());
        localInfo.setFilePath(pluginUpgradeBean.getPlugin_all_version());
        localInfo.setTitle(pluginUpgradeBean.getPlugin_latest_version());
        localInfo.setPackageName(pluginUpgradeBean.getName());
        localInfo.setAuthor(pluginUpgradeBean.getIcon());
        localInfo.setVersion(pluginUpgradeBean.getImg());
        localInfo.setIconUrl(pluginUpgradeBean.getSize());
        localInfo.setPluginId(String.valueOf(pluginUpgradeBean.getCid()));
        localInfo.setDescription(pluginUpgradeBean.getDesc());
        localInfo.setName(pluginUpgradeBean.getPversion());
        localInfo.setMode(pluginUpgradeBean.getType());
        localInfo.setSignature(pluginUpgradeBean.getpSerialnumber());
        PluginRepository.getInstance().onPluginChanged(localInfo);
    }

    /**
     * Stores the bean first because the outcome callbacks read it, then marks the download active
     * and starts it.
     */
    public void downloadPlugin(PluginUpgradeBean pluginUpgradeBean) {
        Log.i("PluginUpgradeManager", "downloadPlugin");
        this.upgradeInfo = pluginUpgradeBean;
        downloading = true;
        startDownload(null);
    }

    @Override
    public void setMaxSize(long totalSize) {
        super.setMaxSize(totalSize);
        Log.i("PluginUpgradeManager", "onStart totalSize = " + totalSize);
    }

    @Override
    public void updateProgress(long downloadedSize, long currentTotalSize) {
        super.updateProgress(downloadedSize, currentTotalSize);
        // Each progress event marks the download active again, even after a cancel that raced with
        // it.
        downloading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (downloadDialog != null) {
                downloadDialog.updateProgress(downloadedSize, currentTotalSize);
            }
        });
    }
}
