/*
 * Drives the download-and-install screen for one plugin. It resolves a PluginInfo for the
 * requested type, builds a PluginDownloadManager for it lazily, and turns manager callbacks and
 * user clicks into status text on the PluginView. Data flows from loadPluginType through
 * findPluginByType to the view. When nothing is found, a PluginListHandler is started, and its
 * onPluginsLoaded callback runs the lookup again. The controller field is shared by most methods
 * and exists only after a plugin was found. Status updates go through showStatus, and other view
 * calls go through runOnUiThread or a main-looper Handler, so callbacks can arrive on any thread.
 */
package plugin.contract;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import reader.plugin.upgrade.callback.PluginListCallback;
import app.plugin.list.PluginListHandler;
import plugin.download.PluginDownloadCallback;
import plugin.download.PluginDownloadManager;
import app.plugin.handler.BasePluginHandler;
import app.plugin.model.PluginDownloadState;
import app.plugin.model.PluginInfo;
import app.helper.LoginNavigator;
import app.helper.PluginUtils;
import app.helper.resource.ResourceUtils;
import plugin.stat.PluginStatReporter;

import com.qq.reader.common.login.ReaderLoginListener;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.pluginmodule.R;

import java.util.List;

/**
 * Acts as presenter, download listener, plugin-list listener and login listener at once, so one
 * instance can be handed to both the download manager and the list loader.
 */
public class PluginDownloadPresenter implements PluginPresenter, PluginDownloadCallback, PluginListCallback, ReaderLoginListener {
    public Activity activity;
    public PluginView view;
    public PluginDataSource dataSource;
    /**
     * Created lazily by ensureController from the first PluginInfo found and null until then.
     * Methods other than installPlugin, onPauseClick and release use it without a null check, so
     * they assume a plugin has been loaded.
     */
    public PluginDownloadManager controller;
    /**
     * Holds the last result of findPluginByType. Each load overwrites it, and it is null when the
     * data source had no match.
     */
    public PluginInfo pluginInfo;
    /**
     * Remembered by loadPluginType so that reloads triggered later by list or refresh callbacks
     * query the same type.
     */
    public String pluginType;
    /**
     * Created only when the first lookup finds nothing; it reports back through onPluginsLoaded.
     */
    public PluginListHandler typeLoader;

    /**
     * Registers with the view and builds the data source right away, so lookups work as soon as
     * construction ends. The controller is not created here.
     */
    public PluginDownloadPresenter(Activity activity, PluginView view) {
        this.activity = activity;
        this.view = view;
        view.addPresenterToList(this);

        // 创建数据源
        createDataSource();
    }

    @Override
    public void installPlugin() {
        // 下载插件
        if (null != controller) {
            // Reports the open event before the download starts. If the plugin data is null, the
            // reporter returns without sending anything.
            PluginStatReporter.reportOpened(controller.getPluginData());
            // This presenter is passed as the download callback, so the progress and failure
            // methods below receive the manager's events.
            controller.startDownload(this);
        }
    }

    @Override
    public void onStarted() {
        Log.i("PluginDownloadLog", "onStartDownload");
        // The download callbacks from here to onPaused log and then push a status string through
        // showStatus, which works from either thread.
        showStatus(ResourceUtils.getString2(R.string.plugin_skin_execute_downloading));
    }

    @Override
    public void onWaiting() {
        Log.i("PluginDownloadLog", "onWaitDownload");
        showStatus(ResourceUtils.getString2(R.string.plugin_download_begin_wait));
    }

    @Override
    public void onPreparing() {
        Log.i("PluginDownloadLog", "onConnecting");
        showStatus(ResourceUtils.getString2(R.string.plugin_download_begin_wait));
    }

    @Override
    public void onBeforeFinish() {
        Log.i("PluginDownloadLog", "onInstalling");
        showStatus(ResourceUtils.getString2(R.string.plugin_installing));
    }

    @Override
    public void onProgressChanged(float percentage) {
        Log.i("PluginDownloadLog", "onDownloading percentage = " + percentage);
        // The float percentage is passed as a format argument to the string resource, so the
        // resource's own specifier decides how it is rendered.
        showStatus(ResourceUtils.getString2(R.string.plugin_click_cancel, percentage));
    }

    @Override
    public void onSuccess() {
        Log.i("PluginDownloadLog", "onInstallFinish");
        showStatus(ResourceUtils.getString2(R.string.plugin_uninstall));
        // Besides the status text, the view is switched to its post-install state on the UI
        // thread.
        activity.runOnUiThread(() -> view.showUninstalled());
    }

    @Override
    public void onConnectionFailed(String error) {
        Log.i("PluginDownloadLog", "onConnectionError");
        // Toasts must run on the UI thread. The label then goes back to the download text so the
        // button can start a new attempt.
        activity.runOnUiThread(() -> ReaderToast.makeText(activity, ResourceUtils.getString2(R.string.plugin_net_error), Toast.LENGTH_SHORT).show());
        showStatus(ResourceUtils.getString2(R.string.plugin_download));
    }

    @Override
    public void onDownloadFailed() {
        Log.i("PluginDownloadLog", "onDownloadFailed");
        activity.runOnUiThread(() -> ReaderToast.makeText(activity, ResourceUtils.getString2(R.string.plugin_dowunload_failed), Toast.LENGTH_SHORT).show());
        showStatus(ResourceUtils.getString2(R.string.plugin_download));
    }

    @Override
    public void onVerifyFailed() {
        Log.i("PluginDownloadLog", "onInstallFailed");
        activity.runOnUiThread(() -> ReaderToast.makeText(activity, ResourceUtils.getString2(R.string.plugin_again_install), Toast.LENGTH_SHORT).show());
        // Unlike the other failures, this resets the label to the install text rather than the
        // download text.
        showStatus(ResourceUtils.getString2(R.string.plugin_install));
    }

    @Override
    public void onPaused(float percentage) {
        Log.i("PluginDownloadLog", "onPauseDownload");
        showStatus(ResourceUtils.getString2(R.string.plugin_continue_downloading_space, percentage));
    }

    /**
     * 更新按钮状态
     */
    public void updateButtons() {
        // For a plugin whose user id equals "14" (isSystemPlugin false), the label only reflects
        // whether the task is installed. Every other plugin is labelled from the position code of
        // its plugin data.
        if (!isSystemPlugin()) {
            if (controller.getPluginTask().isInstalled()) {
                showStatus(ResourceUtils.getString2(R.string.plugin_uninstall));
            } else {
                showStatus(ResourceUtils.getString2(R.string.plugin_install));
            }
        } else {
            if (null == controller.getPluginData()) {
                return;
            }
            // When isVersion25 holds for this user id, the cancel control is shown first; case 6
            // below hides it again.
            if (PluginUtils.isVersion25(controller.getPluginData().getUserId())) {
                activity.runOnUiThread(() -> view.setCancelVisible(true));
            }
            // Several position codes share a label. Codes 0 and 5 show the download text with the
            // bracketed version, 4 and 7 show install, and unlisted codes leave the current text
            // unchanged.
            switch (controller.getPluginData().getPosition()) {
                case 0:
                case 5:
                    showStatus(ResourceUtils.getString2(R.string.plugin_download) + "(" + getPluginVersion() + ")");
                    break;
                case 1:
                    showStatus(ResourceUtils.getString2(R.string.plugin_download_begin_wait));
                    break;
                case 2:
                    // The progress is turned into text with String.valueOf, so here the resource
                    // receives a string, whereas onProgressChanged passes it a float.
                    String progress = String.valueOf(controller.getPluginTask().getProgress());
                    showStatus(ResourceUtils.getString2(R.string.plugin_click_cancel, progress));
                    break;
                case 3:
                    showStatus(ResourceUtils.getString2(R.string.plugin_continue_downloading));
                    break;

                case 4:
                case 7:
                    showStatus(ResourceUtils.getString2(R.string.plugin_install));
                    break;
                case 6:
                    if (PluginUtils.isVersion25(controller.getPluginData().getUserId())) {
                        showStatus(ResourceUtils.getString2(R.string.plugin_already_installed));
                        activity.runOnUiThread(() -> view.setCancelVisible(false));
                    } else {
                        showStatus(ResourceUtils.getString2(R.string.plugin_uninstall));
                    }
                    break;
                case 8: {
                    showStatus(ResourceUtils.getString2(R.string.plugin_update) + "(" + getPluginVersion() + ")");
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onPluginsLoaded(List<PluginInfo> list) {
        Log.i("PluginDownloadLog", "onUpdateSuccess");
        // The list argument is not read. The data source is queried again by the stored pluginType
        // instead.
        loadPluginInfo();
    }

    @Override
    public void onPluginStatusLoaded(List<PluginDownloadState> list) {
        // Only logs; status lists do not change this screen.
        Log.i("PluginDownloadLog", "onUpdateTypeSuccess");
    }

    @Override
    public void onLoginError(String error, int errCode, int loginType) {
        Log.i("PluginDownloadLog", "login failed");
    }

    @Override
    public void onLoginSuccess(int i) {
        Log.i("PluginDownloadLog", "login success");
        // Checks that the activity is not finishing before starting the download on the UI thread.
        // The login flows launched in this class use their own anonymous listeners instead of this
        // one.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> startDownloadOrWarn());
        }
    }

    @Override
    public void onRefreshStart() {
        // Both the start and the end of a refresh reload the plugin from the data source and
        // relabel the button.
        loadPluginInfo();
    }

    @Override
    public void onRefreshEnd() {
        loadPluginInfo();
    }

    @Override
    public void onError(String error) {
        Log.i("PluginDownloadLog", "onError = " + error);
        showStatus(ResourceUtils.getString2(R.string.plugin_download));
        activity.runOnUiThread(() -> ReaderToast.makeText(activity, ResourceUtils.getString2(R.string.plugin_dowunload_failed), Toast.LENGTH_SHORT).show());
    }


    /**
     * 刷新插件状态
     */
    @Override
    public void refreshStatus() {
        // The downloaded file is deleted only when the task's uninstall call returns true; if
        // uninstall fails, the file stays.
        if (controller.getPluginTask().uninstall()) {
            controller.getPluginTask().deletePluginFile();
        }

        // Labels are reset only when isVersion25 is false; otherwise the current text is left as
        // it is.
        if (!PluginUtils.isVersion25(controller.getPluginData().getUserId())) {
            if (!isSystemPlugin()) {
                // 默认显示安装
                showStatus(ResourceUtils.getString2(R.string.plugin_install));
            } else {
                showStatus(ResourceUtils.getString2(R.string.plugin_download) + "(" + controller.getPluginData().getIconUrl() + ")");
            }
        }
    }

    @Override
    public void onActionClick() {
        // The same button acts per position code: 0, 1 and 5 install (user id "14") or download
        // with login; 2 pauses; 3 resumes; 4 and 7 install the file; 6 shows the package name; 8
        // deletes the file and downloads again. A null plugin data ignores the click.
        if (null == controller.getPluginData()) {
            return;
        }
        int pluginStatus = controller.getPluginData().getPosition();
        Log.i("PluginDownloadLog", "download pluginStatus = " + pluginStatus);
        switch (pluginStatus) {
            case 0:
            case 1:
            case 5: {
                if (!isSystemPlugin()) {
                    handleUninstallClick();
                } else {
                    startDownloadWithLogin();
                }
                break;
            }
            case 2: {
                controller.pauseDownload();
                break;
            }
            case 3: {
                controller.resumeDownload();
                break;
            }

            case 4:
            case 7: {
                // The boolean from installPlugin2 picks the label: true shows the uninstall text,
                // and false falls back to the download text with the bracketed version.
                if (controller.getPluginTask().installPlugin2()) {
                    showStatus(ResourceUtils.getString2(R.string.plugin_uninstall));

                } else {
                    showStatus(ResourceUtils.getString2(R.string.plugin_download) + "(" + controller.getPluginData().getIconUrl() + ")");
                }
                break;
            }
            case 6: {
                view.showPluginName(controller.getPluginData().getPackageName());
                break;
            }
            case 8: {
                // The existing plugin file is deleted first, then the same network-and-login path
                // as a fresh download runs.
                controller.getPluginTask().deletePluginFile();
                startDownloadWithLogin();
                break;
            }
            default:
                break;
        }
    }

    public final void handleUninstallClick() {
        // Calls installPlugin2 immediately when logged in, otherwise only after a successful
        // login, then shows the uninstall label. A failed login only logs and leaves the label
        // unchanged.
        if (BaseLoginManager.Companion.isLogin()) {
            controller.getPluginTask().installPlugin2();
            showStatus(ResourceUtils.getString2(R.string.plugin_uninstall));
        } else {
            LoginNavigator.launchLogin(activity, new ReaderLoginListener() {
                @Override
                public void onLoginError(String error, int errCode, int loginType) {
                    Log.i("PluginDownloadLog", "login failed");
                }

                @Override
                public void onLoginSuccess(int i) {
                    Log.i("PluginDownloadLog", "login success");
                    controller.getPluginTask().installPlugin2();
                    showStatus(ResourceUtils.getString2(R.string.plugin_uninstall));
                }
            });
        }
    }

    public final void startDownloadWithLogin() {
        // Checks the network before login, so an offline user gets a toast and no login screen.
        // Only a connected, logged-in user reaches startDownloadOrWarn, and after a login that
        // call is posted to the UI thread.
        if (NetUtils.isNetworkConnected()) {
            if (BaseLoginManager.Companion.isLogin()) {
                startDownloadOrWarn();
            } else {
                LoginNavigator.launchLogin(activity, new ReaderLoginListener() {
                    @Override
                    public void onLoginError(String error, int errCode, int loginType) {
                        Log.i("PluginDownloadLog", "login failed");
                    }

                    @Override
                    public void onLoginSuccess(int i) {
                        Log.i("PluginDownloadLog", "login success");
                        activity.runOnUiThread(() -> startDownloadOrWarn());
                    }
                });
            }
        } else {
            ReaderToast.makeText(activity, ResourceUtils.getString2(R.string.plugin_net_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPauseClick() {
        if (null == controller) {
            return;
        }
        // When isVersion25 holds, the task's stored state is rewritten from what is on disk before
        // relabelling: installed becomes removed, an existing file becomes downloaded, and
        // anything else becomes not installed. updateButtons then reads that state.
        if (PluginUtils.isVersion25(controller.getPluginData().getUserId())) {
            if (controller.getPluginTask().isInstalled()) {
                controller.getPluginTask().markRemoved();
            } else if (controller.getPluginTask().isFileExisting()) {
                controller.getPluginTask().markDownloaded();
            } else {
                controller.getPluginTask().markNotInstalled();
            }
        }
        updateButtons();
    }

    @Override
    public void release() {
        // 释放资源
        if (null != controller) {
            // 停止下载
            controller.cancelDownload();
            BasePluginHandler pluginTask = controller.getPluginTask();
            if (null != pluginTask && !pluginTask.isInstalled()) {
                controller.getPluginTask().markNotInstalled();
            }
            controller.removeDownload();
        }
    }

    public final boolean isSystemPlugin() {
        // Returns true for every user id other than "14", including null, because TextUtils.equals
        // compares null like any other value.
        return !TextUtils.equals("14", controller.getPluginData().getUserId());
    }

    public final void loadPluginInfo() {
        // Re-queries by the stored pluginType and posts all view work to the main looper, since
        // list and refresh callbacks can come from another thread. On a miss it only shows the
        // loading indicator and does not start another list load.
        pluginInfo = findPluginByType(pluginType);
        if (null != pluginInfo) {
            new Handler(Looper.getMainLooper()).post(() -> {
                view.setContentVisible(false);
                view.setLoadingVisible(false);
                // 显示数据
                view.showPluginInfo(pluginInfo);
                ensureController(pluginInfo);
                // 更新按钮状态
                updateButtons();
            });
        } else {
            new Handler(Looper.getMainLooper()).post(() -> view.setLoadingVisible(true));
        }
    }

    /**
     * 初始化插件
     */
    @Override
    public void loadPluginType(String pluginType) {
        // Unlike loadPluginInfo, this calls the view directly without posting. A hit shows the
        // data at once; a miss starts a PluginListHandler, whose onPluginsLoaded callback retries
        // through loadPluginInfo.
        this.pluginType = pluginType;
        // 从数据源获取数据
        Log.i("PluginDownloadLog", "PluginPresenter initPluginDataByType");
        pluginInfo = findPluginByType(pluginType);
        if (null != pluginInfo) {
            view.setContentVisible(false);
            view.setLoadingVisible(false);
            // 显示数据
            view.showPluginInfo(pluginInfo);
            ensureController(pluginInfo);
            // 更新按钮状态
            updateButtons();
        } else {
            typeLoader = new PluginListHandler();
            typeLoader.startLoading(this);
        }
    }

    public final PluginInfo findPluginByType(String pluginType) {
        // Takes the first entry of the query result. A null or empty list yields null, and any
        // later entries are ignored.
        List<PluginInfo> pluginList = dataSource.queryPluginsByType(pluginType);
        if (null != pluginList && pluginList.size() > 0) {
            Log.i("PluginDownloadLog", "PluginPresenter getPluginDataByType pluginList != null");
            PluginInfo item = pluginList.get(0);
            return item;
        }
        return null;
    }

    public final void ensureController(PluginInfo info) {
        // Builds the manager only once; a later call with a different PluginInfo keeps the first
        // manager.
        if (null == controller) {
            controller = new PluginDownloadManager(activity, info);
        }
    }

    public void createDataSource() {
        dataSource = new PluginDataSourceImpl();
    }

    @Override
    public PluginInfo getPluginInfo() {
        return pluginInfo;
    }

    /**
     * 显示状态
     *
     * @param text 文本
     */
    public final void showStatus(final String text) {
        // Posts to the UI thread only when the caller is off the main thread, so calls already on
        // the main thread update the text immediately.
        if (isMainThread()) {
            view.showStatusText(text);
        } else {
            activity.runOnUiThread(() -> view.showStatusText(text));
        }
    }

    public final String getPluginVersion() {
        // The bracketed version text comes from the plugin data's getIconUrl value.
        return controller.getPluginData().getIconUrl();
    }

    public boolean isMainThread() {
        // A thread without a looper gets null from myLooper, which never equals the main looper,
        // so such callers are treated as background threads.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public final void startDownloadOrWarn() {
        // Downloads straight away only on Wi-Fi. On any other connection the view shows its mobile
        // data warning, and nothing starts here.
        if (NetUtils.isWifi()) {
            installPlugin();
        } else {
            view.showMobileDataWarning();
        }
    }
}
