/*
 * Thin static wrappers over inherited AppUtils helpers: one checks whether a package is installed,
 * one starts an APK install from a file path, and one starts an uninstall by package name, each
 * passing its arguments straight through.
 */
package app.helper.resource;

import android.content.Context;

import com.qq.reader.pluginmodule.utils.common.AppUtils;

/**
 * 外部APK插件的安装、卸载与检查，通过系统安装器完成
 */
public class PluginInstaller extends AppUtils {

    public static boolean isPackageInstalled(Context context, String packageName) {
        return isInstallApp(context, packageName);
    }

    public static void installApk(Context context, String filePath) {
        doAPKInstall(context, filePath);
    }

    public static void uninstallApk(Context context, String packageName) {
        doAPKUninstall(context, packageName);
    }
}
