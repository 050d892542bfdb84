/*
 * Checks a fixed set of installed plugins for newer versions and keeps the results in static state
 * shared across the process. checkPluginUpdate walks the id list, drops plugins that are not
 * stored, lack a version or serial number, or are not installed, and queues one network task per
 * remaining plugin through checkUpdateWithId. A response reporting a new version is parsed into a
 * PluginUpgradeBean, cached by id, and raises that plugin's flag; silent upgrades are also handed
 * to the caller's callback. needUpgrade, getUpgradeTypeById and getPluginSizeById read this state,
 * and reset clears a flag.
 */
package com.qq.reader.pluginmodule.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.pluginmodule.config.PluginConfig;
import com.qq.reader.pluginmodule.download.core.db.PluginRepository;
import com.qq.reader.pluginmodule.download.handle.PluginHandlerManager;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.upgrade.bean.PluginUpgradeBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件升级工具类。检查插件自身的更新。
 */
public class PluginUpgradeUtils {

    public final static String TAG = "PluginUpgradeUtils";

    // 有新版本
    public final static int EXIST_NEW_VERSION = 0;
    // 没有新版本
    public final static int NO_NEW_VERSION = 1;
    // upgrade_type的key
    public static final String UPGRADE_TYPE = "upgrade_type";
    // plugin_size的key
    public static final String PLUGIN_SIZE = "plugin_size";

    // 跟升级有关的type在返回的json里对应的字段type

    // 不升级
    public final static int UPGRADE_TYPE_NO = 0;
    // 强制升级
    public final static int UPGRADE_TYPE_FORCE = 1;
    // 建议升级
    public final static int UPGRADE_TYPE_SUGGEST = 2;
    // 静默升级
    public final static int UPGRADE_TYPE_SILENT = 3;

    /**
     * One flag per known plugin id (29, 333, 1), raised by saveStatusWithPluginId and cleared by
     * reset.
     */
    private static boolean mHasTTSUpdate;
    private static boolean mHasAndioBookUpdate;
    private static boolean mHasPDFUpdate;

    // TTS、PDF 插件ID
    private static String[] mPluginIds = new String[] {
        "29",
        "1"
    };

    /**
     * Entries are only added or replaced here; reset leaves them in place, so getUpgradeTypeById
     * still reports the last type after a flag clears.
     */
    private static HashMap<String, PluginUpgradeBean> mUpdateBeanMap = new HashMap<>();

    public static void checkPluginUpdate(Context context, IPluginSilentUpgradeCallback callback) {
        // Only "29" and "1" are listed, so the "333" flag can be raised only when
        // checkUpdateWithId is called directly with that id.
        if (mPluginIds == null) {
            return;
        }
        for (int i = 0; i < mPluginIds.length; i++) {
            if (TextUtils.isEmpty(mPluginIds[i])) {
                continue;
            }
            checkSinglePluginUpdate(context, mPluginIds[i], callback);
        }
    }

    private static void checkSinglePluginUpdate(Context context, String pluginId, IPluginSilentUpgradeCallback callback) {
        PluginData pluginData = PluginRepository.getInstance().getPluginById(pluginId);
        // Both the version and the serial number are passed to the check task, so a plugin missing
        // either is skipped.
        if (pluginData == null || TextUtils.isEmpty(pluginData.getVersion()) || TextUtils.isEmpty(pluginData.getPSerialnumber())) {
            Log.i(TAG, "插件信息有误");
            return;
        }
        // A temporary handler is obtained just to ask whether the plugin is installed; plugins
        // that are not installed are not checked.
        BasePluginHandler pluginHandler = PluginHandlerManager.getInstance().getTempPluginHandler(context, pluginData);
        Log.i(TAG, "pluginId isInstalled = " + pluginHandler.isInstalled());
        if (!pluginHandler.isInstalled()) {
            return;
        }
        Log.i(TAG, "pluginId = " + pluginId);
        Log.i(TAG, "pluginData.getId() = " + pluginData.getId() + " version = " + pluginData.getVersion() + " pSerialnumber = " + pluginData.getPSerialnumber());
        checkUpdateWithId(pluginData.getId(), pluginData.getVersion(), pluginData.getPSerialnumber(), callback);
    }

    public static void checkUpdateWithId(String pluginId, String pluginVersion, String pSerialnumber, IPluginSilentUpgradeCallback callback) {

        // onConnectionError only logs, so a failed check leaves any cached bean and flag unchanged
        // and the callback is not told.
        PluginCheckUpdateTask task = new PluginCheckUpdateTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String response, long dataLen) {
                Log.i(TAG, "checkUpdateWithId str = " + response);
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The outer code must be 0 before the body is read:
                    // {"code":0,"body":{"code":0,"plugin":{...}}} reaches the new-version branch,
                    // while an outer code of 1 returns at once.
                    int code = jsonObject.optInt("code");
                    if (code != 0) {
                        return;
                    }
                    // getJSONObject throws JSONException when body or plugin is absent, and the
                    // catch below only prints the trace.
                    JSONObject bodyObject = jsonObject.getJSONObject("body");
                    code = bodyObject.optInt("code");
                    // 1表示无最新版本
                    if (code == EXIST_NEW_VERSION) {
                        JSONObject pluginObject = bodyObject.getJSONObject("plugin");
                        if (pluginObject != null) {
                            PluginUpgradeBean pluginUpdateBean = GsonUtil.parseJsonWithGson(pluginObject.toString(), PluginUpgradeBean.class);
                            Log.i(TAG, "checkUpdateWithId exist new version");
                            // The bean is cached and the flag raised before the silent check, so a
                            // silent upgrade is also visible to needUpgrade and
                            // getUpgradeTypeById.
                            mUpdateBeanMap.put(pluginId, pluginUpdateBean);
                            saveStatusWithPluginId(pluginId);
                            Log.i(TAG, "checkUpdateWithId upgradeType = " + pluginUpdateBean.getType());
                            // 静默升级，直接开启下载
                            if (pluginUpdateBean.getType() == UPGRADE_TYPE_SILENT) {
                                // Only type 3 reaches the callback, and a null callback is
                                // tolerated; types 1 and 2 are only cached.
                                if (callback != null) {
                                    callback.onSilentUpgrade(pluginUpdateBean);
                                }
                                return;
                            }
                        }
                    } else if (code == NO_NEW_VERSION) {
                        // Body codes other than 0 and 1 fall through with no logging and no state
                        // change.
                        Log.i(TAG, "checkUpdateWithId no new version");
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception exp) {
                Log.i(TAG, "checkUpdateWithId Exception = " + exp.toString());
            }
        }, pluginId, pluginVersion, pSerialnumber);
        ReaderTaskHandler.getInstance().addTask(task);

    }

    public static PluginUpgradeBean getUpdateBeanById(String pluginId) {
        return mUpdateBeanMap.get(pluginId);
    }

    public static String getPluginSizeById(String pluginId) {
        // Returns null when no bean is cached for the id, otherwise the bean's size string as
        // parsed.
        String size = null;
        PluginUpgradeBean pluginUpdateBean = mUpdateBeanMap.get(pluginId);
        if (pluginUpdateBean != null) {
            size = pluginUpdateBean.getSize();
        }
        return size;
    }

    /**
     * 保存有新版本的插件ID
     * @param pluginId
     */
    private static void saveStatusWithPluginId(String pluginId) {
        // pluginId must not be null, since switching on a null String throws NullPointerException.
        // Ids other than 29, 333 and 1 raise no flag, yet the rejection record is cleared for any
        // id.
        switch (pluginId) {
            case "29":
                mHasTTSUpdate = true;
                break;
            case "333":
                mHasAndioBookUpdate = true;
                break;
            case "1":
                mHasPDFUpdate = true;
                break;
        }
        // 需要更新时将已拒绝记录设置成false
        PluginConfig.setUpgradeRejected(pluginId, false);
    }

    /**
     * 根据插件ID判断该插件是否需要升级
     * @param pluginId
     */
    public static boolean needUpgrade(String pluginId) {
        // Unknown ids, and known ids whose flag was never raised or was reset, give false; a null
        // id throws in the switch.
        boolean needUpgrade = false;
        switch (pluginId) {
            case "29":
                needUpgrade = mHasTTSUpdate;
                break;
            case "333":
                needUpgrade = mHasAndioBookUpdate;
                break;
            case "1":
                needUpgrade = mHasPDFUpdate;
                break;
        }
        return needUpgrade;
    }

    /**
     * 根据插件ID获取该插件的更新类型
     * @param pluginId
     */
    public static int getUpgradeTypeById(String pluginId) {
        // With no cached bean the answer is UPGRADE_TYPE_NO (0); otherwise it is the bean's own
        // type, even after reset.
        PluginUpgradeBean pluginUpdateBean = mUpdateBeanMap.get(pluginId);
        if (pluginUpdateBean == null) {
            return UPGRADE_TYPE_NO;
        }
        return pluginUpdateBean.getType();
    }

    /**
     * 更新完成之后重置状态
     * @param pluginId
     */
    public static void reset(String pluginId) {
        // Only the boolean flag is cleared; the cached bean and the rejection record are left as
        // they are.
        switch (pluginId) {
            case "29":
                mHasTTSUpdate = false;
                break;
            case "333":
                mHasAndioBookUpdate = false;
                break;
            case "1":
                mHasPDFUpdate = false;
                break;
        }
    }

    /**
     * 插件静默更新的回调接口
     */
    public interface IPluginSilentUpgradeCallback {

        /**
         * 静默更新
         */
        void onSilentUpgrade(PluginUpgradeBean pluginUpdateBean);

        /**
         * 失败
         */
        void onError();

    }

}
