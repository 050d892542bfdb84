package com.qq.reader.huawei.common.config;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Facts about the Huawei device and its EMUI version. The version comes from the system property
 * "ro.build.version.emui" (e.g. "EmotionUI_5.0"); it is empty on other ROMs.
 */
public class HuaweiConfig {

    public static int emuiMajor = -1;
    public static int emuiMinor = -1;

    public static synchronized void loadEmuiVersion() {
        if (emuiMajor != -1) {
            return;
        }
        emuiMajor = 0;
        emuiMinor = 0;
        String version = getSystemProperty("ro.build.version.emui");
        if (TextUtils.isEmpty(version)) {
            return;
        }
        int underscore = version.indexOf('_');
        String number = underscore >= 0 ? version.substring(underscore + 1) : version;
        String[] parts = number.split("\\.");
        try {
            emuiMajor = Integer.parseInt(parts[0]);
            if (parts.length > 1) {
                emuiMinor = Integer.parseInt(parts[1]);
            }
        } catch (NumberFormatException e) {
            emuiMajor = 0;
            emuiMinor = 0;
        }
    }

    public static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Throwable e) {
            return "";
        }
    }

    public static int getEmuiMajor() {
        loadEmuiVersion();
        return emuiMajor;
    }

    public static int getEmuiMinor() {
        loadEmuiVersion();
        return emuiMinor;
    }

    public static boolean isEmui3() {
        return getEmuiMajor() == 3;
    }

    public static boolean isEmui30() {
        return getEmuiMajor() == 3 && getEmuiMinor() == 0;
    }

    public static boolean isEmui31() {
        return getEmuiMajor() == 3 && getEmuiMinor() == 1;
    }

    public static boolean isEmui4() {
        return getEmuiMajor() == 4;
    }

    public static boolean isEmui40() {
        return getEmuiMajor() == 4 && getEmuiMinor() == 0;
    }

    public static boolean isEmui41() {
        return getEmuiMajor() == 4 && getEmuiMinor() == 1;
    }

    /**
     * EMUI 5 or later.
     */
    public static boolean isEmui5() {
        return getEmuiMajor() >= 5;
    }

    public static boolean isEmui50() {
        return getEmuiMajor() == 5 && getEmuiMinor() == 0;
    }

    public static boolean isHuaweiModel() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHuaweiPad() {
        return isHuaweiModel() && Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * True when the system carries the EMUI theme (androidhwext), which the main screen's column
     * navigator is styled for.
     */
    public static boolean isHuaweiTheme() {
        return Resources.getSystem().getIdentifier("androidhwext:style/Theme.Emui", null, null) != 0;
    }

    public static boolean isThemeSupported() {
        return isHuaweiTheme() && isEmui5();
    }

    public static boolean isLegacyThemeSupported() {
        return isHuaweiTheme() && (isEmui3() || isEmui4());
    }

    /**
     * Pages draw under the translucent status bar of the Huawei theme and need a top padding.
     */
    public static boolean needPaddingTop() {
        return isHuaweiTheme() && Build.VERSION.SDK_INT >= 21;
    }

    /**
     * EMUI 3 and 4 open the search drop-down over the search box; it is moved down there.
     */
    public static boolean shouldOffsetDropDown() {
        return isEmui3() || isEmui4();
    }

    /**
     * Before EMUI 5 the status bar does not follow the action bar and its colour is set.
     */
    public static boolean forceStatusBarColor() {
        return !isEmui5();
    }
}
