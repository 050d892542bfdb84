/*
 * Sets up each app process at start-up and tracks foreground state through activity callbacks.
 * onCreate runs shared setup in every process, then branches: non-main processes run
 * initSubProcess (and initWebProcess in the H5 process) and return, while the main process records
 * screen metrics and install or upgrade flags, and allows network use and calls appNetworkStart
 * when the dialog checks permit. appNetworkStart does its SDK, crash-report and deferred-task
 * setup only while isFirstStart is true, then clears it, so later calls skip that block. The
 * activity callbacks share isInBackground, isFirstStart and the current activity with the badge,
 * statistics and splash helpers. Subclasses supply initAppModules, initSdkServices and
 * initMainProcessTasks.
 */
package com.qq.reader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TimingLogger;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.facade.RequestCodes;
import app.net.http.AppConfig2;
import app.net.http.AppStateManager;
import app.net.http.HeaderInterceptor;
import app.net.http.HttpDebugConfig;
import app.reader.common.module.skin.SkinManager;
import app.reader.common.module.skin.util.ChannelIdUtils;
import plugin.stat.PluginStatReporter;
import app.reader.common.order.service.OrderServiceStarter;
import app.pay.PayManager;
import app.push.BadgeConfig;
import app.push.badge.BadgeManager;
import app.readtask.AdSwitches;
import app.reader.epub.layout.EpubDataUpgrade;
import ui.resids.BadgeResIds;
import ui.resids.EmptyIdsHolder;
import ui.resids.EmptyIdsHolderB;
import ui.resids.IconResIds;
import app.route.navigation.core.launcher.RouteNavigator;

import com.qq.reader.activity.MainActivity;
import com.qq.reader.activity.SplashActivity;
import com.qq.reader.common.account.AccountSwitchHandler;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.define.EntityCommonConstant;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.BeaconHelper;
import com.qq.reader.common.monitor.CrashHandler;
import com.qq.reader.common.monitor.DatabaseErrorLog;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.StatisticsAgent;
import com.qq.reader.common.monitor.performance.LaunchTimeReporter;
import com.qq.reader.common.multiprocess.binderpool.BinderPool;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.HiAnalyticsManager;
import com.qq.reader.common.utils.HotStartShowSplashManager;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.NightModeUtil;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.Version;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.http.HeadInterceptorManager;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.web.multiprocess.FinishH5ProcessReceiver;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mars.xlog.Log;
import com.tencent.mm.performance.WxPerformanceHandle;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;

/*
 * Abstract base application:
 * - Registers activity lifecycle callbacks
 * - Initializes properties shared by all processes
 * - Activity-related initialization is left to subclasses
 */
public abstract class AbsReaderApplication extends BaseApplication implements
        Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in the constructor, so it is non-null from before attachBaseContext onward;
     * getInstance and getApplicationImp both return it.
     */
    public static AbsReaderApplication instance;
    /**
     * Starts true; within this class only initOnLaunch changes it.
     */
    public boolean isStartupPending = true;
    /** Statistics reporting of the main screen; switched off when the app exits. */
    public static boolean statEnabled = true;
    /**
     * Read once in onCreate; in appNetworkStart it extends the SDK and crash-report setup beyond
     * the main process.
     */
    public boolean isSubBusinessProcess;
    /**
     * Guards the one-time block in appNetworkStart and is passed to BadgeManager on every resume.
     * Non-main processes set it false at the end of onCreate, and the main process sets it false
     * once that block finishes.
     */
    public boolean isFirstStart = true;
    /* Receiver for finishing the H5 process */
    public FinishH5ProcessReceiver finishH5Receiver = new FinishH5ProcessReceiver();

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread constructing the
     * application, which is the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Static, so once appNetworkStart has received a non-null activity, the order-service start is
     * skipped for the rest of the process.
     */
    public static boolean isFrontPageStarted;
    /**
     * Taken in attachBaseContext before super is called, the earliest point in this class.
     */
    public static long startTime;

    /**
     * Start-up phases in onCreate, appNetworkStart and initSubProcess add splits to this single
     * logger under the tag "timing".
     */
    public TimingLogger timingLogger = new TimingLogger("timing", "timelogger");

    /**
     * Starts true so the first onActivityStarted counts as coming to the foreground and reports an
     * app start.
     */
    public boolean isInBackground = true; // Whether the app is in the background

    /**
     * Fetched in onCreate and null-checked in onActivityStopped, which updates badge state only
     * while the screen is on.
     */
    public PowerManager powerManager;

    // Whether this is the first install
    public static boolean isFirstInstall;

    /**
     * Publishes this object as the static instance as soon as Android constructs it, so static
     * accessors work even before onCreate.
     */
    public AbsReaderApplication() {
        super();
        instance = this;
    }

    public static synchronized AbsReaderApplication getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance, but without synchronizing.
     */
    public static AbsReaderApplication getApplicationImp() {
        return instance;
    }

    /**
     * Called by the main screen once its start-up work is queued; ends the pending start-up state.
     */
    public void initOnLaunch() {
        isStartupPending = false;
    }

    /**
     * Logs out the local account when the stored version is older than the given OPPO/Vivo thresholds
     */
    public final void logoutOnOldVersion(int curVersion) {
        // Each flavor has its own fixed threshold. For example, under isOPPO a stored code of
        // 30006000 is below 30006300, so the login id is cleared and the user is logged out. Under
        // isVivo the threshold is 30000300, and any other flavor does nothing.
        if (FlavorUtils.isOPPO()) {
            if (curVersion < 30006300) {
                LoginConfig.setLoginUIN("");
                LoginManager.logout();
            }
        } else if (FlavorUtils.isVivo()) {
            if (curVersion < 30000300) {
                LoginConfig.setLoginUIN("");
                LoginManager.logout();
            }
        }
    }

    /**
     * Initialization that needs network access, run once network use is allowed
     */
    @Override
    public void appNetworkStart(Activity applicationThread, Intent fromPush, String url) {
        Log.i("beconInitLog", "processName:" + SysDeviceUtils.getProcessName() + "activity!=null:"+ (applicationThread != null) + " intent!=null :" + (fromPush != null) + " pushMsg:" + url + "isFirstStart:" + isFirstStart + " isFrontPageStarted :" + String.valueOf(isFrontPageStarted));

        // The version code kept in CommonConfig; it is only compared when the package-name check
        // below matches.
        int lastVersionCode = CommonConfig.getVersionCode();
        //oppo special processing, lower version of login clears local account
        if (isOppoBookPackage()) {
            logoutOnOldVersion(lastVersionCode);
        }
        // Runs on every call, not just the first, so PayManager.init can be reached more than once
        // per process.
        initConnectivity();

        // onCreate passes a null activity, so this branch only runs on the first call that comes
        // from an activity.
        if (!isFrontPageStarted && applicationThread != null) {
            Log.d("appNetworkStart", "appNetworkStart !isFrontPageStarted fromActivity");
            if (!FlavorUtils.isHuaWei()) {
                // Under isHuaWei the order service is not started, but isFrontPageStarted is still
                // set, so it will not be retried.
                OrderServiceStarter.start(getApplicationContext());
            }
            timingLogger.addSplit("startOrderSerive");
            isFrontPageStarted = true;
        }

        // Everything in this block runs once per process. tmpTime measures the whole block for the
        // log line near its end.
        if (isFirstStart) {
            timingLogger.addSplit("shouldInit");
            long tmpTime = System.currentTimeMillis();
            // Only in the main process or a sub-business process
            if (getInstance().isMainProcess() || isSubBusinessProcess) {
                timingLogger.addSplit(
                        "getInstance().isMainProcess()||isSubBusinessProcess");
                initSdkCore();
                SDKInitManager.initForFlavor();
                SDKInitManager.scheduleXLogInit();
                CrashHandler.getInstance().programStart(getApplicationContext());

                /*
                 * Logger for database exceptions
                 */
                setExceptionListener(new ExceptionListener() {
                    @Override
                    public void onException(Exception e) {
                        // Report database exceptions
                        if (e instanceof SQLiteException) {
                            // Only SQLiteException reaches the uploader; any other exception
                            // passed to this listener is ignored.
                            DatabaseErrorLog.getInstance().onUpload(e);
                        }
                    }
                });

                // Channel, version and package name are set on the strategy before it is passed to
                // initCrashReport; the false argument turns off the crash-report debug mode.
                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
                strategy.setAppChannel(CommonUtility.getChannelId());
                strategy.setAppVersion(Version.getVersionName());
                strategy.setAppPackageName(getPackageName());

                CrashReport.initCrashReport(this, "d1b0a7370f", false, strategy);

                timingLogger.addSplit("CrashReport");
                timingLogger.addSplit("getDefaultAcc");

            }

            // Huawei HiAnalytics initialization
            HiAnalyticsManager.init(this);

            // Deferred initialization
            ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {

                // Queued with a delay argument of 20 through ReaderTaskHandler, in every process
                // that reaches this block, not only the main one.
                @Override
                public void run() {
                    super.run();

                    // Attach QIMEI to crash reports
                    CrashReport.putUserData(AbsReaderApplication.this, "QIMEI", CommonUtility.getQIMEI());

                    // switchAccount runs before setUIN further down in the same task, so the user
                    // id set for Beacon and crash reports comes from the account after the switch.
                    AccountSwitchHandler.getInstance().switchAccount();

                    // The epub flag upgrade is queued as a separate DB task rather than run inside
                    // this short task.
                    ReaderTaskHandler.getInstance().addTask(new ReaderDBTask() {
                        @Override
                        public void run() {
                            super.run();
                            EpubDataUpgrade.upgradeUserFlagIfNeeded();
                        }
                    });

                    // OPPO builds skip this skin setup
                    if (!FlavorUtils.isOPPO()) {
                        // The four resource-id tables are handed to SkinManager before init, and
                        // the channel id is set after init.
                        SkinManager.getInstance()
                                .setResIds(EmptyIdsHolder.ids, EmptyIdsHolderB.ids,
                                           BadgeResIds.ids, IconResIds.ids);
                        SkinManager.getInstance().init(AbsReaderApplication.this.getApplicationContext());
                        SkinManager.getInstance().setChannelId(
                                    ChannelIdUtils.getChannelId(AbsReaderApplication.this.getApplicationContext()));
                    }

                    Log.d("adasfda", "initBranchNetworkStart");
                    AbsReaderApplication.this.timingLogger.addSplit("initStatisticsAgent");
                    AbsReaderApplication.this.setUIN();
                    // The plugin open report is sent only in the process SysDeviceUtils identifies
                    // as the DL process.
                    if (SysDeviceUtils.isDLProcess()) {
                        PluginStatReporter.reportOpenedById("1");
                    }

                }
            }, 20L);


            // Main-process-only setup. It comes after the deferred task is queued, so it runs
            // before that task rather than after it.
            if (getInstance().isMainProcess()) {
                timingLogger.addSplit("getInstance().isMainProcess() || isSubBusinessProcess");
                //Initialize paths for offline package related classes
                initOfflinePaths();
                timingLogger.addSplit("initOfflinePath");
                timingLogger.addSplit("ZLAndroidImageManager");
                // Recording night mode information
                CommonConfig.isNightMode = CommonConfig.getNightMode(this);
                // When the Heytap check and the stored flag both hold, the system UI mode decides:
                // uiMode masked with UI_MODE_NIGHT_MASK equal to UI_MODE_NIGHT_YES gives true. The
                // result is saved in both stores, then the flag override is set false.
                if (NightModeUtil.isHeytap() && AppStateManager.ChannelResolver.isNightModeFlag(
                            this)) {
                    CommonConfig.isNightMode =
                            Configuration.UI_MODE_NIGHT_YES == (
                                getResources().getConfiguration().uiMode
                                & Configuration.UI_MODE_NIGHT_MASK);
                    NearDarkModeUtils.saveNightMode(CommonConfig.isNightMode);
                    CommonConfig.setNightMode(this, CommonConfig.isNightMode);
                    AppStateManager.ChannelResolver.setNightModeFlagOverride(this, false);
                }
                //Initialize advertising switch configuration
                AppStateManager.ChannelResolver.adSwitchConfig = AdSwitches.load(this);
                // Initialize the WeChat performance monitoring tool
                if (AppConfig2.performanceEnabled) {
                    WxPerformanceHandle.getInstance(this);
                }
                timingLogger.addSplit("WxPerformanceHandle");
                // Elapsed milliseconds since tmpTime at the start of the one-time block.
                Log.e("ReaderApp", "ReaderApp init->>" + (System.currentTimeMillis() - tmpTime));
                RDM.stat("event_startup1", null);
                // The subclass hook runs last, after night mode and ad switches are set.
                initMainProcessTasks();
            }

            // Cleared unconditionally, so a process that skipped the inner branches still never
            // repeats this block.
            isFirstStart = false;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Taken before super.attachBaseContext, so launch timing includes base-context setup.
        startTime = System.currentTimeMillis();
        super.attachBaseContext(base);
        try {
            // Any Throwable from MultiDex.install is caught and ignored, so start-up carries on.
            androidx.multidex.MultiDex.install(this);
        } catch (Throwable e) {

        }
    }

    /** Record screen metric information for subsequent business use */
    public void initScreenMetrics() {
        // Get screen measurement information
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Pixel size of the current display; the values are written into static AppConstant fields
        // for other code to read.
        AppConstant.screenWidth = dm.widthPixels;
        AppConstant.screenHeight = dm.heightPixels;
        AppConstant.screen_density = dm.density;
        // dpi is derived from density using the 160 dpi baseline; for example, density 2.75 gives
        // (int) 440.0 = 440.
        AppConstant.screen_dpi = (int) (AppConstant.screen_density * 160.0F);
        //Get the height of the status bar and bottom bar navigation
        AppConstant.statusBarHeight = SysDeviceUtils.getStatusBarHeight(this);
        AppConstant.navigationBarHeight = SysDeviceUtils.getNavigationBarHeight(this);

        // 18 dp converted to pixels, for example 54 at density 3.0.
        Constant.foot_bottom = CommonUtility.dip2px(18.0F);
        Constant.footpage_ad = 15;

    }

    /**
     * Returns whichever activity onActivityResumed stored most recently.
     */
    public Activity currentActivity() {
        return getCurrentShowActivity();
    }

    /** Initialize cover width/height when not yet set */
    public final void initCoverSize() {
        // Fills both values only when either is non-positive, so values already set elsewhere are
        // kept.
        if (Constant.coverWidth <= 0 || Constant.coverHeight <= 0) {
            Constant.coverWidth = getResources().getDimensionPixelOffset(
                    R.dimen.bookstore_cover_width);
            Constant.coverHeight = getResources().getDimensionPixelOffset(
                    R.dimen.bookstore_cover_height);
        }
    }

    /**
     * Initialization for non-main processes
     */
    public void initSubProcess() {
        // BinderPool is created on the task thread rather than during onCreate itself.
        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {

            @Override
            public void run() {
                super.run();
                BinderPool.getInstance(AbsReaderApplication.this.getApplicationContext());
            }
        });

        // Mirrors AppConfig2.debugEnabled; non-main processes set it here because they return from
        // onCreate before the main-process assignment.
        HttpDebugConfig.enabled = AppConfig2.debugEnabled;
        // Register the splash and main activity classes
        AppConstant.SplashActivityClass = SplashActivity.class;
        AppConstant.MainActivityClass = MainActivity.class;

        //Initialize paths for offline package related classes
        initOfflinePaths();
        timingLogger.addSplit("initOfflinePath");

        // Report database exceptions
        setExceptionListener(new ExceptionListener() {

            @Override
            public void onException(Exception e) {
                if (e instanceof SQLiteException) {
                    DatabaseErrorLog.getInstance().onUpload(e);
                }
            }
        });

        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {

            @Override
            public void run() {
                super.run();
            }
        }, 20L);

        // Sub processes also need screen metrics. They skip initCoverSize.
        initScreenMetrics();
    }

    /**
     * Initialize the offline package path class
     */
    public final void initOfflinePaths() {
        // All paths sit under getFilesDir. The directory entries end with a slash and the zip path
        // does not; for example, the web path is filesDir + "/WebContent/".
        Constant.OFFLINE_LOCAL_ZIP_FILEPATH = getFilesDir().getAbsolutePath() + "/temp.zip";
        Constant.OFFLINE_LOCAL_COPY_LOCK = getFilesDir().getAbsolutePath() + "/copylock/";
        Constant.OFFLINE_LOCAL_UPDATE_LOCK = getFilesDir().getAbsolutePath() + "/updatelock/";
        Constant.OFFLINE_LOCAL_WEB_PATH = getFilesDir().getAbsolutePath() + "/WebContent/";
        Constant.OFFLINE_LOCAL_WEB_PATH_TEMP = getFilesDir().getAbsolutePath() + "/_tmp/";
        Constant.OFFLINE_LOCAL_WEB_PATH_DELETE = getFilesDir().getAbsolutePath() + "/_delete/";

    }

    public final void initConnectivity() {
        // Called from appNetworkStart on every call, so PayManager is initialised only once
        // network use is allowed.
        PayManager.getInstance().init(this);
    }

    public final void setWebViewDataSuffix() {
        try {

            // From API 28, WebView does not allow processes to share a data directory, and
            // setDataDirectorySuffix must be called before WebView is first used in the process.
            // onCreate calls this before initWebProcess creates one, and any exception is ignored.
            if (Build.VERSION.SDK_INT >= 28) {
                // Android 9.0+ needs a distinct WebView data directory suffix per process
                if (!getInstance().isMainProcess()) {
                    String processName = SysDeviceUtils.getProcessName();
                    if (processName != null) {
                        // The main process keeps the default directory; each other process uses
                        // its own name as the suffix, and a null name leaves it unset.
                        WebView.setDataDirectorySuffix(processName);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public final void initSdkCore() {
        SDKInitManager.initCore();
    }

    /**
     * Start Web process and initialization related work
     */
    public void initWebProcess() {
        try {
            // Constructing a WebView loads the WebView code in this process before it is needed;
            // the instance is destroyed immediately and never shown. Failures are only logged.
            com.qq.reader.web.webview.WebView webView = new com.qq.reader.web.webview.WebView(this);
            webView.destroy();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
            Log.e("AbsReaderApplication",
                        "initWebProcessApplication:" + e.getMessage());
        }
    }

    public final boolean isOppoBookPackage() {
        // Compares the package name of the running application against a fixed string.
        return TextUtils
                       .equals(BaseApplication.Companion.getINSTANCE().getApplicationInfo().packageName,
                               "com.oppo.book");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Statistics are paused only once network use has been allowed, matching the guard in
        // onActivityResumed.
        if (BaseApplication.Companion.getINSTANCE().isAllowNet()) {
            StatisticsAgent.getInstance().onPause(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Stored first so that currentActivity() already returns this activity while the helpers
        // below run.
        setCurrentShowActivity(activity);
        // Resume the statistics session
        if (BaseApplication.Companion.getINSTANCE().isAllowNet()) {
            StatisticsAgent.getInstance().onResume(this);
        }
        // isFirstStart is true only until appNetworkStart has finished its one-time block.
        BadgeManager.getInstance().handleLaunchBadge(activity, isFirstStart);

        HotStartShowSplashManager.handleShowSplashWhenActivityResume(activity);
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        // Report app start when coming back from the background
        if (isInBackground && !AppStateManager.ChannelResolver
                                    .isShowQueryDialog(ReaderApplication.getInstance())) {
            ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {

                @Override
                public void run() {
                    super.run();
                    HiAnalyticsManager.reportAPPStart(activity.getApplicationContext());
                }
            });
            isInBackground = false;
        }

        // Called on every start, so BadgeManager sees false once any activity has come to the
        // foreground.
        BadgeManager.getInstance().setRunningInBackground(isInBackground);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Distinguish between foreground and background
        isInBackground = Utility.isAppIsInBackground(activity.getApplicationContext());
        // onCreate sets this to true, and the first activity stop clears it.
        BadgeConfig.setFirstStart(false);
        // With the screen off, or no PowerManager, the badge background state and red-dot handling
        // are skipped for this stop.
        if (powerManager != null && powerManager.isScreenOn()) {
            BadgeManager.getInstance().setRunningInBackground(isInBackground);
            handleRedDotOnStop(activity, isInBackground);
        }
        HotStartShowSplashManager.handleShowSplashWhenActivityStop(activity, isInBackground);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate() {
        // Recorded before super.onCreate so cold-start timing covers the base class setup.
        LaunchTimeReporter.Companion.getInstance().recordColdStartTime();
        super.onCreate();
        isSubBusinessProcess = SysDeviceUtils.isSubBusinessProcess();
        LoginManager.initCallback(getInstance().getApplicationContext());
        // The observer reacts to the whole process stopping, not to single activities, and marks
        // badges for handling.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationLifeCycleObserver());
        registerActivityLifecycleCallbacks(this);
        HeadInterceptorManager.getInstance().add(new HeaderInterceptor());
        // MMKV must be initialised before any MMKV instance is opened; it returns the root
        // directory, which is logged next.
        String root = MMKV.initialize(this);
        Log.d("mmkv", "root: " + root);

        // envType is set before initAppModules runs and before isDevEnv is read two lines down.
        HttpDebugConfig.envType = RequestCodes.DEFAULT_ENV_TYPE;
        initAppModules();
        RDM.initRDM(getApplicationContext());
        AppConstant.isShowNetLog = HttpDebugConfig.isDevEnv();
        // Runs before initWebProcess below, which creates the first WebView in the H5 process.
        setWebViewDataSuffix();
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);


        // These three run in every process, before the main-process check.
        RouteNavigator.start(this);
        SDKInitManager.initForSubProcess();
        initSdkServices();

        // Non-main processes stop here. Setting isFirstStart false makes any later appNetworkStart
        // call skip its one-time block.
        if (!getInstance().isMainProcess()) {
            CommonUtility.startTimeLog("init application");
            initSubProcess();
            if (SysDeviceUtils.isH5Process()) {
                initWebProcess();
            }
            CommonUtility.setTimeLog("init application over");
            isFirstStart = false;
            return;
        }

        HttpDebugConfig.enabled = AppConfig2.debugEnabled;

        initScreenMetrics();
        initCoverSize();

        if (!(getInstance().isMainProcess() || isSubBusinessProcess)) {
            return;
        }

        // Register the splash and main activity classes
        AppConstant.SplashActivityClass = SplashActivity.class;
        AppConstant.MainActivityClass = MainActivity.class;

        // The .nomedia file is created on an IO task and only when it does not exist yet; an
        // IOException is just logged.
        ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                // Create a .nomedia file so the folder is skipped by media scanning
                try {
                    File mediaFile = new File(Constant.NOMEDIAFILE);
                    if (!mediaFile.exists()) {
                        mediaFile.createNewFile();
                    }
                } catch (IOException e) {
                    Log.printErrStackTrace("AbsReaderApplication", e, null, null);
                    Log.e("nomedia", "Can't create \".nomedia\" file in application external directory");
                }
            }
        });


        if (getInstance().isMainProcess()) {
            // Both branches set the first-launch flag to true. IS_UPGRADE_USER becomes true only
            // when this is not a first install and the stored version differs: stored 100 and
            // current 101 gives true, stored 101 and current 101 gives false.
            isFirstInstall = AppStateManager.ChannelResolver.isFirstInstallFlag(this);
            AppStateManager.ChannelResolver.setNightModeFlag(this, false);
            EntityCommonConstant.IS_REINSTALL_USER = false;
            EntityCommonConstant.IS_UPGRADE_USER = false;

            if (isFirstInstall) {
                EntityCommonConstant.IS_FIRST_INSTALL_USER = true;
                AppStateManager.ChannelResolver.setFirstLaunchFlag(this, true);
            } else {
                EntityCommonConstant.IS_FIRST_INSTALL_USER = false;
                AppStateManager.ChannelResolver.setFirstLaunchFlag(this, true);
                EntityCommonConstant.IS_UPGRADE_USER = true;
            }

            int lastVersionCode = CommonConfig.getVersionCode();

            if (lastVersionCode == Version.getVersionCode()) {
                // Same version: not upgraded
                EntityCommonConstant.IS_UPGRADE_USER = false;
            }

        }

        Log.i("beconInitLog", "AbsReaderApplication isShowQueryDialog:" + AppStateManager.ChannelResolver.isShowQueryDialog(this) + " isDeclarationDialog=" + AppStateManager.ChannelResolver.isDeclarationDialog(this));
        // Network use is allowed, and the network start-up run, when either dialog check is false.
        // When both are true, network use is not enabled here.
        if (!AppStateManager.ChannelResolver.isShowQueryDialog(this) || !AppStateManager.ChannelResolver.isDeclarationDialog(this)) {
            getInstance().setAllowNet(true);
            appNetworkStart(null, null, null);
        }
        // Set last; the first onActivityStopped clears it again.
        BadgeConfig.setFirstStart(true);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // Only the H5 process unbinds BinderPool and unregisters the finish receiver; any
        // exception is logged and then ignored.
        super.onTerminate();
        try {
            if (SysDeviceUtils.isH5Process()) {
                BinderPool.getInstance(getApplicationContext()).unbindService();
                unregisterReceiver(finishH5Receiver);
            }
        } catch (Exception e) {
            Log.e("AbsReaderApplication", e.getMessage());
        }
        System.out.println("System onTerminate");
    }

    /*
     * @see android.app.Application#onTrimMemory(int)
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }


    @Override
    public void setUIN() {
        // When the uin is empty, nothing is set, so Beacon and crash reports keep whatever user id
        // they already had.
        String user = BaseLoginManager.Companion.getLoginUser().getUin();

        Log.d(Application.class.getSimpleName(), "setUIN QQ " + user);

        if (!TextUtils.isEmpty(user)) {
            BeaconHelper.setQQ(user);
            CrashReport.setUserId(getApplicationContext(), user);
        }
    }

    /**
     * Only a true isRunningInBg changes state, by clearing isFromScheme and marking badges for
     * handling; the log line is written in both cases.
     */
    public static void handleRedDotOnStop(Activity activity, boolean isRunningInBg) {
        if (isRunningInBg) {
            // Going to the background: red dots need handling again
            AppConstant.isFromScheme = false;
            BadgeManager.getInstance().setNeedHandle(true);
        }
        Log.d("DesktopRedDot",
                    "onActivityStopped: isRunningInBg" + isRunningInBg);
    }

    /**
     * Called from onCreate in every process, after the HTTP env type is set and before RDM is
     * initialised.
     */
    public abstract void initAppModules();

    /**
     * Called from onCreate in every process, after SDKInitManager.initForSubProcess.
     */
    public abstract void initSdkServices();

    /**
     * Called only from appNetworkStart's one-time block in the main process, after night mode and
     * ad switches are set.
     */
    public abstract void initMainProcessTasks();

    /**
     * Registered on ProcessLifecycleOwner in onCreate. ON_START does nothing, while ON_STOP marks
     * badges for handling the same way handleRedDotOnStop does.
     */
    public class ApplicationLifeCycleObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onForeground() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onBackground() {
            BadgeManager.getInstance().setNeedHandle(true);
        }
    }
}
