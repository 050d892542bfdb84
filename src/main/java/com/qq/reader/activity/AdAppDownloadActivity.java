/*
 * Shows a dialog-style screen that offers either a list of app-download ads or a reward-video
 * button, depending on whether the current ReaderAdController has a non-empty app list. The
 * strategy object chosen from the adPageType extra supplies every title and text, plus the two
 * dialogs shown when the user tries to leave. Download progress reaches the activity by two
 * routes: one global listener on the SDK download proxy, and one listener per list row. Both
 * routes fill the shared statusRecord maps, keyed by package name. back() reads those maps to
 * choose between finishing at once and showing dialog 801 or 802. Exposure and click events are
 * logged at each step.
 */
package com.qq.reader.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import reader.ad.reward.AdDialogStrategy;
import reader.ad.reward.FreeAdDialogStrategy;
import reader.ad.reward.FreeChapterDialogStrategy;
import reader.ad.reward.ReaderAdController;
import app.reader.nightmode.ImmerseModeController;
import app.advertisement.model.AdvRecord;
import app.reader.dialog2.AppDialog;

import com.qq.reader.adv.handler.HwAppAdvHandler;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.readertask.protocol.SaveAppAdvRecordTask;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.talmero.R;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.widget.ReaderTextView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.AdvOnNonWifiDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdvAppDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdAppDownloadAdvHolder;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvAppInfo;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 激励视频广告对话框
 */
public class AdAppDownloadActivity extends ReaderBaseActivity {

    private static final String TAG = "TAG_AdAppDownload";

    /**
     * Chosen in onCreate before initView and initData run, because initData reads its title and
     * texts and back() asks it for the leave dialogs.
     */
    private AdDialogStrategy adDialogFactory;//文本显示

    /**
     * Holds two inner maps, both keyed by package name: "interested" for downloads that were
     * started, paused or are installing, and "openable" for installed apps. Both keys are created
     * in initData. The record helpers below call get(key) with no check, so they assume initData
     * has already run.
     */
    private final Map<String, Map<String, IAdvAppInfo>> statusRecord = new HashMap<>();

    private TextView titleView;

    private TextView freeView;

    private TextView descView;

    private RecyclerView appList;

    private View contentView;

    private LinearLayout videoLayout;

    private TextView readButton;

    /**
     * Read only by doOnAppOpen, where true suppresses dialog 802; the value is changed from
     * outside through setAppOpen.
     */
    private boolean appOpen;

    /**
     * Static, so the mobile-data answer is shared by every instance and outlives a finished
     * activity for the life of the process. It starts false, so the first non-Wi-Fi download
     * always asks.
     */
    private static boolean appDownloadFlag;

    /**
     * Decides which layout is shown, which strategy texts fill the header, and which branch back()
     * takes.
     */
    private boolean hasApps;

    /**
     * Stays -1 until onCreate reads the extra. Only the value 3 selects the free-chapter views and
     * strategy.
     */
    private int adPageType = -1;


    /**
     * Read by NonWifiDownloadListener to skip the confirmation dialog once mobile data has been
     * allowed.
     */
    private static boolean isMobileDataAllowed() {
        return appDownloadFlag;
    }

    private static void setMobileDataAllowed(boolean flag) {
        appDownloadFlag = flag;
    }

    public boolean getAppOpen() {
        return appOpen;
    }

    public void setAppOpen(boolean appOpen) {
        this.appOpen = appOpen;
    }

    @Override
    public boolean isLayoutFillWindow() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 华为渠道去掉标题栏
        if (FlavorUtils.isHuaWei()) {
            // requestWindowFeature has to run before any content is set, so this block comes
            // before super.onCreate and setContentView. It runs only for the flavor that
            // FlavorUtils.isHuaWei reports.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            try {
                // Any exception from the title lookup is logged and swallowed, so window setup
                // carries on.
                final View titleView = findViewById(android.R.id.title);
                if (titleView != null) {
                    titleView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        super.onCreate(savedInstanceState);

        setFullScreenWindow();

        setContentView(R.layout.ad_download_app);

        // Looks up views from ad_download_app, so it must come after setContentView.
        applyNightModeTheme();

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // When the extra is missing the value is 2, which takes the else branch. Only 3 picks
        // FreeChapterDialogStrategy.
        adPageType = getIntent().getIntExtra("adPageType", 2);

        if (adPageType == 3) {
            adDialogFactory = new FreeChapterDialogStrategy();
        } else {
            adDialogFactory = new FreeAdDialogStrategy();
        }

        // initView assigns the view fields that initData writes into, and initEvent binds
        // listeners to views found in the same layout, so this order must hold.
        initView();
        initData();
        initEvent();
    }

    private void setFullScreenWindow() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // 清除全屏flag
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        // Replaces all system UI visibility flags with LAYOUT_STABLE alone.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private void initView() {
        titleView = findViewById(R.id.tv_ad_title);
        descView = findViewById(R.id.tv_ad_desc);
        // The layout holds both free-benefit text views. The unused one is made INVISIBLE, so it
        // keeps its space, and freeView points at the other one, so later setText calls reach only
        // the chosen variant.
        if (adPageType == 3) {
            //免章节
            findViewById(R.id.tv_ad_free_time).setVisibility(View.INVISIBLE);
            freeView = findViewById(R.id.tv_ad_free_chapter);
            freeView.setVisibility(View.VISIBLE);
        } else {
            //免时长
            findViewById(R.id.tv_ad_free_chapter).setVisibility(View.INVISIBLE);
            freeView = findViewById(R.id.tv_ad_free_time);
            freeView.setVisibility(View.VISIBLE);
        }

        appList = findViewById(R.id.rv_download_apps);
        contentView = findViewById(R.id.sv_list);

        videoLayout = findViewById(R.id.ll_video);

        readButton = findViewById(R.id.detail_bottom_btns_read);
    }

    private void initData() {
        // Both keys are created before the controller null check, so back() and the record helpers
        // find them even when there is no controller.
        statusRecord.put("interested", new HashMap<String, IAdvAppInfo>());
        statusRecord.put("openable", new HashMap<String, IAdvAppInfo>());

        // With no controller this returns before any text is set. hasApps stays false, and both
        // layouts keep the visibility given in the XML.
        if (ReaderAdController.getCurrentInstance() == null) {
            return;
        }

        ReaderAdController.getCurrentInstance().setActivity(this);
        List<IAdvBean> appBeans = ReaderAdController.getCurrentInstance().getAppList();
        // A null list and an empty list both count as no apps and fall through to the video bonus.
        hasApps = appBeans != null && !appBeans.isEmpty();
        if (hasApps) {
            contentView.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            MyAppsAdapter adapter = new MyAppsAdapter(this, appBeans);
            appList.setAdapter(adapter);
            appList.setLayoutManager(new LinearLayoutManager(this));
            adapter.notifyDataSetChanged();
            // Prunes old local records, registers the global download listener, and logs the
            // APPbonus exposure.
            initDownloadAdv();

        } else {
            showVideoBonus();
        }

        titleView.setText(adDialogFactory.getTitle());

        // The same two views show different strategy strings. The app list uses the
        // positive-button text and the message; the video variant uses the secondary-button text
        // and the subtitle.
        if (hasApps) {
            descView.setText(adDialogFactory.getPositiveButtonTextRes());
            freeView.setText(adDialogFactory.getMessage());
        } else {
            descView.setText(adDialogFactory.getSecondaryButtonTextRes());
            freeView.setText(adDialogFactory.getSubtitle());
        }
    }

    private void showVideoBonus() {
        // Swaps the video layout in for the list, and logs a videoBonus exposure each time it is
        // called.
        videoLayout.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);

        //videoBonus 曝光
        new ExposureEvent.Builder("reading")
                .setUiname("videoBonus")
                .build().commit();
    }

    /**
     * 视频领取按钮点击事件绑定
     */
    private void initEvent() {

        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //视频领取 点击事件
                new ClickEvent.Builder("reading")
                        .setDataType("watch")
                        .setUiname("videoBonus")
                        .build().commit();

                // Passes adPageType on to the controller's reward-video request; the activity
                // stays open.
                ReaderAdController.getCurrentInstance().requestRewardVideo(adPageType);
            }
        });
        // The close icon and the back key both go through back(), so they behave the same way.
        findViewById(R.id.iv_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Without apps this logs and finishes. With apps but nothing tracked, it finishes. Otherwise,
     * while the controller reports its activity alive, it shows 802 if any app is openable and 801
     * if not. For example, one installed app and one paused download give openable size 1, which
     * shows 802.
     */
    private void back() {
        if (!hasApps) {
            //videoBonus关闭
            new ClickEvent.Builder("reading")
                    .setDataType("close")
                    .setUiname("videoBonus")
                    .build().commit();
            finish();
            return;
        }

        //APPbonus关闭
        new ClickEvent.Builder("reading")
                .setDataType("close")
                .setUiname("APPbonus")
                .build().commit();

        if (!isInterestedAdApp()) {
            finish();
            return;
        }

        // The leave dialogs are shown only while the controller reports its activity alive; in
        // every other case the screen simply closes.
        if (ReaderAdController.getCurrentInstance().isActivityAlive()) {
            if (this.statusRecord.get("openable").size() > 0) {
                showFragmentDialog(802);
            } else {
                showFragmentDialog(801);
            }
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system does not finish the activity and
        // back() makes the choice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the global listener set in setOpenAppCallBack, so proxy callbacks stop reaching
        // this destroyed activity.
        AdApi.withClient().getAppDownloadProxy().setAppDownloadListener(null);
    }

    // 返回时弹出的挽留对话框：801 继续下载，802 打开应用
    @Override
    public Dialog createDialog(int id, Bundle args) {
        // Ids 801 and 802 match those passed to showFragmentDialog by back() and doOnAppOpen. The
        // positive action on 801 has an empty body, so that choice leaves the activity open.
        AppDialog appDialog = null;
        switch (id) {
            case 801: {
                appDialog = adDialogFactory.createGiveUpDialog(this);
                appDialog.setButton(DialogInterface.BUTTON_POSITIVE, "继续下载", (dialogInterface, i) -> {
                });
                appDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "不需要", (dialogInterface, i) -> AdAppDownloadActivity.this.finish());
                break;
            }

            case 802: {
                appDialog = adDialogFactory.createOpenAppDialog(this);
                appDialog.setButton(DialogInterface.BUTTON_POSITIVE, "打开应用", (dialogInterface, i) -> performOpenAppInfo());
                appDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "不需要", (dialogInterface, i) -> AdAppDownloadActivity.this.finish());
                break;
            }
        }
        // Whichever dialog was built is given a translucent navigation-bar color before it is
        // returned.
        ScreenModeUtils.setNavigationStatusColor(appDialog.getDialog(), getResources().getColor(R.color.translucent));
        return appDialog.getDialog();
    }

    private void initDownloadAdv() {
        // Pruning is queued before the listener is installed, and the exposure is logged once per
        // initData call.
        clearData();
        setOpenAppCallBack();
        //APPbonus曝光
        new ExposureEvent.Builder("reading")
                .setUiname("APPbonus")
                .build().commit();
    }

    /**
     * The log line includes the controller's disable time. If appOpen is already true, the
     * open-app dialog is not shown again.
     */
    private void doOnAppOpen(IAdvAppInfo appInfo) {
        Log.d(TAG, "--disablead--doOnAppOpen downloadDisAbleAdTime=" + getDownloadDisableAdTime() + ",appInfo =" + appInfo + ",isAppOpen=" + appOpen);
        if (appOpen) {
            return;
        }
        showFragmentDialog(802);
    }

    private void clearData() {
        // Pruning runs only for logged-in users. It is queued on ReaderTaskHandler, and an
        // exception raised while building or queueing the task is only logged.
        if (BaseLoginManager.Companion.isLogin()) {
            try {
                ReaderDBTask dbTask = new ReaderDBTask() {

                    @Override
                    public void run() {
                        List<AdvRecord> records = HwAppAdvHandler.getInstance().getAppAdvList();
                        for (AdvRecord record : records) {
                            long time = record.timeMillis;
                            String packageName = record.text;
                            // 保留一天内的记录
                            if (System.currentTimeMillis() - time >= 0 && System.currentTimeMillis() - time <= DateUtils.DAY_IN_MILLIS) {
                                continue;
                            }
                            HwAppAdvHandler.getInstance().deleteAppData(packageName);
                        }
                    }
                };
                ReaderTaskHandler.getInstance().addTask(dbTask);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }

    }

    /**
     * Keeps the first info stored for a package; a later put for the same package is ignored, so
     * repeated status reports leave one entry.
     */
    private void putAppInfoFromStatusRecord(String key, IAdvAppInfo advInfo) {
        Map<String, IAdvAppInfo> map = this.statusRecord.get(key);
        if (!map.containsKey(advInfo.getPackageName())) {
            map.put(advInfo.getPackageName(), advInfo);
        }
    }

    /**
     * Returns null when the package is not in that map.
     */
    private IAdvAppInfo getAppInfoFromStatusRecord(String key, String appName) {
        return statusRecord.get(key).get(appName);
    }

    private boolean containsAppInfoFromStatusRecord(String key, String appName) {
        return this.statusRecord.get(key).containsKey(appName);
    }

    private void removeAppInfoFromStatusRecord(String key, String appName) {
        this.statusRecord.get(key).remove(appName);
    }

    /**
     * On INSTALLED the package moves from interested to openable. On DOWNLOADFAILED a retry toast
     * is shown. Any other status is ignored. Progress updates are not used.
     */
    private void setOpenAppCallBack() {
        AdApi.withClient().getAppDownloadProxy().setAppDownloadListener(new IAdvAppDownloadListener() {
            @Override
            public void onDownloadProgress(IAdvAppInfo appInfo, int progress) {

            }

            @Override
            public void onAppOpen(IAdvAppInfo appInfo) {
                Log.i(TAG, "onAppOpen " + appInfo.getPackageName());
                // Called before the click event, so the open-app dialog decision happens first;
                // the event is logged either way.
                doOnAppOpen(appInfo);

                //APPbonus 打开应用
                new ClickEvent
                        .Builder("reading")
                        .setDataType("open")
                        .setUiname("APPbonus")
                        .setDataID(appInfo.getPackageName())
                        .build().commit();
            }


            @Override
            public void onStatusChanged(AdvAppStatus status, IAdvAppInfo appInfo) {
                if (status == AdvAppStatus.INSTALLED) {
                    removeAppInfoFromStatusRecord("interested", appInfo.getPackageName());
                    putAppInfoFromStatusRecord("openable", appInfo);
                } else if (status == AdvAppStatus.DOWNLOADFAILED) {
                    Activity act = AdAppDownloadActivity.this;
                    ToastUtils.showToast_Short(act, act.getString(R.string.net_error_wait_retry));
                }
            }
            // The package-name overload does nothing; only the IAdvAppInfo overload reacts to an
            // app opening.
            @Override
            public void onAppOpen(String packageName) {
            }
        });
    }

    /**
     * Finds the first bean whose package is in openable with a matching unique id, and clicks the
     * download button of that row's holder. Index i is used as the adapter position, which works
     * because the adapter shows this same list in order.
     */
    private void performOpenAppInfo() {
        ReaderAdController adController = ReaderAdController.getCurrentInstance();
        if (adController == null) {
            return;
        }
        if (statusRecord.get("openable").size() == 0) {
            return;
        }
        List<IAdvBean> appBeans = adController.getAppList();
        if (appBeans == null) {
            return;
        }
        for (int i = 0; i < appBeans.size(); ++i) {
            IAdvBean adBean = appBeans.get(i);
            // Matching on the unique id as well as the package means an entry from a different ad
            // for the same package is not treated as this row.
            if (adBean.getMaterial().getAppInfo() != null && containsAppInfoFromStatusRecord("openable", adBean.getMaterial().getAppInfo().getPackageName()) && TextUtils.equals(getAppInfoFromStatusRecord("openable", adBean.getMaterial().getAppInfo().getPackageName())
                    .getUniqueId(), adBean.getMaterial().getAppInfo().getUniqueId())) {
                // Returns null when the row is not laid out. In that case nothing is clicked, but
                // the loop still stops at the first match.
                RecyclerView.ViewHolder holder = appList.findViewHolderForAdapterPosition(i);
                if (holder instanceof MyAppViewHolder) {
                    ((MyAppViewHolder) holder).advHolder.performAppDownloadButtonClick();
                }
                break;
            }
        }
    }

    /**
     * True when either map holds at least one package; back() uses this to decide whether leaving
     * needs a dialog.
     */
    private boolean isInterestedAdApp() {
        return this.statusRecord.get("interested").size() > 0 || this.statusRecord.get("openable").size() > 0;
    }

    /**
     * 应用Apps Adapter
     */
    private class MyAppsAdapter extends RecyclerView.Adapter<MyAppViewHolder> {
        /**
         * The list passed from initData; performOpenAppInfo indexes the controller's list with the
         * same positions.
         */
        private List<IAdvBean> appBeans;

        private Context context;

        MyAppsAdapter(Context context, List<IAdvBean> appBeans) {
            this.appBeans = appBeans;
            this.context = context;
        }

        @NonNull
        @Override
        public MyAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ad_download_app,
                    parent, false);
            return new MyAppViewHolder(context, view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAppViewHolder holder, int position) {
            holder.onBind(appBeans.get(position));
        }

        @Override
        public int getItemCount() {
            return appBeans.size();
        }
    }

    /**
     * Wraps an SDK-created download holder inside the row's item view, and owns the listeners that
     * feed statusRecord from that row.
     */
    private class MyAppViewHolder extends RecyclerView.ViewHolder {
        private IAdAppDownloadAdvHolder advHolder;

        private IAdvBean bean;

        private Context context;

        MyAppViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
        }

        /**
         * The SDK holder is created once per row and added to the container. Rebinding a recycled
         * row reuses it instead of adding another view.
         */
        private void initViewHolderIfNeed() {
            if (advHolder == null) {
                ViewGroup container = (ViewGroup) itemView;
                advHolder = AdApi.withClient().getAdManager()
                        .getAdvHolderFactoryManager().getAdAppDownloadAdvHolderFactory()
                        .factory(container.getContext(), container, 1);
                container.addView(advHolder.getTargetView());
            }
        }

        /**
         * Each bind attaches fresh listeners for the new bean. A visible holder is classified by
         * its current button status: INSTALLED goes to openable, PAUSE or INSTALLING goes to
         * interested, and any other status adds nothing. Every bind of a visible row logs a
         * download exposure, so a recycled row logs again.
         */
        void onBind(IAdvBean advBean) {
            this.bean = advBean;
            initViewHolderIfNeed();
            advHolder.bind(advBean);
            advHolder.setAppDownloadButtonStyle(1, CommonConfig.isNightMode);
            advHolder.setAdvOnDownloadStatusChangedListener(new DownloadStatusListener(advBean));
            advHolder.setAdvOnNonWifiDownloadListener(new NonWifiDownloadListener());
            if (advHolder.getView() != null && advHolder.getView().getVisibility() == View.VISIBLE
                    && advHolder.getDownloadBtnStatus() == AdvAppStatus.INSTALLED) {
                putAppInfoFromStatusRecord("openable", advBean.getMaterial().getAppInfo());
            } else if (advHolder.getView() != null && advHolder.getView().getVisibility() == View.VISIBLE
                    && (advHolder.getDownloadBtnStatus() == AdvAppStatus.PAUSE || advHolder.getDownloadBtnStatus() == AdvAppStatus.INSTALLING)) {
                putAppInfoFromStatusRecord("interested", advBean.getMaterial().getAppInfo());
            }
            if (advHolder.getView() != null && advHolder.getView().getVisibility() == View.VISIBLE) {
                //APPbonus 下载弹窗
                new ExposureEvent.Builder("reading")
                        .setUiname("APPbonus")
                        .setDataType("download")
                        .setDataID(getBeanPackageName())
                        .build().commit();
            }
        }

        /**
         * Falls back to an empty string when there is no bean or material, so records and events
         * never get null.
         */
        private String getBeanPackageName() {
            if (bean != null && bean.getMaterial() != null) {
                return bean.getMaterial().getAppPackageName();
            }
            return "";
        }

        /**
         * When logged in, the record is saved at once. Otherwise a login follow-up is registered
         * on the context, which is the activity passed to the adapter, and login is started.
         * Result 1 saves the record; 2 and 3 only log.
         */
        private void saveDownloadRecord(IAdvBean advBean) {
            if (BaseLoginManager.Companion.isLogin()) {
                clickAdv(advBean);
            } else {
                ILoginNextTask loginNextTask = loginResult -> {
                    switch (loginResult) {
                        case 1:
                            Log.d(TAG, "login success");
                            clickAdv(advBean);
                            break;
                        case 2:
                            Log.d(TAG, "login fail");
                            break;
                        case 3:
                            Log.d(TAG, "login cancel");
                            break;
                    }
                };
                ReaderBaseActivity readerBaseActivity = (ReaderBaseActivity) context;
                if (readerBaseActivity != null) {
                    readerBaseActivity.setLoginNextTask(loginNextTask);
                    readerBaseActivity.startLogin();
                }
            }
        }

        private void checkLoginSuccess() {
        }

        /**
         * Marks the package as interested and stores a local record stamped with the current time,
         * which clearData prunes after a day. It then logs the download click.
         */
        private void clickAdv(IAdvBean advBean) {
            putAppInfoFromStatusRecord("interested", advBean.getMaterial().getAppInfo());
            AdvRecord record = new AdvRecord();
            record.text = getBeanPackageName();
            record.timeMillis = System.currentTimeMillis();
            HwAppAdvHandler.getInstance().saveAppData(record);
            //APPbonus 点击下载
            new ClickEvent.Builder("reading")
                    .setDataType("download")
                    .setUiname("APPbonus")
                    .setDataID(advBean.getMaterial().getAppInfo().getPackageName())
                    .build().commit();
        }

        /**
         * Queues an upload of the install record; success and failure are only logged.
         */
        private void saveRecord(String path, long installTime, int contentType) {
            SaveAppAdvRecordTask saveAppAdvRecordTask = new SaveAppAdvRecordTask(path, installTime, contentType, new ReaderJSONNetTaskListener() {
                @Override
                public void onConnectionError(ReaderProtocolTask task, Exception e) {
                    Log.e(TAG, "save installed app record fail");
                }

                @Override
                public void onConnectionRecieveData(ReaderProtocolTask task, String jsonData, long serverTime) {
                    Log.d(TAG, "save installed app record success");
                }
            });
            ReaderTaskHandler.getInstance().addTask(saveAppAdvRecordTask);
        }

        /**
         * 创建弹窗
         */
        private void createShowAlertDlg() {
            // Using mobile data continues the download and sets the static flag true, so later
            // non-Wi-Fi prompts skip this dialog. Cancel stops the download and sets the flag
            // false, so the next one asks again.
            new ReaderAlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("当前无WIFI，是否允许使用流量？")
                    .setPositiveButton("使用流量", (dialogInterface, i) -> {
                        //继续下载
                        advHolder.continueDownload();
                        //给全局变量赋值 用户确认使用流量
                        setMobileDataAllowed(true);
                    })
                    .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                        //取消下载
                        advHolder.cancel();
                        //给全局变量赋值 用户取消使用流量
                        setMobileDataAllowed(false);
                    })
                    .create()
                    .show();
        }

        /**
         * Continues directly when mobile data was already allowed, otherwise asks; it returns
         * false in both branches.
         */
        private class NonWifiDownloadListener implements AdvOnNonWifiDownloadListener {
            @Override
            public boolean onNonWifiDownload(IAdvAppInfo advAppInfo, long nonWifiDownloadLength) {
                if (isMobileDataAllowed()) {
                    advHolder.continueDownload();
                } else {
                    createShowAlertDlg();
                }
                return false;
            }
        }

        /**
         * Carries the bean it was bound with, so status changes are applied to that app even after
         * the row holder is rebound.
         */
        private class DownloadStatusListener implements AdvOnDownloadStatusChangedListener {
            private IAdvBean bean;

            DownloadStatusListener(IAdvBean bean) {
                this.bean = bean;
            }

            @Override
            public void onStatusChanged(AdvAppStatus status) {
                if (status == AdvAppStatus.DOWNLOADING) {
                    if (bean != null && bean.getMaterial().getAppInfo() != null) {
                        Log.i(TAG, bean.getMaterial().getAppInfo().getPackageName() + " DOWNLOADING");
                    }
                    // Runs each time DOWNLOADING is reported, so a resumed download saves another
                    // record and logs another click.
                    saveDownloadRecord(bean);
                    RDM.stat("event_XA061", null);
                } else if (status == AdvAppStatus.INSTALLED) {
                    checkLoginSuccess();
                    // The global listener applies the same move. Because the put ignores packages
                    // already present, handling both callbacks leaves a single openable entry.
                    putAppInfoFromStatusRecord("openable", bean.getMaterial().getAppInfo());
                    removeAppInfoFromStatusRecord("interested", bean.getMaterial().getAppInfo().getPackageName());
                    if (bean != null && bean.getMaterial().getAppInfo() != null) {
                        Log.i(TAG, bean.getMaterial().getAppInfo().getPackageName() + " INSTALLED");
                        // Uploads the install record with the current time and content type 1.
                        saveRecord(bean.getMaterial().getAppInfo().getPackageName(), System.currentTimeMillis(), 1);
                    }
                    RDM.stat("event_XA062", null);
                } else if (status == AdvAppStatus.DOWNLOADFAILED) {
                    Activity act = AdAppDownloadActivity.this;
                    ToastUtils.showToast_Short(act, act.getString(R.string.net_error_wait_retry));
                }
            }
        }

    }

    /**
     * Colors and icons are chosen once, from CommonConfig.isNightMode at creation time. A later
     * mode change does not restyle this screen, though onResume does update the status bar.
     */
    private void applyNightModeTheme() {
        ImageView ivAdCloseIcon = findViewById(R.id.iv_ad_close);
        ReaderTextView tvTitle = findViewById(R.id.tv_ad_title);
        ReaderTextView tvDesc = findViewById(R.id.tv_ad_desc);
        LinearLayout llVideo = findViewById(R.id.ll_video);
        RelativeLayout rlIvAdTop = findViewById(R.id.iv_ad_top);
        NestedScrollView nsLlList = findViewById(R.id.sv_list);

        if (CommonConfig.isNightMode) {
            rlIvAdTop.setBackground(getResources().getDrawable(R.drawable.ad_download_top_radius_back_dialog));
            llVideo.setBackgroundColor(getResources().getColor(R.color.ad_download_background_night));
            tvTitle.setTextColor(getResources().getColor(R.color.ad_download_title_night));
            tvDesc.setTextColor(getResources().getColor(R.color.ad_download_content_night));
            ivAdCloseIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ad_app_download_close_night));
            nsLlList.setBackgroundColor(getResources().getColor(R.color.ad_download_background_night));

        } else {
            rlIvAdTop.setBackground(getResources().getDrawable(R.drawable.ad_download_top_radius_white_dialog));
            llVideo.setBackgroundColor(getResources().getColor(R.color.ad_download_title_night));
            tvTitle.setTextColor(getResources().getColor(R.color.ad_download_title_day));
            tvDesc.setTextColor(getResources().getColor(R.color.ad_download_content_day));
            ivAdCloseIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ad_app_download_close_day));
            nsLlList.setBackgroundColor(getResources().getColor(R.color.ad_download_title_night));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!CommonConfig.isNightMode) {
            // The status bar color is read from application resources and chosen again on every
            // resume, so it follows the current night-mode setting.
            ScreenModeUtils.setStatusBarColor(this, BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.day_mode_navibar_color));
        } else {
            ScreenModeUtils.setStatusBarColor(this, BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.night_mode_navibar_color));
        }
        ImmerseModeController.applyFullScreenFlags(this, true, false, true, true, true);
    }

    /**
     * Returns the controller's getDisableAdTime2 when it is positive, and 0 otherwise, including
     * when there is no controller. It is used only in the doOnAppOpen log.
     */
    public long getDownloadDisableAdTime() {
        if (ReaderAdController.getCurrentInstance() != null && ReaderAdController.getCurrentInstance().getDisableAdTime2() > 0) {
            return ReaderAdController.getCurrentInstance().getDisableAdTime2();
        }
        return 0;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide-out animation applies to this close.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        Log.d("aaaaa", "mUseAnimation " + mUseAnimation);
    }
}
