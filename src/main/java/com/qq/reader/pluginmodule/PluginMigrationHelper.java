/*
 * Runs one-time compatibility steps after an app upgrade, chosen by the app flavor and the
 * previously installed version code. handlePluginCompatible checks its version thresholds in
 * ascending order and returns after the first one that matches, so at most one step runs per call.
 * Steps remove plugins through temporary handlers from PluginHandlerManager, either directly from
 * hand-built PluginData or after a repository lookup and an installed check. Other steps reset
 * font settings in CommonConfig or set uninstall-prompt flags in PluginConfig. The helper keeps no
 * state of its own, and one lazily created instance is shared.
 */
package com.qq.reader.pluginmodule;

import android.content.Context;
import android.util.Log;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.pluginmodule.config.PluginConfig;
import com.qq.reader.pluginmodule.download.core.db.PluginRepository;
import com.qq.reader.pluginmodule.download.handle.PluginHandlerManager;
import com.qq.reader.pluginmodule.download.handle.impl.PDFPluginHandler;
import com.qq.reader.pluginmodule.download.handle.impl.TTSPluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;

public class PluginMigrationHelper {

    public static final String TAG = "PluginMigrationHelper";

    /**
     * Volatile so that a thread reading a non-null value in the unlocked check sees a fully
     * constructed instance.
     */
    private static volatile PluginMigrationHelper sInstance;

    private PluginMigrationHelper() {

    }

    public static PluginMigrationHelper getInstance() {
        if (sInstance == null) {
            synchronized (PluginMigrationHelper.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring the lock.
                if (sInstance == null) {
                    sInstance = new PluginMigrationHelper();
                }
            }
        }
        return sInstance;
    }

    public void handlePluginCompatible(Context context, int lastVersionCode) {
        Log.i(TAG,"handlePluginCompatible oldVersion = "+lastVersionCode);
        // Flavors other than OPPO and Huawei fall through both branches and nothing is changed.
        if(FlavorUtils.isOPPO()) {
            /**
             * 低于30007300
             * 移除旧版电子书朗读插件和PDF插件
             */
            if(lastVersionCode < 30007300) {
                // Returning here skips the later thresholds. For example, lastVersionCode 30000000
                // removes both plugins but does not reset the font, and 30008000 only reaches the
                // PDF step.
                uninstallOldTTSAndPDF(context,lastVersionCode);
                return;
            }

            /**
             * 低于30009300
             * 移除旧版PDF插件
             */
            if(lastVersionCode < 30009300) {
                uninstallOldPDF(context);
                return;
            }

            /**
             * 低于30100303
             * 字体切换为系统默认字体
             */
            if(lastVersionCode < 30100303) {
                // Runs only for previous versions from 30009300 up to but not including 30100303,
                // because lower versions returned earlier.
                CommonConfig.setFontUsedId(CommonConfig.SystemFont);
                CommonConfig.setFontUsedStr(CommonConfig.SystemFontStr);
                return;
            }
        } else if(FlavorUtils.isHuaWei()) {
            /**
             * 移除电子书朗读插件和PDF插件，并标记显示插件下线提示
             */
            if(lastVersionCode < 80140200) {
                uninstallOldTTSAndPDF(context,lastVersionCode);
                // The same ids passed to uninstallTTS and uninstallPDF are used as keys for the
                // prompt flags.
                PluginConfig.setShowPluginUninstallPrompt("29",true);
                PluginConfig.setShowPluginUninstallPrompt("1",true);
                return;
            }
        }
    }


    private void uninstallOldTTSAndPDF(Context context,
        int lastVersionCode) {
        Log.i(TAG,"uninstallOldTTSAndPDF oldVersion = "+lastVersionCode);
        uninstallTTS(context);
        uninstallPDF(context);
    }

    private void uninstallTTS(Context context) {
        PluginData pluginDataById = new PluginData();
        pluginDataById.mPluginId = "29";
        pluginDataById.mTypeId = "7";
        // The handler is built from a bare PluginData with only the id and type set, without a
        // repository lookup or an isInstalled check.
        PluginHandlerManager.getInstance().getTempPluginHandler(context,pluginDataById).uninstall();
    }

    private void uninstallPDF(Context context) {
        PluginData pluginDataById = new PluginData();
        pluginDataById.mPluginId = "1";
        pluginDataById.mTypeId = "1";
        PluginHandlerManager.getInstance().getTempPluginHandler(context,pluginDataById).uninstall();
    }

    private boolean uninstallOldPDF(Context context) {
        Log.i(TAG,"uninstallOldPDF");
        // A plugin with no repository record is skipped and reported as false.
        PluginData pluginById = PluginRepository.getInstance().getPluginById("1");
        if(pluginById != null) {
            // The cast assumes the manager returns a PDFPluginHandler for this record; any other
            // handler type throws ClassCastException.
            PDFPluginHandler pluginHandler = (PDFPluginHandler) PluginHandlerManager.getInstance().getTempPluginHandler(context,
                pluginById);
            if(pluginHandler.isInstalled()) {
                pluginHandler.uninstall();
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    private boolean uninstallOldTTS(Context context) {
        Log.i(TAG,"uninstallOldTTS");
        // Mirrors uninstallOldPDF for id "29", returning true only when an installed plugin was
        // uninstalled.
        PluginData pluginById = PluginRepository.getInstance().getPluginById("29");
        if(pluginById != null) {
            TTSPluginHandler pluginHandler = (TTSPluginHandler) PluginHandlerManager.getInstance().getTempPluginHandler(context,
                pluginById);
            if(pluginHandler.isInstalled()) {
                pluginHandler.uninstall();
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
