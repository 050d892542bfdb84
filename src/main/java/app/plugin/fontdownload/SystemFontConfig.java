/*
 * Describes the built-in system font as a PluginInfo entry, and offers two checks on plugin
 * entries. One check tells whether a package name equals CommonConfig.SystemFont. The other
 * rejects two fixed package names, compared regardless of case.
 */
package app.plugin.fontdownload;

import android.text.TextUtils;

import app.plugin.model.PluginInfo;
import app.helper.resource.ResourceUtils;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.pluginmodule.R;

public class SystemFontConfig {
    public static PluginInfo createSystemFontItem() {
        PluginInfo info = new PluginInfo(
                CommonConfig.SystemFont
                , "2"
                , CommonConfig.SystemFontStr
                , "android_system_font"
                , ""
                , ResourceUtils.getString2(R.string.plugin_default)
                , ""
                , CommonConfig.SystemFontImage
                , "0"
                , ""
                , "1"
                , "android_system_font"
                , "android_system_font"
                , 0
                , ""
                , 0
        );
        // Position 6 is the value that PluginListHandler.syncPluginsToLocal requires of a local
        // entry before it flags a newer server version.
        info.setPosition(6);
        return info;
    }

    public static boolean isAllowedFont(PluginInfo info) {
        return !info.getPackageName().equalsIgnoreCase("方正静蕾体") && !info.getPackageName().equalsIgnoreCase("方正喵呜体");
    }

    public static boolean isSystemFont(String packageName) {
        return TextUtils.equals(packageName, CommonConfig.SystemFont);
    }
}
