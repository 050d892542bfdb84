/*
 * Downloads and reinstalls a newer version of one installed plugin by reusing the download flow of
 * PluginDownloadManager and overriding its progress, finish, install and error hooks.
 * downloadPlugin stores the upgrade bean and starts the request, and later hooks read that bean to
 * choose whether to toast and to write its metadata into the local plugin record. An optional
 * progress dialog is updated and dismissed through posts to the main looper, and mIsDownloading
 * tracks whether a transfer is in flight.
 */
package com.qq.reader.pluginmodule.upgrade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.download.PluginDownloadManager;
import com.qq.reader.pluginmodule.download.core.db.PluginRepository;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.upgrade.bean.PluginUpgradeBean;
import com.qq.reader.pluginmodule.upgrade.ui.PluginDownloadDialog;
import com.qq.reader.pluginmodule.utils.common.ResourceUtils;
import com.tencent.mars.xlog.Log;

/**
 * 插件升级管理类
 */
public class PluginUpgradeManager extends PluginDownloadManager {

    public static final String TAG = "PluginUpgradeManager";

    /**
     * Set by downloadPlugin and on each progress update; cleared on download finish, download
     * error and dialog cancel.
     */
    private boolean mIsDownloading = false;

    /**
     * Stays null until showPluginDownloadDialog runs, so each hook that touches it checks for null
     * first.
     */
    private PluginDownloadDialog mDownloadDialog;

    /**
     * installFinish and installFailed dereference this bean, so downloadPlugin must run before the
     * install hooks fire.
     */
    private PluginUpgradeBean mUpdateBean;

    public PluginUpgradeManager(Activity activity, PluginData pluginData) {
        super(activity, pluginData);
    }

    public void downloadPlugin(PluginUpgradeBean pluginUpdateBean) {
        Log.i(TAG, "downloadPlugin");
        mUpdateBean = pluginUpdateBean;
        mIsDownloading = true;
        // 下载
        requestPluginInfo(null);
    }

    /**
     * 下载开始
     */
    @Override
    protected void startDownload(long totalSize) {
        super.startDownload(totalSize);
        Log.i(TAG, "onStart totalSize = " + totalSize);
    }

    /**
     * 下载进度
     */
    @Override
    protected void downloadProgress(final long downloadedSize, final long totalSize) {
        super.downloadProgress(downloadedSize, totalSize);
        // View updates must run on the main thread, so the dialog is touched only inside a post to
        // the main looper.
        mIsDownloading = true;
        // 回到主线程
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mDownloadDialog != null) {
                mDownloadDialog.setProgressInfo(downloadedSize, totalSize);
            }
        });
    }

    /**
     * 下载结束
     */
    @Override
    protected void downloadFinish() {
        Log.i(TAG, "start uninstall");
        mIsDownloading = false;
        // 卸载当前旧版本
        mPluginHandler.uninstall();
        // The old version is uninstalled before the superclass finish step runs; the dialog is
        // then closed on the main thread.
        super.downloadFinish();
        Log.i(TAG, "start install");
        // 回到主线程关闭Dialog
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mDownloadDialog != null) {
                mDownloadDialog.dismiss();
            }
        });
    }

    @Override
    protected void installFinish() {
        super.installFinish();
        // Copies the bean's metadata into the stored record, then clears this plugin's upgrade
        // flag so needUpgrade returns false for it.
        savePluginInfoToLocal(mUpdateBean);
        // 重置更新状态
        PluginUpgradeUtils.reset(mPluginHandler.getPluginData().getId());
        // Silent upgrades (type 3) end without a toast; any other type shows the success message
        // with the plugin name.
        if (mUpdateBean.getType() != PluginUpgradeUtils.UPGRADE_TYPE_SILENT) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String message = ResourceUtils.formatStringById(R.string.plugin_upgrade_success, mPluginHandler.getPluginData().getName());
                ReaderToast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * 安装失败
     */
    @Override
    protected void installFailed() {
        // The downloaded file is removed and the handler is told; the toast follows the same
        // silent-type rule as installFinish.
        mPluginHandler.deletePluginFile();
        mPluginHandler.onInstallFailed();
        if (mUpdateBean.getType() != PluginUpgradeUtils.UPGRADE_TYPE_SILENT) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String message = ResourceUtils.formatStringById(R.string.plugin_upgrade_failed, mPluginHandler.getPluginData().getName());
                ReaderToast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            });
        }

    }

    /**
     * 下载错误
     */
    @Override
    protected void downloadError() {
        super.downloadError();
        mIsDownloading = false;
        // The handler restores its earlier state and the partial download file is deleted.
        mPluginHandler.onRestore();
        mPluginHandler.deletePluginFile();
    }

    public void showPluginDownloadDialog() {
        // The cast needs mContext to be an Activity. Background download only closes the dialog
        // and leaves the transfer running, while cancel stops it, clears the flag and closes the
        // dialog.
        mDownloadDialog = new PluginDownloadDialog((Activity) mContext, new PluginDownloadDialog.IPluginDownloadCallback() {
            @Override
            public void onBackgroundDownload() {
                Log.i(TAG, "onBackgroundDownload download");
                mDownloadDialog.dismiss();
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel download");
                cancel();
                mIsDownloading = false;
                mDownloadDialog.dismiss();
            }
        });
        mDownloadDialog.show();
    }

    public boolean isDownloading() {
        return mIsDownloading;
    }

    /**
     * 保存更新插件信息
     */
    public static void savePluginInfoToLocal(PluginUpgradeBean pluginUpdateBean) {
        // The record is looked up by the bean's pid passed through String.valueOf; with no stored
        // record nothing changes, otherwise thirteen fields are overwritten and the record is
        // written back.
        Log.i(TAG, "savePluginInfoToLocal = " + pluginUpdateBean.getPid());
        PluginData pluginData = PluginRepository.getInstance().getPluginById(String.valueOf(pluginUpdateBean.getPid()));
        if (pluginData == null) {
            return;
        }
        pluginData.setFree(pluginUpdateBean.getFree());
        pluginData.setPrice(pluginUpdateBean.getPrice());
        pluginData.setAllVersion(pluginUpdateBean.getPlugin_all_version());
        pluginData.setLatestVersion(pluginUpdateBean.getPlugin_latest_version());
        pluginData.setName(pluginUpdateBean.getName());
        pluginData.setIconUrl(pluginUpdateBean.getIcon());
        pluginData.setImageUrl(pluginUpdateBean.getImg());
        pluginData.setSize(pluginUpdateBean.getSize());
        pluginData.setTypeId(String.valueOf(pluginUpdateBean.getCid()));
        pluginData.setInfo(pluginUpdateBean.getDesc());
        pluginData.setVersion(pluginUpdateBean.getPversion());
        pluginData.setUpgradeType(pluginUpdateBean.getType());
        pluginData.setPSerialnumber(pluginUpdateBean.getpSerialnumber());
        PluginRepository.getInstance().updatePlugin(pluginData);
    }
}
