/*
 * Removes or adjusts plugins left by earlier app versions after an upgrade. handlePluginCompatible
 * takes the previous version code and returns at once for one package name. Otherwise it picks by
 * build flavor and version range: uninstall both old plugins by fixed ids, uninstall only the
 * stored PDF plugin, or reset the chosen font to the system font. Access goes through a lazily
 * created singleton that holds no other state.
 */
package app.plugin;

import android.content.Context;
import android.util.Log;

import plugin.config.PluginConfig;
import plugin.repository.PluginRepository;
import app.plugin.manager.PluginHandlerManager;
import app.plugin.handler2.PdfPluginHandler;
import app.plugin.model.PluginInfo;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;

/**
 * 插件兼容性
 */
public class PluginMigrationHelper {
    
    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile PluginMigrationHelper instance;
    
    public static PluginMigrationHelper getInstance() {
        if (instance == null) {
            synchronized (PluginMigrationHelper.class) {
                if (instance == null) {
                    instance = new PluginMigrationHelper();
                }
            }
        }
        return instance;
    }
    
    /**
     * 删除老的TTS插件和PDF插件
     */
    public final void uninstallOldPlugins(Context context, int oldVC) {
        Log.i("PluginMigrationHelper", "uninstallOldTTSAndPDF oldVersion = " + oldVC);
        
        uninstallOldTtsPlugin(context);
        uninstallOldPdfPlugin(context);
    }
    
    /**
     * The handler is fetched or created from a bare PluginInfo that carries only fixed ids, not
     * from a stored record. Uninstall is then called without checking whether anything is
     * installed.
     */
    public final void uninstallOldTtsPlugin(Context context) {
        PluginInfo oldTTsPlugin = new PluginInfo();
        oldTTsPlugin.userId = "29";
        oldTTsPlugin.targetID = "7";
        PluginHandlerManager.getInstance().getOrCreateHandler(oldTTsPlugin).uninstall();
    }
    
    public final void uninstallOldPdfPlugin(Context context) {
        PluginInfo oldPdfPlugin = new PluginInfo();
        oldPdfPlugin.userId = "1";
        oldPdfPlugin.targetID = "1";
        PluginHandlerManager.getInstance().getOrCreateHandler(oldPdfPlugin).uninstall();
    }
    
    public void handlePluginCompatible(Context context, int oldVersionCode) {
        Log.i("PluginMigrationHelper", "handlePluginCompatible oldVersion = " + oldVersionCode);
        
        if (isHeytapApp()) {
            return;
        }
        
        // Ranges are tested from low to high, so only one branch runs. For example, 30008000 is
        // not below 30007300 but is below 30009300, so only the PDF plugin is removed. 30100000
        // only resets the font, and 30100303 or above changes nothing.
        if (FlavorUtils.isOPPO()) {
            if (oldVersionCode < 30007300) {
                uninstallOldPlugins(context, oldVersionCode);
            } else {
                if (oldVersionCode < 30009300) {
                    uninstallOldPdf(context);
                } else {
                    if  (oldVersionCode < 30100303) {
                        CommonConfig.setFontUsedId(CommonConfig.SystemFont);
                        CommonConfig.setFontUsedStr(CommonConfig.SystemFontStr);
                    }
                }
            }
        } else if (FlavorUtils.isHuaWei()) {
            if (oldVersionCode < 80140200) {
                uninstallOldPlugins(context, oldVersionCode);
                // The ids passed here match the userId values that uninstallOldTtsPlugin and
                // uninstallOldPdfPlugin set.
                PluginConfig.setUninstallPrompt( "29", true);
                PluginConfig.setUninstallPrompt( "1", true);
            }
        }
    }

    /**
     * 是否为欢太包 com.heytap.book
     */
    public static boolean isHeytapApp() {
        // The result is true only when the running application's package name equals the literal
        // exactly.
        String packageName = BaseApplication.Companion.getINSTANCE().getApplicationInfo().packageName;
        if ("com.heytap.book".equals(packageName)) {
            return true;
        }
        return false;
    }

    /**
     * Unlike uninstallOldPdfPlugin, this uses the repository record for id "1". It uninstalls only
     * if that record exists and its handler reports installed, and returns true only when
     * uninstall was called.
     */
    public final boolean uninstallOldPdf(Context context) {
        Log.i("PluginMigrationHelper", "uninstallOldPDF");
        
        PluginInfo pdfInfo = PluginRepository.getInstance().getPlugin("1");
        if (pdfInfo != null) {
            PdfPluginHandler pdfPluginHandler = (PdfPluginHandler) PluginHandlerManager.getInstance()
                    .getOrCreateHandler(pdfInfo);
            
            if (pdfPluginHandler.isInstalled()) {
                pdfPluginHandler.uninstall();
                return true;
            }
        }
        
        return false;
    }
}
