/*
 * Sets up the app process: static access to the single instance, device-ID lookup by reflection,
 * and overrides of start-up hooks and activity-lifecycle callbacks from the parent application
 * class. onCreate registers an SSL setup hook for the HTTP client and initializes plugins, base UI
 * and ad support before calling super.onCreate. After that it records the night-mode baseline and
 * installs exception protection and the reader libraries. The lifecycle callbacks share the
 * background flag and the saved uiMode: one reports app starts, one records when the app goes to
 * the background, and one tracks dark-mode changes.
 */
package com.qq.reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import app.env.core.init.AppEnvironment;
import app.facade.AdSupportImpl;
import app.facade.BrandInfo;
import app.adv.service.AdvLogicManager;
import app.net.http.AppStateManager;
import app.plugin.runtime.PluginManagerHandler;
import app.plugin.runtime.ShadowInitializer;
import app.reader.init.ReaderInitializer;

import com.huawei.secure.android.common.activity.protect.ActivityProtect;
import com.huawei.secure.android.common.activity.protect.ExceptionHandler;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509SingleInstance;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;
import com.qq.reader.base.ui.plugin.BaseUI;
import com.qq.reader.baseui.define.BaseUIImpl;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.inkscreen.InkScreenStatusHandler;
import com.qq.reader.common.login.LoginService;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.BeaconHelper;
import com.qq.reader.common.monitor.HandleAllProtocalManager;
import com.qq.reader.common.monitor.QIMEIManager;
import com.qq.reader.common.monitor.StatisticsAgent;
import com.qq.reader.common.useraction.IUserAction;
import com.qq.reader.common.useraction.YWUserActionProxy;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.HiAnalyticsManager;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.http.OkHttpConfig;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.plugin.ad.AdApiInitTask;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mars.xlog.Log;
import com.tencent.shadow.dynamic.host.PluginManager;
import com.ixlefen.cooperate.ad.api.AdApi;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;

public class ReaderApplication extends AbsReaderApplication {
    public static String logTag = "HwReaderApplication";

    /**
     * Night-mode bits of the last seen configuration (uiMode masked with UI_MODE_NIGHT_MASK); set
     * in onCreate only on Android Q and later, otherwise left at 0.
     */
    public int uiMode;
    /**
     * Watches the secure setting that registerExperienceObserver subscribes to; its callback only
     * defers to ContentObserver.
     */
    public ContentObserver experienceObserver;

    public ReaderApplication() {
        // Stores this object in the inherited static instance field that getInstance casts and
        // returns, so it is set as soon as the framework constructs the application.
        instance = this;
        experienceObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
            }
        };
    }

    public static synchronized ReaderApplication getInstance() {
        return (ReaderApplication) instance;
    }

    /**
     * The application context.
     */
    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Returns null when the system class or method is missing, or when the call returns null or a
     * non-String; returns "" when the call returns "" or throws.
     */
    public static String getUdid() {
        String esn = null;
        Log.i(logTag, "getUdidFromSystem");
        Class buildExClass = null;
        try {
            // Loaded by name through reflection, so the lookup also works on systems that lack
            // this class.
            buildExClass = Class.forName("com.huawei.android.os.BuildEx");
        } catch (ClassNotFoundException e) {
            Log.e(logTag, "ClassNotFoundException：", e);
        } catch (LinkageError e) {
            Log.e(logTag, "an error occurs during linkage");
        }

        Method method = null;
        try {
            // If the class lookup failed, buildExClass is still null and this call throws; the
            // catch then leaves method null, and the else branch logs the low-version message.
            method = buildExClass.getMethod("getUDID");
        } catch (Exception e) {
            Log.e(logTag, "getMethod:", e);
        }
        if (method != null) {
            try {
                // The method is invoked with a null receiver, which means it is called as a static
                // method.
                Object result = method.invoke(null);
                if (result == null) {
                    Log.i(logTag, "get udid return null! please check this phone be in whiteList of the device!");
                } else if (!result.equals("")) {
                    if (result instanceof String) {
                        esn = (String) result;
                        Log.i(logTag, "get udid from system success !");
                    }
                } else {
                    Log.e(logTag, "this method has exception inner !");
                    esn = "";
                }
            } catch (Exception e) {
                Log.e(logTag, "get udid from system has exception!", e);
                esn = "";
            }
        } else {
            Log.i(logTag, "current system version may be too low and can not get udid!");
        }

        return esn;
    }

    @Override
    public void initAppModules() {
        FlavorConfig.getInstance().configPlatoform(BrandInfo.vendor).configURLVersion("6_0").
                configAPPID("YOUR_APP_ID").configAREAID("3").configWXShareId("").configURLVersion2("6")
                .configCURVersion(BrandInfo.versionName).configVersionName("8.2.2.301").configServerURLVersion("8_1_0")
                .configSkinPermission("").configDoMain(new DomainInitializerImpl());
        // These device-ID suppliers are called later on demand; the values come from QIMEIManager
        // and the statistics agent at that time.
        YWUserActionProxy.init(new IUserAction() {
            @Override
            public String getQIMEI() {
                return QIMEIManager.getQIMEI();
            }

            @Override
            public String getQIMEI36() {
                BeaconHelper beacon = StatisticsAgent.getInstance().getBeaconHelper();
                // Returns "" while the statistics agent has no beacon helper, for example before
                // initStatistics has run.
                return beacon == null ? "" : beacon.getQimei36();
            }
        });
    }

    @Override
    public void appNetworkStart(final Activity preActivity, Intent intent, String perviousClassTag) {
        super.appNetworkStart(preActivity, intent, perviousClassTag);
        // The observer is registered after the base network start-up finishes.
        registerExperienceObserver();
    }

    @Override
    public void initSdkServices() {
        AdApi.withClient().setInitConfigCallback(new AdApi.InitConfigCallback() {
            @Override
            public void onInited() {
                // The ad SDK init callback can fire in any process, but external ad data is only
                // set up and requested in the main process.
                if (BaseApplication.getInstance().isMainProcess()) {
                    AdvLogicManager.getInstance().init();
                    AdvLogicManager.getInstance().requestExternalAdvData(true, null);
                }
            }

        });
        //fetch pluginManager -> adApiPlugInit
        PluginManagerHandler.getInstance().addCallback(new PluginManagerHandler.PluginManagerCallback() {
            @Override
            public void onSuccess(PluginManager pluginManager) {
                // Both callbacks set the start time and schedule the same init task, so ad API
                // set-up goes ahead whether or not the plugin manager was fetched; the failure
                // path also logs the reason.
                AdApi.withClient().mLoadingStartTime = System.currentTimeMillis();
                new AdApiInitTask().scheduleInit(ReaderApplication.this);

            }

            @Override
            public void onFail(String exception) {
                AdApi.withClient().mLoadingStartTime = System.currentTimeMillis();
                new AdApiInitTask().scheduleInit(ReaderApplication.this);
                Log.e(getLogTag(), "fetch PluginManager fail: " + exception);

            }
        });
    }

    @Override
    public void initMainProcessTasks() {
        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
            @Override
            public void run() {
                super.run();
                // 刷新登录态
                if (BaseLoginManager.Companion.isLogin()) {
                    handler.post( () -> LoginService.startLoginSerive(getApplicationContext(), BaseLoginManager.Companion.getLoginUser().getLoginType(), true));
                }
            }
        });
    }

    @Override
    public void initWebProcess() {
        super.initWebProcess();
    }

    public final void initActivityProtect() {
        // Crashes caught by the protection layer and uncaught ones are both sent to the crash
        // reporter as caught exceptions.
        ActivityProtect.init(this, new ExceptionHandler() {
            @Override
            public void onBandageExceptionHappened(Throwable throwable) {
                CrashReport.postCatchedException(throwable);
            }

            @Override
            public void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                CrashReport.postCatchedException(throwable);
            }
        });
    }

    public final void initImageCache() {
        // The environment is initialized before the reader libraries are built with the cover
        // width and height.
        AppEnvironment.getInstance().init(getApplicationContext());
        new ReaderInitializer(this, Constant.coverWidth, Constant.coverHeight).initReaderLibs();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        InkScreenStatusHandler.handleInkScreenWhenActivityResume(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        // Reports an app start only on the first activity start after returning from the
        // background. The flag is cleared only when reporting is not blocked, so while the policy
        // blocks reports each later start checks again.
        if (isInBackground) {
            if (!AppStateManager.Policy.isReportBlocked(getInstance())){
                HiAnalyticsManager.reportAPPStart(activity.getApplicationContext());
                isInBackground = false;
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        InkScreenStatusHandler.handleInkScreenWhenActivityStop(activity);
        // Not every stop means the app has gone to the background, so the background time is
        // recorded only when the utility says the whole app is now in the background.
        boolean is = Utility.isAppIsInBackground(activity.getApplicationContext());
        if (is) {
            AppStateManager.recordBackgroundTime(System.currentTimeMillis());
            Log.d(logTag, "onActivityStopped: activity: " + activity + "     --- /////   " + is);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Below Android Q the app's night mode does not follow system changes here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        // Example: a switch to the system dark theme gives UI_MODE_NIGHT_YES after masking. That
        // differs from the stored UI_MODE_NIGHT_NO, so both night-mode stores are set to true. A
        // configuration change such as rotation keeps the same value, and nothing is written.
        int newUiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (uiMode != newUiMode) {
            uiMode = newUiMode;
            Log.d(logTag, "newConfig: uiMode:" + newUiMode);

            NearDarkModeUtils.saveNightMode(newUiMode == Configuration.UI_MODE_NIGHT_YES);
            CommonConfig.setNightMode(this, newUiMode == Configuration.UI_MODE_NIGHT_YES);
        }
    }

    @Override
    public void onCreate() {

        OkHttpConfig.setSSLFactoryListener(new OkHttpConfig.SSLFactoryListener() {

            @Override
            public void setSSLFactory(OkHttpClient.Builder oKHttpClientBuilder) {
                // Any failure, including a missing certificate asset, is logged, and the builder
                // keeps its default SSL socket factory and hostname verifier.
                try {
                    //获取证书
                    getApplicationContext().getAssets().open("hmsrootcas.bks").close();
                    SecureX509TrustManager trustManager = SecureX509SingleInstance.getInstance(getApplicationContext());
                    oKHttpClientBuilder.sslSocketFactory(new SecureSSLSocketFactory(trustManager), trustManager);
                    oKHttpClientBuilder.hostnameVerifier(new StrictHostnameVerifier());
                } catch (Exception e) {
                    Log.e("ReaderApplication", e.getMessage());
                }

            }
        });

        //初始化shadow
        ShadowInitializer.init(this);
        BaseUI.init(new BaseUIImpl(this));
        AdApi.withClient().setAdSupport(new AdSupportImpl());
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Baseline for onConfigurationChanged, read after super.onCreate from the current
            // resources.
            uiMode = (this.getResources().getConfiguration()).uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }

        initActivityProtect();
        initImageCache();
        HandleAllProtocalManager.getInstance().observerRDMInitDataOnce();
    }

    public final void registerExperienceObserver() {
        //用户体验改善计划是否勾选
        Uri uri = Settings.Secure.getUriFor("user_experience_involved");
        // No descendants are watched (false), only this exact setting URI; the observer is
        // registered again on each appNetworkStart call.
        getContentResolver().registerContentObserver(uri, false, experienceObserver);
    }

}
