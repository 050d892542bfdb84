/*
 * Runs skin plugins as a process-wide singleton. It keeps skin records through a
 * SkinsDataProcessor, one SkinDownloadManager per skin id, and one SkinnableActivityProcesser per
 * registered activity. doDownload creates or reuses the manager for an id and asks it for plugin
 * info; pause, resume, cancel, destroy and install then look up that manager by id and do nothing
 * when none exists. Applying a skin has two stages: doUseTheSkin checks the record and starts a
 * SwitchSkinAsyncTask whose default success callback calls doSkin, which picks the root path,
 * stores the current id in SkinConfig and passes the path to SkinEngine. The id "2017" stands for
 * the system skin, which is also stored whenever a chosen skin cannot be used.
 */
package com.qq.reader.pluginmodule.skin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.plugin.manager.PluginStatusListener;
import app.plugin.model.PluginInfo;

import com.qq.reader.common.account.BaseAccountSwitch;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.download.PluginHandleCallback;
import com.qq.reader.pluginmodule.download.handle.PluginHandlerManager;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.handle.impl.SkinPluginHandler;
import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;
import com.qq.reader.pluginmodule.skin.config.SkinConfig;
import com.qq.reader.pluginmodule.skin.core.SkinDownloadManager;
import com.qq.reader.pluginmodule.skin.core.SkinEngineInitializer;
import com.qq.reader.pluginmodule.skin.core.SkinsDataProcessor;
import com.qq.reader.pluginmodule.skin.core.listener.IBuySkinListener;
import com.qq.reader.pluginmodule.skin.core.listener.IRequestSkinsListener;
import com.qq.reader.pluginmodule.skin.core.listener.ISkinListener;
import com.qq.reader.pluginmodule.skin.core.listener.ISkinSwitchListener;
import com.qq.reader.pluginmodule.skin.core.protocol.SkinBuyByIdNetTask;
import com.qq.reader.pluginmodule.skin.core.protocol.SkinSilentUpdateCallBack;
import com.qq.reader.pluginmodule.skin.core.task.DeleteSkinAsyncTask;
import com.qq.reader.pluginmodule.skin.core.task.SwitchSkinAsyncTask;
import com.qq.reader.pluginmodule.skin.core.utils.SkinHelper;
import com.qq.reader.pluginmodule.skin.core.utils.SkinPathUtils;
import com.qq.reader.pluginmodule.skin.core.utils.SkinResUtil;
import com.qq.reader.plugin.skin.SkinTheme;
import com.tencent.mars.xlog.Log;
import com.tencent.theme.SkinEngine;
import com.tencent.theme.SkinnableActivityProcesser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 皮肤功能控制管理
 */

public class SkinManager extends BaseAccountSwitch implements PluginStatusListener {

    public static String TAG = "SkinManager";
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile SkinManager mInstance = null;
    /**
     * Keyed by skin id and only ever added to; destroying a download keeps its entry, so a later
     * doDownload for the same id reuses that manager.
     */
    private HashMap<String, SkinDownloadManager> mManagerHashMap = new HashMap<String, SkinDownloadManager>();
    /**
     * Set by the first doInit that has a context and never cleared, so the engine initializer runs
     * at most once per process.
     */
    private static boolean mInited = false;

    /**
     * One processor per registered activity; release removes the entry, and until then the map
     * keeps a reference to the activity.
     */
    private HashMap<Activity, SkinnableActivityProcesser> mActivityProcessor = new HashMap<Activity, SkinnableActivityProcesser>();
    private SkinsDataProcessor mSkinsDataProcessor;
    /**
     * Overwritten by every getSkinPluginManager call, even when an existing manager is reused;
     * doUseTheSkin reports disabled skins through it.
     */
    private ISkinListener mSkinListener;

    public static SkinManager getInstance() {
        if (mInstance == null) {
            synchronized (SkinManager.class) {
                if (mInstance == null) {
                    mInstance = new SkinManager();
                }
            }
        }
        return mInstance;
    }

    protected SkinManager() {
        // Every skin list, lookup, enable and status call in this class goes through this one
        // processor.
        mSkinsDataProcessor = new SkinsDataProcessor();
    }

    public void initResIds(int[] rid, int[] vid, int[] sid, int[] btnid) {
        SkinResUtil.copyDrawableIds(rid, vid, sid, btnid);
    }

    /**
     * 本地数据获取
     *
     * @return
     */
    public List<SkinPluginData> obtainSkinListFromLocal() {
        return mSkinsDataProcessor.getSkinList();
    }

    /**
     * 网络数据获取
     */
    public void requestSkinListFromNet(IRequestSkinsListener listener) {
        mSkinsDataProcessor.requestSkinListFromNet(listener);
    }

    /**
     * 进行皮肤功能初始化
     */
    public synchronized void doInit(Context context) {
        // A null context returns without setting the flag, so a later call that has a context can
        // still initialize.
        if (mInited || context == null) {
            return;
        }
        mInited = true;
        Log.i("SkinEngine", "start init");
        SkinEngineInitializer initializer = new SkinEngineInitializer();
        initializer.initSkin(context);
    }


    /**
     * 获得皮肤  插件对象
     *
     * @return the skinPluginData
     */
    public SkinPluginData getSkinDataById(String id) {
        return mSkinsDataProcessor.getSkinById(id);
    }

    /**
     * 返回当前使用的插件数据
     *
     * @return SkinPluginData
     */
    public SkinPluginData getCurUsedPluginData(Context context) {
        String curId = SkinConfig.getCurSkinId(context);
        // The system skin has no plugin record, so null is returned without a lookup.
        if ("2017".equals(curId)) {
            return null;
        }
        return getSkinDataById(curId);
    }

    /**
     * 同步插件信息
     *
     * @param context
     * @param pluginData
     */
    public void syncPluginInfo(Context context, SkinPluginData pluginData) {
        // The returned handler is not used here.
        PluginHandlerManager.getInstance().getPluginHandler(context, pluginData);
    }



    /**
     * 获得当前的SkinDownloadManager
     *
     * @return
     */
    public synchronized SkinDownloadManager getSkinDownloadManager(String id) {
        Log.i(TAG, "getSkinDownloadManager");
        // A null or empty id gives null, which turns every id-based control below into a no-op.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return mManagerHashMap.get(id);
    }

    /**
     * 根据数据，创建或得到SkinDownloadManager
     *
     * @param item
     * @return
     */
    private synchronized SkinDownloadManager getSkinPluginManager(
            SkinPluginData item, ISkinListener listener, boolean isSilentUpdate,
            boolean isAutoInstall, boolean isDownloadOnMoblieNetWork) {
        Log.i(TAG, "obtainSkinPluginHandler");
        if (item == null) {
            return null;
        }
        mSkinListener = listener;
        String id = item.getId();
        SkinDownloadManager downloadManager = mManagerHashMap.get(id);
        // A new manager gets either the silent-update callback or the given listener, never both.
        // A reused manager keeps what it got when it was created, so later flag and listener
        // arguments do not change it.
        if (downloadManager == null) {
            downloadManager = new SkinDownloadManager(
                    BaseApplication.getInstance(), item);
            if (isSilentUpdate) {
                SkinSilentUpdateCallBack silentUpdateCallback = new SkinSilentUpdateCallBack(
                        isAutoInstall, isDownloadOnMoblieNetWork);
                downloadManager.setSkinSilentUpdateListener(silentUpdateCallback);
            } else {
                downloadManager.setSkinDownloadListener(listener);
            }
            mManagerHashMap.put(id, downloadManager);
        }
        return downloadManager;
    }

    /**
     * 下载
     *
     * @param pluginData
     * @param listener
     */
    public void doDownload(SkinPluginData pluginData, PluginHandleCallback callback, ISkinListener listener) {
        // The public path is always a normal download: not silent, no auto install, no
        // mobile-network download.
        doDownload(pluginData, callback, listener, false, false, false);
    }

    private void doDownload(SkinPluginData pluginData, PluginHandleCallback callback, ISkinListener listener, boolean isSilentUpdate,
                            boolean isAutoInstall, boolean isDownloadOnMoblieNetWork) {
        SkinDownloadManager downloadManager = getSkinPluginManager(
                pluginData, listener, isSilentUpdate, isAutoInstall, isDownloadOnMoblieNetWork);
        // Null when pluginData is null, in which case nothing is requested and the callback is
        // never used.
        if (downloadManager != null) {
            downloadManager.requestPluginInfo(callback);
        }
    }

    public void pauseDownload(String id) {
        SkinDownloadManager downloadManager = getSkinDownloadManager(id);
        if (downloadManager != null) {
            downloadManager.pause();
        }
    }

    public void resumeDownload(String id) {
        SkinDownloadManager downloadManager = getSkinDownloadManager(id);
        if (downloadManager != null) {
            downloadManager.resume();
        }
    }

    public void cancelDownload(String id) {
        SkinDownloadManager downloadManager = getSkinDownloadManager(id);
        if (downloadManager != null) {
            downloadManager.cancel();
        }
    }

    public void destroyDownload(String id) {
        SkinDownloadManager downloadManager = getSkinDownloadManager(id);
        if (downloadManager != null) {
            downloadManager.destroy();
        }
    }

    public void install(String id) {
        SkinDownloadManager downloadManager = getSkinDownloadManager(id);
        if (downloadManager == null) {
            return;
        }
        // Installs through the plugin handler owned by the download manager, so install only works
        // after doDownload has created one for the id.
        downloadManager.getPluginHandler().install();
    }

    public void doUninstallSkin(SkinPluginData skinPluginData, Activity act,
                                DeleteSkinAsyncTask.IDeleteSkinCallback callback) {
        if (skinPluginData != null) {
            // Uses a temporary handler from PluginHandlerManager rather than a download manager;
            // the cast requires that handler to be a SkinPluginHandler.
            BasePluginHandler pluginHandler = PluginHandlerManager
                    .getInstance().getTempPluginHandler(act, skinPluginData);
            DeleteSkinAsyncTask deleteAsynTask = new DeleteSkinAsyncTask(act,
                    (SkinPluginHandler) pluginHandler, callback);
            deleteAsynTask.execute();
        }
    }

    /**
     * 取得下载进度
     *
     * @return
     */
    public String getSkinDataProgress(SkinPluginData data) {
        // Precondition: data is non-null and a download manager already exists for its id, because
        // neither lookup here is null-checked. The progress is turned into text, for example 42
        // becomes "42".
        SkinDownloadManager skinDownloadManager = getSkinDownloadManager(data.getId());
        BasePluginHandler handler = skinDownloadManager.getPluginHandler();
        return handler.getProgress() + "";
    }

    /**
     * 更新皮肤可用性
     *
     * @param id
     * @param enable
     */
    public void updateSkinEnableById(String id, String enable) {
        mSkinsDataProcessor.updateSkinEnable(id, enable);
    }

    /**
     * 清空本地皮肤数据
     */
    public void resetSkinDatabase() {
        mSkinsDataProcessor.clearAllSkins();
    }

    /**
     * 设置皮肤
     *
     * @param skinPluginData 插件
     * @param act            当前类
     * @return 结果
     */
    public boolean doUseTheSkin(final SkinPluginData skinPluginData, final Activity act, ISkinSwitchListener mlistener) {
        // A null skin returns false without starting anything.
        if (skinPluginData != null) {
            if (!skinPluginData.isEnable()) {
                // The error goes to the listener from the most recent download call; if none was
                // set, the disabled skin is rejected silently.
                if (mSkinListener != null) {
                    mSkinListener.onSkinError(BaseApplication
                            .getInstance().getResources().getString(R.string.plugin_skin_outof_data));
                }
                return false;
            }
            ISkinSwitchListener mSkinSwitchListener = mlistener;
            // With no listener given, success applies the skin through doSkin and failure is
            // ignored.
            if (mlistener == null) {
                mSkinSwitchListener = new ISkinSwitchListener() {
                    @Override
                    public void onSkinSwitchSuccess(String result) {
                        try {
                            SkinManager.this.doSkin(skinPluginData.getId());
                        } catch (Exception e) {
                            Log.printErrStackTrace(TAG, e, null, null);
                        }
                    }

                    @Override
                    public void onSkinSwitchFailed(String error) {
                    }
                };
            }
            SwitchSkinAsyncTask switchTask = new SwitchSkinAsyncTask(act, mSkinSwitchListener);
            // The task receives the skin id and the application context as its execute arguments.
            switchTask.execute(skinPluginData.getId(), BaseApplication.getInstance());
        }
        // Every path returns false, including when the switch task was started; the outcome is
        // reported only through the switch listener.
        return false;
    }

    /**
     * 进行真正的皮肤切换
     *
     * @param skinId 皮肤ID
     * @return true 切换成功, 否则切换到系统皮肤
     */
    public boolean doSkin(String skinId) {
        // An empty id changes neither the stored id nor the engine.
        if (TextUtils.isEmpty(skinId)) {
            return false;
        }
        boolean enable = false;
        String skinRootPath = null;
        if (!TextUtils.equals("2017", skinId)) {
            String theSkinPath = SkinPathUtils.getTheSkinPath(skinId);
            // A path that fails checkSkinPath is dropped, and enable becomes true only when it
            // passes.
            if (!SkinPathUtils.checkSkinPath(theSkinPath)) {
                theSkinPath = null;
            } else {
                enable = true;
            }
            // 如果皮肤数据存在, 则判断数据印象的沙盒状态, 如果数据已经失效, 则使用系统皮肤
            if (!TextUtils.isEmpty(theSkinPath)) {
                SkinPluginData data = getSkinDataById(skinId);
                if (data != null) {
                    // A record that exists but is disabled also drops the path; a missing record
                    // leaves the path in place.
                    if (!data.isEnable()) {
                        theSkinPath = null;
                        enable = false;
                    }
                }
            }
            // 本地皮肤数据库修复, 修复后使用系统皮肤
            if (SkinHelper.needResetSkin(BaseApplication.getInstance())) {
                SkinManager.getInstance().resetSkinDatabase();
                enable = false;
            } else {
                skinRootPath = theSkinPath;
            }
            // 只有下载完成的皮肤才是可用皮肤, 不可用皮肤使用系统皮肤替代
            if (TextUtils.isEmpty(skinRootPath)) {
                SkinConfig.setCurSkinId(BaseApplication.getInstance(), "2017");
                SkinHelper.changeSkinReadingBgToSystemDefault("2017");
            } else {
                SkinConfig.setCurSkinId(BaseApplication.getInstance(), skinId);
            }
        } else {
            // The system skin leaves skinRootPath null and still counts as usable, so enable is
            // true.
            SkinConfig.setCurSkinId(BaseApplication.getInstance(), "2017");
            // 本地皮肤数据库修复
            if (SkinHelper.needResetSkin(BaseApplication.getInstance())) {
                SkinManager.getInstance().resetSkinDatabase();
            }
            enable = true;
        }

        // 使用皮肤引擎激活皮肤
        boolean skinChanged = SkinEngine.getInstances().setSkinRootPath(
                BaseApplication.getInstance(), skinRootPath, true);
        return (skinChanged && enable);
    }

    @Override
    public void doRelease() {
        // Only the Huawei flavor destroys its downloads on release. The lock is the same monitor
        // as the synchronized methods, so the map is not changed during the loop.
        if (FlavorUtils.isHuaWei()) {
            synchronized (this) {
                try {
                    if (mManagerHashMap != null) {
                        for (Map.Entry<String, SkinDownloadManager> entry : mManagerHashMap.entrySet()) {
                            entry.getValue().destroy();
                        }
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }

        }
    }

    /**
     * 同步皮肤可用性
     */
    synchronized public void querySkinEnableByNet(Context context) {
        HashMap<String, String> idEnableMap = new HashMap<String, String>();
        List<String> upgradeSkinIdList = new ArrayList<String>();
        HashMap<String, String> upgradeMap = new HashMap<String, String>();
        // Returns early when there are no local skins. Otherwise it collects each id with its
        // enable value, and for status 6 or 8 also the id and its version.
        List<SkinPluginData> skinList = mSkinsDataProcessor.getSkinList();
        if (skinList == null || skinList.size() == 0) {
            return;
        }
        List<String> idList = new ArrayList<String>();
        for (SkinPluginData data : skinList) {
            idList.add(data.getId());
            idEnableMap.put(data.getId(), data.getEnableValue());
            int status = data.getStatus();
            if (status == 6 || status == 8) {
                upgradeSkinIdList.add(data.getId());
                upgradeMap.put(data.getId(), data.getVersion());
            }
        }
        if (idList.size() == 0) {
            return;
        }
    }

    /**
     * 购买皮肤
     */
    public void buySkinById(final String id, final IBuySkinListener listener) {
        SkinBuyByIdNetTask mSkinBuyByIdTask = new SkinBuyByIdNetTask(new ReaderJSONNetTaskListener() {
            @Override
            @SuppressWarnings("HardCodedStringLiteral")
            public void onConnectionRecieveData(ReaderProtocolTask mNetTask, String response, long gotTime) {
                try {
                    Log.i(TAG, "buySkinById onConnectionRecieveData : " + response);
                    // An empty response gives no callback. A body with code 0 reports success with
                    // the id; any other code reports that code together with the parsed JSON
                    // object.
                    if (response != null && response.length() > 0) {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        if (listener != null) {
                            if (code == 0) {
                                listener.onSkinBuySuccess(id);
                            } else {
                                listener.onSkinBuyError(code, jsonObject);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.i(TAG, "parserBuySkin : " + e.toString());
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask mNetTask, Exception addin) {
                Log.i(TAG, "buySkinById onConnectionError : " + addin.toString());
                if (listener != null) {
                    // A connection failure is reported as code -1000 with no JSON object.
                    listener.onSkinBuyError(-1000, null);
                }
            }
        }, id);
        // Queued on the shared task handler, which delivers the callbacks above.
        ReaderTaskHandler.getInstance().addTask(mSkinBuyByIdTask);
    }

    /**
     * 注册需要修改皮肤的Activity
     *
     * @param aSkinableActivity
     */
    public void registerSkinActivity(Activity aSkinableActivity) {
        // Null or already registered activities are ignored, so each activity has at most one
        // processor.
        if (aSkinableActivity == null || mActivityProcessor.containsKey(aSkinableActivity)) {
            return;
        }
        SkinnableActivityProcesser processer = new SkinnableActivityProcesser(aSkinableActivity, null);
        mActivityProcessor.put(aSkinableActivity, processer);
    }

    /**
     * 页面销毁时，释放
     *
     * @param activity
     */
    public void release(Activity activity) {
        // An activity that was never registered gives null, so release is a no-op for it.
        SkinnableActivityProcesser processer = mActivityProcessor.get(activity);
        if (processer != null) {
            processer.destory();
            mActivityProcessor.remove(activity);
        }
    }

    /** same as initResIds; the ids must be set before init */
    public void setResIds(int[] rid, int[] vid, int[] sid, int[] btnid) {
        initResIds(rid, vid, sid, btnid);
    }

    /** same as doInit */
    public void init(Context context) {
        doInit(context);
    }

    /** applies the skin with this id ("channel id", "2017" = system skin) */
    public void setChannelId(String skinId) {
        // The boolean result of doSkin is discarded.
        doSkin(skinId);
    }

    /**
     * Starts the skin engine and applies the skin stored as current.
     */
    public void loadSkin(Context context) {
        // doInit is a no-op after the first run, so loadSkin can be called more than once; each
        // call re-applies the stored id.
        doInit(context);
        doSkin(SkinConfig.getCurSkinId(context));
    }

    /**
     * The skin with this id; "2017" (system skin) or an unknown id uses the built-in default data.
     */
    public SkinTheme getTheme(String skinId) {
        // "2017" skips the lookup and goes straight to the default data.
        SkinPluginData data = "2017".equals(skinId) ? null : getSkinDataById(skinId);
        if (data == null) {
            data = SkinHelper.createDefaultSkinPluginData();
        }
        return new SkinTheme(data);
    }

    /**
     * Switches to the theme's skin from the given activity.
     */
    public void applyTheme(SkinTheme theme, Activity activity) {
        if (theme == null) {
            return;
        }
        // With no listener passed, the default callback applies the skin through doSkin on
        // success; the returned false is ignored.
        doUseTheSkin(theme.getSkinData(), activity, null);
    }

    /**
     * A skin plugin handler changed the state of the skin: the new state is stored for its id.
     */
    @Override
    public void onPluginChanged(PluginInfo pluginInfo) {
        if (pluginInfo == null) {
            return;
        }
        // The plugin info's user id is used as the skin id and its position as the new status.
        mSkinsDataProcessor.updateSkinStatus(pluginInfo.getUserId(), pluginInfo.getPosition());
    }
}
