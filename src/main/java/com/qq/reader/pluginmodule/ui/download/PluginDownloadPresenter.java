/*
 * Drives one plugin's detail screen: it looks up the plugin for a type through the model, or asks
 * the server for the plugin list when none is stored. It then builds a single
 * PluginDownloadManager for that plugin and turns the plugin's status into the install button's
 * text. Button taps go through statusProcessor, which starts, pauses, resumes, installs, updates
 * or offers to uninstall, depending on the status. Downloads first check the network, login and
 * Wi-Fi. The manager reports back through the PluginHandleCallback methods, each of which rewrites
 * the button text via refreshUI. release cancels and destroys the manager.
 */
package com.qq.reader.pluginmodule.ui.download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.ReaderLoginListener;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.download.PluginDownloadManager;
import com.qq.reader.pluginmodule.download.PluginHandleCallback;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.download.model.PluginTypeData;
import com.qq.reader.pluginmodule.statistics.PluginDataReporter;
import com.qq.reader.pluginmodule.ui.pluginlist.handle.PluginListHandle;
import com.qq.reader.pluginmodule.ui.pluginlist.listener.IUpdatePluginListListener;
import com.qq.reader.pluginmodule.utils.PluginLoginUtils;
import com.qq.reader.pluginmodule.utils.PluginUtils;
import com.qq.reader.pluginmodule.utils.common.ResourceUtils;

import java.util.List;
import com.qq.reader.pluginmodule.download.handle.define.PluginStatus;

/**
 * 插件下载Presenter
 */
public class PluginDownloadPresenter implements ReaderLoginListener,
        PluginHandleCallback,
        PluginContract.Presenter,
        IUpdatePluginListListener {
    private Activity mActivity;
    private PluginContract.View mPluginView;
    /**
     * Plugin currently shown; stays null until a lookup by type finds a match.
     */
    private PluginData mPluginData;
    /**
     * Created by createDownloadManager once a plugin is found; statusProcessor, uninstall and
     * refreshUIByPluginStatus use it directly, so they must only run after that.
     */
    private PluginDownloadManager mDownloadManager;
    private PluginListHandle mPluginListHandle;
    private PluginContract.PluginDataModel mPluginModel;
    /**
     * Kept so reloadPluginInfo can repeat the same lookup after the server request returns.
     */
    private String mPluginType;

    /**
     * Registers itself with the view and builds the model at once, so lookups work right after
     * construction.
     */
    public PluginDownloadPresenter(Activity activity, PluginContract.View pluginView){
        mActivity = activity;
        mPluginView = pluginView;
        mPluginView.addPresenterToList(this);
        createModel();
    }

    public void createModel() {
       mPluginModel = new PluginModel();
    }

    @Override
    public void initPluginDataByType(String pluginType) {
        mPluginType = pluginType;

        Log.i("PluginDownloadLog", "PluginPresenter initPluginDataByType");
        mPluginData = getPluginDataByType(pluginType);
        if(mPluginData != null){
            mPluginView.setLoadingVisibility(false);
            mPluginView.setEmptyViewVisibility(false);
            mPluginView.showPluginInfo(mPluginData);
            createDownloadManager(mPluginData);
            refreshUIByPluginStatus();
        }else{
            mPluginListHandle = new PluginListHandle();
            mPluginListHandle.requestPluginFromServer(this);
        }
    }

    /**
     * Only the first call creates a manager; later calls are ignored, so the presenter stays bound
     * to the first plugin it found.
     */
    private void createDownloadManager(PluginData pluginData){
        if(mDownloadManager == null){
            mDownloadManager = new PluginDownloadManager(mActivity, pluginData);
        }
    }

    public List<PluginData> getAllPlugin(){
        return mPluginModel.getAllPlugin();
    }

    /**
     * Returns the first entry the model lists for the type, or null when that list is null or
     * empty; further entries for the type are not used.
     */
    private PluginData getPluginDataByType(String pluginType){
        List<PluginData> pluginList = mPluginModel.getPluginByType(pluginType);
        if(pluginList != null && pluginList.size() > 0){
            Log.i("PluginDownloadLog", "PluginPresenter getPluginDataByType pluginList != null");
            return pluginList.get(0);
        }

        return null;
    }

    @Override
    public PluginData getPluginData(){
        return mPluginData;
    }


    @Override
    public void onLoginSuccess(int openApiId) {
        Log.i("PluginDownloadLog", "login success");
        // The download continues on the UI thread only while the activity exists and is not
        // finishing.
        if(mActivity != null && !mActivity.isFinishing()){
            mActivity.runOnUiThread(() -> download());
        }
    }

    @Override
    public void onLoginError(String s, int i, int i1) {
        Log.i("PluginDownloadLog", "login failed");
    }


    /**
     * With no connection a toast is shown and nothing starts; otherwise the download runs at once
     * when logged in, or after a successful login. A failed login only logs, so the user must tap
     * again.
     */
    private void startDownload(){
        if (!NetUtils.isNetworkConnected()) {
            ReaderToast.makeText(mActivity, ResourceUtils.getStringById(R.string.plugin_net_error), Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (LoginManager.Companion.isLogin()) {
            download();
        } else {
            PluginLoginUtils.login(mActivity, new ReaderLoginListener() {
                @Override
                public void onLoginSuccess(int openApiId) {
                    Log.i("PluginDownloadLog", "login success");
                    download();
                }

                @Override
                public void onLoginError(String s, int i, int i1) {
                    Log.i("PluginDownloadLog", "login failed");
                }
            });
        }
    }

    /**
     * Path for the plugin that needs no download: installs through the handler and switches the
     * button to the uninstall text, logging in first if needed.
     */
    private void installZip(){
        if(LoginManager.Companion.isLogin()){
            mDownloadManager.getPluginHandler().install();
            refreshUI(ResourceUtils.formatStringById(R.string.plugin_uninstall));
        }else{
            PluginLoginUtils.login(mActivity, new ReaderLoginListener() {
                @Override
                public void onLoginSuccess(int openApiId) {
                    Log.i("PluginDownloadLog", "login success");
                    mDownloadManager.getPluginHandler().install();
                    refreshUI(ResourceUtils.formatStringById(R.string.plugin_uninstall));
                }

                @Override
                public void onLoginError(String s, int i, int i1) {
                    Log.i("PluginDownloadLog", "login failed");
                }
            });
        }
    }

    /**
     * On Wi-Fi the download starts right away; on any other connection only the view's network
     * prompt is shown here.
     */
    private void download(){
        if (NetUtils.isWifi()){
            execDownload();
        }else{
            mPluginView.showNetworkPromptDialog();
        }
    }

    @Override
    public void execDownload(){
        if (mDownloadManager != null) {
            PluginDataReporter.downloadClick(mDownloadManager.getPluginData());
            mDownloadManager.requestPluginInfo(this);
        }
    }

    /**
     * Picks the button text from the plugin status. For the no-download plugin it depends only on
     * whether the handler reports it installed. Example: DOWNLOADING with progress 42 formats
     * plugin_click_cancel with "42"; UPDATE with size "3.2M" gives the update text followed by
     * "(3.2M)".
     */
    public void refreshUIByPluginStatus(){
        if(!needDownload()){
            if(mDownloadManager.getPluginHandler().isInstalled()){
                refreshUI(ResourceUtils.formatStringById(R.string.plugin_uninstall));
            }else{
                refreshUI(ResourceUtils.formatStringById(R.string.plugin_install));
            }
            return;
        }

        if(mDownloadManager.getPluginData() == null){
            return;
        }

        // Plugins matched by isOffice get their button enabled here; the INSTALL_FINISH case below
        // disables it again.
        if(PluginUtils.isOffice(mDownloadManager.getPluginData().getId())){
            mActivity.runOnUiThread(()->mPluginView.setInstallButtonEnable(true));
        }

        switch (mDownloadManager.getPluginData().getStatus()){
            case PluginStatus.PLUGIN_STATUS_UNINIT:
            case PluginStatus.PLUGIN_STATUS_DOWNLOAD_FAILED:
                refreshUI(ResourceUtils.getStringById(R.string.plugin_download) +
                    "(" + getPluginSize()  + ")");
                break;
            case PluginStatus.PLUGIN_STATUS_DOWNLOAD_READYING:
                refreshUI(ResourceUtils.getStringById(R.string.plugin_download_begin_wait));
                break;
            case PluginStatus.PLUGIN_STATUS_DOWNLOADING:
                String progress = String.valueOf(mDownloadManager.getPluginHandler().getProgress());
                refreshUI(ResourceUtils.formatStringById(
                        R.string.plugin_click_cancel,
                        progress));
                break;
            case PluginStatus.PLUGIN_STATUS_DOWNLOAD_PAUSE:
                refreshUI(ResourceUtils.getStringById(R.string.plugin_continue_downloading));
                break;
            case PluginStatus.PLUGIN_STATUS_DOWNLOAD_FINISH:
            case PluginStatus.PLUGIN_STATUS_INSTALL_FAILED:
                refreshUI(ResourceUtils.getStringById(R.string.plugin_install));
                break;
            case PluginStatus.PLUGIN_STATUS_INSTALL_FINISH:
                // Plugins matched by isOffice show an "already installed" text with a disabled
                // button instead of offering uninstall.
                if(PluginUtils.isOffice(mDownloadManager.getPluginData().getId())){
                    refreshUI(ResourceUtils.getStringById(R.string.plugin_already_installed));
                    mActivity.runOnUiThread(()->mPluginView.setInstallButtonEnable(false));
                }else{
                    refreshUI(ResourceUtils.getStringById(R.string.plugin_uninstall));
                }
                break;
            case PluginStatus.PLUGIN_STATUS_UPDATE:
                refreshUI(ResourceUtils.getStringById(R.string.plugin_update)
                        + "(" + getPluginSize()  + ")");
                break;
            default:
                break;
        }
    }

    @Override
    public void statusProcessor() {
        if(mDownloadManager.getPluginData() == null){
            return;
        }

        int pluginStatus = mDownloadManager.getPluginData().getStatus();
        Log.i("PluginDownloadLog", "download pluginStatus = " + pluginStatus);
        switch (pluginStatus) {
            case PluginStatus.PLUGIN_STATUS_UNINIT:
            case PluginStatus.PLUGIN_STATUS_DOWNLOAD_READYING:
            case PluginStatus.PLUGIN_STATUS_DOWNLOAD_FAILED:
                if(!needDownload()){
                    installZip();
                }else{
                    startDownload();
                }
                break;
            case PluginStatus.PLUGIN_STATUS_DOWNLOADING:
                mDownloadManager.pause();
                break;
            case PluginStatus.PLUGIN_STATUS_DOWNLOAD_PAUSE:
                mDownloadManager.resume();
                break;
            case PluginStatus.PLUGIN_STATUS_DOWNLOAD_FINISH:
            case PluginStatus.PLUGIN_STATUS_INSTALL_FAILED:
                // The install result picks the text: uninstall on success, otherwise the download
                // text with the plugin size.
                if (mDownloadManager.getPluginHandler().install()) {
                    refreshUI(ResourceUtils.getStringById(R.string.plugin_uninstall));
                } else {
                    refreshUI(ResourceUtils.getStringById(R.string.plugin_download) +
                            "(" + mDownloadManager.getPluginData().getSize()  + ")");
                }
                break;
            case PluginStatus.PLUGIN_STATUS_INSTALL_FINISH:
                mPluginView.showUninstallDialog(mDownloadManager.getPluginData().getName());
                break;
            case PluginStatus.PLUGIN_STATUS_UPDATE:
                // Uninstall runs before startDownload, so if startDownload stops for lack of
                // network the plugin stays uninstalled.
                mDownloadManager.getPluginHandler().uninstall();
                startDownload();
                break;
            default:
                break;
        }
    }

    @Override
    public void uninstall(){
        if(mDownloadManager.getPluginHandler().uninstall()){
            mDownloadManager.getPluginHandler().deletePluginFile();
        }

        if(!PluginUtils.isOffice(mDownloadManager.getPluginData().getId())){
            if(!needDownload()){
                refreshUI(ResourceUtils.formatStringById(R.string.plugin_install));
            }else{
                refreshUI(ResourceUtils.getStringById(R.string.plugin_download)
                        + "(" + mDownloadManager.getPluginData().getSize()  + ")");
            }
        }

    }


    @Override
    public void onConnecting() {
        Log.i("PluginDownloadLog", "onConnecting");
        refreshUI(ResourceUtils.getStringById(R.string.plugin_download_begin_wait));
    }

    @Override
    public void onConnectionError(String errorMsg) {
        Log.i("PluginDownloadLog", "onConnectionError");
        mActivity.runOnUiThread(() -> ReaderToast.makeText(
                mActivity,
                ResourceUtils.getStringById(R.string.plugin_net_error),
                Toast.LENGTH_SHORT).show());
        refreshUI(ResourceUtils.getStringById(R.string.plugin_download));
    }

    @Override
    public void onStartDownload() {
        Log.i("PluginDownloadLog", "onStartDownload");
        refreshUI(ResourceUtils.getStringById(R.string.plugin_skin_execute_downloading));
    }

    @Override
    public void onDownloading(float percentage) {
        Log.i("PluginDownloadLog", "onDownloading percentage = " + percentage);
        // The raw float percentage is passed to the format string, unlike the string progress used
        // in refreshUIByPluginStatus.
        refreshUI(ResourceUtils.formatStringById(R.string.plugin_click_cancel, percentage));
    }

    @Override
    public void onPauseDownload(float percentage) {
        Log.i("PluginDownloadLog", "onPauseDownload");
        refreshUI(ResourceUtils.formatStringById(R.string.plugin_continue_downloading_space,percentage));
    }

    @Override
    public void onDownloadFailed() {
        Log.i("PluginDownloadLog", "onDownloadFailed");
        mActivity.runOnUiThread(() -> ReaderToast.makeText(
                mActivity,
                ResourceUtils.getStringById(R.string.plugin_dowunload_failed),
                Toast.LENGTH_SHORT).show());
        refreshUI(ResourceUtils.getStringById(R.string.plugin_download));
    }

    @Override
    public void onFinishDownload() {
        Log.i("PluginDownloadLog", "onFinishDownload");
        refreshUI(ResourceUtils.getStringById(R.string.plugin_download_finish));
    }

    @Override
    public void onWaitDownload() {
        Log.i("PluginDownloadLog", "onWaitDownload");
        refreshUI(ResourceUtils.formatStringById(R.string.plugin_download_begin_wait));
    }

    @Override
    public void onInstalling() {
        Log.i("PluginDownloadLog", "onInstalling");
        refreshUI(ResourceUtils.formatStringById(R.string.plugin_installing));
    }

    @Override
    public void onInstallFinish() {
        Log.i("PluginDownloadLog", "onInstallFinish");
        refreshUI(ResourceUtils.getStringById(R.string.plugin_uninstall));
        // Besides the text, the view is told that install finished.
        mPluginView.installFinish();
    }

    @Override
    public void onInstallFailed() {
        Log.i("PluginDownloadLog", "onInstallFailed");
        mActivity.runOnUiThread(() -> ReaderToast.makeText(
                mActivity,
                ResourceUtils.getStringById(R.string.plugin_again_install),
                Toast.LENGTH_SHORT).show());
        refreshUI(ResourceUtils.getStringById(R.string.plugin_install));
    }

    @Override
    public void onError(String errorMsg) {
        // Resets the button to the plain download text and shows the download-failed toast.
        Log.i("PluginDownloadLog", "onError = " + errorMsg);
        refreshUI(ResourceUtils.getStringById(R.string.plugin_download));
        mActivity.runOnUiThread(() -> ReaderToast.makeText(
                mActivity,
                ResourceUtils.getStringById(R.string.plugin_dowunload_failed),
                Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onUpdateTypeSuccess(List<PluginTypeData> pluginTypes) {
        Log.i("PluginDownloadLog", "onUpdateTypeSuccess");
    }

    @Override
    public void onUpdateSuccess(List<PluginData> pluginList) {
        Log.i("PluginDownloadLog", "onUpdateSuccess");
        reloadPluginInfo();
    }

    @Override
    public void onNoUpdate() {
        reloadPluginInfo();
    }

    @Override
    public void onUpdateError() {
        reloadPluginInfo();
    }

    private void reloadPluginInfo(){
        // The lookup runs on the calling thread; all view work and manager creation are posted to
        // the main looper.
        mPluginData = getPluginDataByType(mPluginType);

        if(mPluginData != null){
            new Handler(Looper.getMainLooper()).post(()->{
                mPluginView.setLoadingVisibility(false);
                mPluginView.setEmptyViewVisibility(false);
                mPluginView.showPluginInfo(mPluginData);
                createDownloadManager(mPluginData);
                refreshUIByPluginStatus();
            });
        }else{
            new Handler(Looper.getMainLooper()).post(()->{
                mPluginView.setEmptyViewVisibility(true);
            });
        }
    }

    @Override
    public void refreshButtonStatus(){
        if(mDownloadManager != null){
            if(PluginUtils.isOffice(mDownloadManager.getPluginData().getId())){
                if(mDownloadManager.getPluginHandler().isInstalled()){
                    mDownloadManager.getPluginHandler().onInstallFinish();
                }else if(mDownloadManager.getPluginHandler().isExist()){
                    mDownloadManager.getPluginHandler().onDownloadFinish();
                }else{
                    mDownloadManager.getPluginHandler().onRestore();
                }
            }
            refreshUIByPluginStatus();
        }
    }

    private void refreshUI(String text){
        // Calls the view directly on the main thread and posts through the activity otherwise, so
        // worker-thread callbacks can use it.
        if(isMainThread()){
            mPluginView.setInstallStatus(text);
        }else{
            mActivity.runOnUiThread(()->mPluginView.setInstallStatus(text));
        }
    }

    private boolean needDownload(){
        // False only for plugin id "14", which statusProcessor installs without a download; every
        // other id is downloaded first.
        return !TextUtils.equals("14", mDownloadManager.getPluginData().getId());
    }

    public boolean isMainThread(){
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private String getPluginSize( ){
        return mDownloadManager.getPluginData().getSize();
    }

    @Override
    public void release() {
        if (mDownloadManager != null) {
            mDownloadManager.cancel();
            BasePluginHandler handler = mDownloadManager.getPluginHandler();
            if (handler != null) {
                if(!handler.isInstalled()) {
                    mDownloadManager.getPluginHandler().onRestore();
                }
            }
            mDownloadManager.destroy();
        }
    }
}
