/*
 * Drives a RecyclerView list of font plugins, where each row shows a font's image or name plus one
 * action button whose label and style follow a numeric status. setData copies the PluginInfo list
 * and builds one SystemFontDownloadTask per entry at the same index, so a row position addresses
 * both lists. A row click checks the network and login state, may ask for confirmation on a mobile
 * connection, and then handleStatus starts, pauses, resumes, retries, reinstalls or switches to
 * the font according to that status. Every download callback posts message 1000 to the adapter's
 * Handler, which calls notifyDataSetChanged so each bound row reruns refreshStatus; progress
 * callbacks are throttled per position through progressTimes.
 */
package com.qq.reader.pluginmodule.ui.fonts.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import plugin.download.PluginDownloadCallback;
import app.plugin.fontdownload.SystemFontConfig;
import app.plugin.fontdownload.SystemFontDownloadTask;
import app.plugin.handler.BasePluginHandler;
import app.plugin.model.PluginInfo;
import plugin.stat.PluginStatReporter;
import app.helper.LoginNavigator;
import app.helper.resource.ResourceUtils;

import com.qq.reader.common.login.ReaderLoginListener;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.utils.BitmapUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the fonts list, the parallel downloaders list and the progress timestamps that all rows
 * share, and serves FontViewHolder rows that read and change them.
 */
public class PluginFontsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "PluginFontsAdapter";

    /**
     * Created in the constructor without an explicit Looper, so it runs on the thread that built
     * the adapter, and download callbacks funnel refreshes through it.
     */
    public Handler handler;
    public LayoutInflater inflater;
    public Activity activity;

    /**
     * Index i here must match index i in downloaders, because every row looks up its task by
     * position alone.
     */
    public List<PluginInfo> fonts = new ArrayList<>();
    /**
     * Rebuilt only by setData, one task per font, in the same order as fonts.
     */
    public List<SystemFontDownloadTask> downloaders = new ArrayList<>();
    /**
     * Maps a row position to the time in milliseconds of its last progress-driven refresh;
     * startDownload seeds it with 0 and onProgressChanged reads it.
     */
    public HashMap<Integer, Long> progressTimes = new HashMap<>();

    /**
     * A null or empty list returns early and keeps the previous rows and tasks, so this call can
     * never clear the list.
     */
    public void setData(List<PluginInfo> fonts) {
        if (fonts == null || fonts.size() == 0) return;

        Log.i(TAG, "setData data size = " + fonts.size());

        // Both lists are cleared together so that stale tasks cannot sit at indexes that now
        // belong to different fonts.
        this.fonts.clear();
        this.downloaders.clear();

        this.fonts.addAll(fonts);

        // Builds one task per font in list order; with three fonts, position 2 gets the task built
        // for fonts.get(2).
        for (int i = 0; i < this.fonts.size(); i++) {
            SystemFontDownloadTask downloader = new SystemFontDownloadTask(activity, this.fonts.get(i));
            downloaders.add(downloader);
        }

        this.notifyDataSetChanged();
    }

    /**
     * Only message 1000 is handled; the messages come from the download callbacks in
     * startDownload.
     */
    @SuppressLint("HandlerLeak")
    public PluginFontsAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1000) {
                    // A full refresh rebinds every visible row, and each bound row then reruns
                    // refreshStatus to read its task's current status.
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return fonts != null ? fonts.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder viewHolder = (FontViewHolder) holder;
        viewHolder.bindFont(fonts.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and the viewType argument is ignored.
        return new FontViewHolder(inflater.inflate(R.layout.layout_plugin_font_item, null));
    }

    /**
     * 获取对应的UI实体
     *
     * @param position 索引
     * @return SystemFontDownloadTask 获取对应的实体
     */
    public final SystemFontDownloadTask getDownloader(int position) {
        // With no tasks, for example before setData has ever run, every lookup yields null, and
        // callers treat null as a reason to stop.
        if (downloaders == null || downloaders.size() == 0) {
            return null;
        }

        // With two tasks, position 2 returns null instead of throwing, which lets callbacks for
        // rows that no longer exist return quietly.
        if (position >= downloaders.size()) {
            return null;
        }
        return downloaders.get(position);
    }


    /**
     * Binds one font row and handles clicks on its button layout; position is stored at bind time
     * and used by clicks, refreshes and the login callback.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView fontImage;
        public TextView sizeText, payText, nameText, downloadText;

        public ViewGroup layout;
        public View progressBar;
        public int position;

        public FontViewHolder(View item) {
            super(item);
            // Only the layout container listens for clicks, so onClick compares v against it.
            layout = (ViewGroup) item.findViewById(R.id.layout_download);
            layout.setOnClickListener(this);
            progressBar = item.findViewById(R.id.pb_download);
            downloadText = item.findViewById(R.id.tv_download);
            sizeText = item.findViewById(R.id.font_size);
            payText = item.findViewById(R.id.font_pay);
            fontImage = item.findViewById(R.id.font_img);
            nameText = item.findViewById(R.id.font_name);
        }

        /**
         * Maps the task's status code to an action: 0, 1 and 5 start a download, 2 pauses, 3
         * resumes, 6 switches the active font, 7 calls installPlugin2 and 8 uninstalls and then
         * downloads again. Any other code does nothing.
         */
        public final void handleStatus(int position) {
            Log.i(TAG, "handlerFontDownload position = " + position);
            SystemFontDownloadTask downloader = getDownloader(position);
            if (downloader == null) {
                return;
            }

            // The status code comes from getPluginData().getPosition(), the same source that
            // refreshStatus and isDownloadable read.
            final int status = downloader.getPluginData().getPosition();
            Log.i(TAG, "handlerFontDownload status = " + status);

            switch(status) {
                case 0:
                case 1:
                case 5:
                    download(position);
                    break;
                case 2:
                    downloader.pauseDownload();
                    break;
                case 3:
                    downloader.resumeDownload();
                    break;
                case 6:
                    // 切换字体
                    boolean isSuccess = switchFont(downloader.getPluginTask());
                    if (isSuccess) {
                        PluginStatReporter.reportClosed(downloader.getPluginData());
                        notifyDataSetChanged();
                    }
                    break;
                // 重试安装
                case 7: {
                    downloader.getPluginTask().installPlugin2();
                    break;
                }
                case 8: {
                    // Uninstall runs before the new download starts, so the fresh download
                    // replaces the old install.
                    downloader.getPluginTask().uninstall();
                    download(position);
                    break;
                }
            }
        }

        /**
         * Sets the button text and style for the status of the task at this row's stored position,
         * and returns without changes when no task exists there.
         */
        public void refreshStatus() {
            SystemFontDownloadTask downloader = getDownloader(position);
            if (downloader == null) {
                return;
            }

            final int status = downloader.getPluginData().getPosition();
            final String mId = downloader.getPluginData().getUserId();
            Log.i(TAG, "refreshDownloadStatus id = " + mId + " name = " + downloader.getPluginData().getPackageName() + " status = " + status);

            // Text is shown and the progress bar is hidden first, because views are reused, and
            // only status 2 shows the bar again.
            downloadText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            switch (status) {
                case 0:
                case 5: {
                    setDownloadText(ResourceUtils.getString(R.string.plugin_download));
                    setButtonStyle(STYLE_Download);
                    break;
                }
                case 1: {
                    setDownloadText(ResourceUtils.getString(R.string.plugin_font_download_begin_wait));
                    setButtonStyle(STYLE_Download);
                    break;
                }
                case 3: { // 暂停状态
                    // The paused label is filled with the task's current progress value.
                    setDownloadText(ResourceUtils.getFormattedString(R.string.plugin_continue_downloading_space, downloader.getPluginTask().getProgress()));
                    setButtonStyle(STYLE_Download);
                    break;
                }
                case 8: {
                    setDownloadText(ResourceUtils.getString(R.string.plugin_update));
                    setButtonStyle(STYLE_Download);
                    break;
                }
                case 2: { // 下载中
                    progressBar.setVisibility(View.VISIBLE);
                    // The progress value is turned into a string before being formatted into the
                    // cancel label.
                    String progress = String.valueOf(downloader.getPluginTask().getProgress());
                    String cancelText = ResourceUtils.getFormattedString(R.string.plugin_click_cancel, progress);
                    setDownloadText(cancelText);
                    setButtonStyle(STYLE_Download);
                    break;
                }
                case 7: {
                    setDownloadText(ResourceUtils.getString(R.string.plugin_retry));
                    setButtonStyle(STYLE_Download);
                    break;
                }
                case 6: { // 已经下载
                    // Status 6 splits in two: the stored active font id is compared with this
                    // plugin's user id to choose between the "in use" label and the "enable"
                    // label.
                    final String userFont = CommonConfig.getFontUsedId();
                    if (userFont.equals(mId)) {
                        //启用中，不可点击
                        setDownloadText(ResourceUtils.getString(R.string.plugin_skin_execute_used));
                        setButtonStyle(STYLE_Installing);
                        // Returns early, so the "in use" row keeps the disabled-looking
                        // STYLE_Installing style.
                        return;
                    }
                    //启用
                    setDownloadText(ResourceUtils.getString(R.string.plugin_enable));
                    setButtonStyle(STYLE_Installed);
                    break;
                }
                default: {
                    break;
                }
            }
        }

        /**
         * 下载的状态，显示的颜色
         */
        private static final int STYLE_Download = 2;
        /**
         * 已下载的状态，显示的颜色
         */
        private static final int STYLE_Installed = 1;
        /**
         * 使用中的状态，显示的颜色
         */
        private static final int STYLE_Installing = 0;

        /*按钮样式*/
        public final void setButtonStyle(int style) {
            // Each style has three branches by flavor. Only the CoFree and HuaWei branches toggle
            // setEnabled, so in those flavors the Download and Installed styles must re-enable the
            // text after a reused row was shown as in use.
            switch (style) {
                case STYLE_Download:
                    if (FlavorUtils.isCoFree()) {
                        downloadText.setEnabled(true);
                    } else if (FlavorUtils.isHuaWei()) {
                        downloadText.setEnabled(true);
                        downloadText.setTextColor(activity.getResources().getColor(R.color.basebutton_style3_textcolor_selector));
                        layout.setBackgroundResource(R.drawable.bg_button_gray_selector);
                    } else {
                        downloadText.setTextColor(activity.getResources().getColor(R.color.text_color_c104));
                        layout.setBackgroundResource(R.drawable.selector_round_button_small);
                    }
                    break;
                case STYLE_Installed:
                    if (FlavorUtils.isCoFree()) {
                        downloadText.setEnabled(true);
                    } else if (FlavorUtils.isHuaWei()) {
                        downloadText.setEnabled(true);
                        downloadText.setTextColor(activity.getResources().getColor(R.color.basebutton_style3_textcolor_selector));
                        layout.setBackgroundResource(R.drawable.bg_button_gray_selector);
                    } else {
                        downloadText.setTextColor(activity.getResources().getColor(R.color.text_color_c104));
                        layout.setBackgroundResource(R.drawable.bg_button_gray_selector);
                    }
                    break;
                case STYLE_Installing:
                    if (FlavorUtils.isCoFree()) {
                        downloadText.setEnabled(false);
                    } else if (FlavorUtils.isHuaWei()) {
                        downloadText.setEnabled(false);
                        layout.setBackgroundResource(R.drawable.bg_button_gray_disable);
                    } else {
                        // In the default flavor, the in-use look is a grey text color with no
                        // background drawable, and setEnabled is not called.
                        downloadText.setTextColor(0xFF999999);
                        layout.setBackgroundDrawable(null);
                    }
                    break;
            }
        }


        public final void showDownloadConfirm(final int position) {
            // The dialog is shown only while the activity is still running; Cancel does nothing,
            // and the download button calls startDownload directly instead of handleStatus.
            if (activity != null && !activity.isFinishing()) {
                new ReaderAlertDialog.Builder(activity)
                        .setTitle(R.string.plugin_hint)
                        .setMessage(activity.getResources().getString(R.string.plugin_download_notice))
                        .setNegativeButton(activity.getResources().getString(R.string.cancel), (dialog, which) -> {
                        })
                        .setPositiveButton(activity.getResources().getString(R.string.plugin_download), (dialog, which) -> {
                            startDownload(position);
                        }).create().show();
            }
        }

        /**
         * Simply delegates to startDownload; handleStatus calls it for the download statuses.
         */
        public final void download(final int position) {
            startDownload(position);
        }

        @Override
        public void onClick(View v) {
            if (layout == v) {
                // The offline check comes first, so no login prompt or dialog appears without a
                // network.
                if (!NetUtils.isNetworkConnected()) {
                    ReaderToast.makeText(activity, ResourceUtils.getString(R.string.plugin_net_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (BaseLoginManager.Companion.isLogin()) {
                    // On a mobile connection, only statuses 0, 5 and 8 ask for confirmation.
                    // Status 1 still goes straight to handleStatus, which downloads it without a
                    // dialog.
                    if (NetUtils.isMobile() && isDownloadable(position)) {
                        showDownloadConfirm(position);
                    } else {
                        handleStatus(position);
                    }
                } else {
                    // After a successful login, handleStatus runs with the position field as read
                    // when the callback fires; a login error does nothing.
                    LoginNavigator.launchLogin(activity, new ReaderLoginListener() {
                        @Override
                        public void onLoginSuccess(int i) {
                            handleStatus(position);
                        }

                        @Override
                        public void onLoginError(String msg, int front_platform, int logType) {
                        }
                    });
                }
            }
        }

        /**
         * Stores the position first, because refreshStatus at the end and any later click both
         * read it.
         */
        public void bindFont(PluginInfo fontData, int position) {
            this.position = position;

            sizeText.setText(fontData.getIconUrl());
            payText.setText(fontData.getCoinBalance());
            nameText.setText(fontData.getPackageName());

            // The system font entry shows its name, hides the image with INVISIBLE so the space is
            // kept, and still sets the image background from the bitmap at its meta file path.
            if (TextUtils.equals(fontData.getUserId(), CommonConfig.SystemFont)) {
                nameText.setVisibility(View.VISIBLE);
                fontImage.setVisibility(View.INVISIBLE);
                String icPath = fontData.getMetaFilePath();
                fontImage.setBackgroundDrawable(new BitmapDrawable(BitmapUtils.getBitmapWithPath(icPath)));
            } else {
                nameText.setVisibility(View.INVISIBLE);
                nameText.setText(fontData.getPackageName());
                fontImage.setVisibility(View.VISIBLE);
                // Other fonts hide the name and load their image through ImageUtils from the value
                // returned by getVersion().
                ImageUtils.displayImage(activity, fontData.getVersion(), fontImage, ImageUtils.getLocalstoreCommonOptions());
            }

            refreshStatus();
        }

        public final void setDownloadText(final String text) {
            // Download callbacks can reach this method through refreshStatus, so text changes made
            // off the main thread are posted to the UI thread.
            if (isMainThread()) {
                downloadText.setVisibility(View.VISIBLE);
                downloadText.setText(text);
            } else {
                activity.runOnUiThread(() -> {
                    downloadText.setVisibility(View.VISIBLE);
                    downloadText.setText(text);
                });
            }
        }

        public final boolean switchFont(BasePluginHandler usedHandler) {
            // Nothing happens when the plugin is already the active font, compared
            // case-insensitively. Otherwise the new id is saved before the fonts list is searched.
            if (!CommonConfig.getFontUsedId().equalsIgnoreCase(usedHandler.getPluginInfo().getUserId())) {
                CommonConfig.setFontUsedId(usedHandler.getPluginInfo().getUserId());

                for (PluginInfo font : fonts) {
                    // This match is case-sensitive. If no entry matches, the id stays saved but no
                    // name is stored and false is returned.
                    if (usedHandler.getPluginInfo().getUserId().equals(font.getUserId())) {
                        CommonConfig.setFontUsedStr(font.getPackageName());

                        Toast.makeText(activity, ResourceUtils.getString(R.string.plugin_font_switch_success), Toast.LENGTH_SHORT).show();
                        return true;

                    }
                }
            }
            return false;
        }

        public boolean isMainThread() {
            // 判断是否运行在主线程
            if (Looper.getMainLooper() == Looper.myLooper()) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * 开始下载字体
         */
        public final void startDownload(final int position) {
            Log.i(TAG, "startDownload");
            // Out-of-range or empty positions return before any state changes.
            if (downloaders.size() == 0 || position >= downloaders.size()) {
                return;
            }

            final SystemFontDownloadTask downloader = downloaders.get(position);
            if (downloader == null) {
                return;
            }

            // Seeding 0 makes the first progress event always pass the 500 ms check, because the
            // current epoch time minus 0 is far above 500.
            progressTimes.put(position, 0L);

            ((PluginStatReporter) null).reportOpened(downloader.getPluginData());

            // Every callback only posts message 1000 and never touches views itself, so the
            // refresh runs on the Handler's thread.
            downloader.startDownload(new PluginDownloadCallback() {
                @Override
                public void onBeforeFinish() {
                    handler.sendEmptyMessage(1000);
                }

                @Override
                public void onStarted() {
                    handler.sendEmptyMessage(1000);
                }

                @Override
                public void onSuccess() {
                    Log.i(TAG, "onFinish");
                    handler.sendEmptyMessage(1000);
                }

                @Override
                public void onPreparing() {
                    Log.i(TAG, "onConnecting");
                    handler.sendEmptyMessage(1000);
                }

                @Override
                public void onWaiting() {
                    Log.i(TAG, "onWait");
                    handler.sendEmptyMessage(1000);
                }

                @Override
                public void onVerifyFailed() {
                    handler.sendEmptyMessage(1000);
                }

                @Override
                public void onPaused(float progress) {
                    Log.i(TAG, "onPause");
                    // A paused event for a position that has no task any more, for example after
                    // setData shrank the list, triggers no refresh.
                    if (getDownloader(position) == null) {
                        return;
                    }

                    handler.sendEmptyMessage(1000);
                }

                @Override
                public void onProgressChanged(float progress) {
                    Log.i(TAG, "onProgress");
                    if (getDownloader(position) == null) {
                        return;
                    }

                    // 降低检测刷新的频率
                    long cur = System.currentTimeMillis();
                    // A refresh happens only when more than 500 ms have passed since the last one
                    // for this position. Events at 0, 300 and 600 ms after a refresh lead to a
                    // skip, a skip and then a refresh that resets the timestamp.
                    if ((cur - progressTimes.get(position)) > 500) {
                        progressTimes.put(position, cur);
                    } else {
                        return;
                    }
                    handler.sendEmptyMessage(1000);
                }

                @Override
                public void onConnectionFailed(String errorInfo) {
                    handler.sendEmptyMessage(1000);
                }

                @Override
                public void onDownloadFailed() {
                    handler.sendEmptyMessage(1000);
                }

                @Override
                public void onError(String errorInfo) {
                    Log.i(TAG, "onError = " + errorInfo);
                    handler.sendEmptyMessage(1000);
                }
            });
        }

        /**
         * 判断是否允许下载，已下载的字体不支持再次下载
         *
         * @param position int 位置
         * @return boolean 是否允许下载
         */
        public final boolean isDownloadable(int position) {
            // A missing task counts as not downloadable, so onClick then falls through to
            // handleStatus, which also returns early.
            SystemFontDownloadTask downloader = getDownloader(position);
            if (downloader == null) {
                return false;
            }

            final int status = downloader.getPluginData().getPosition();

            // These are the same statuses that handleStatus sends to download or to
            // uninstall-then-download, apart from 1.
            return status == 5 || status == 0 || status == 8;
        }
    }

    /**
     * 取消并移除所有非系统字体的下载
     */
    public void resumeDownloads() {
        // Walks every task and, for each one that is not a system font, cancels and removes its
        // download; null tasks and null plugin handlers are skipped.
        if (downloaders == null || downloaders.size() <= 0) {
            return;
        }

        for (int i = 0; i < downloaders.size(); i++) {
            SystemFontDownloadTask downloader = downloaders.get(i);
            if (downloader == null) {
                continue;
            }

            BasePluginHandler pluginTask = downloader.getPluginTask();
            if (pluginTask == null) {
                continue;
            }

            final String downloadId = pluginTask.getPluginInfo().getUserId();

            // 系统字体不能被取消
            if (SystemFontConfig.isSystemFont(downloadId)) {
                continue;
            }

            // 已经安装成功的不管
            if (!pluginTask.isInstalled()) {
                pluginTask.markNotInstalled();
            }

            // Cancel runs before remove for every non-system task that has a plugin handler.
            downloader.cancelDownload();
            downloader.removeDownload();
        }
    }
}
