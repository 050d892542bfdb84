package com.huawei.phoneservice.faq.base.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Device facts the FAQ/feedback SDK sends with its requests.
 */
public final class FaqDeviceUtils {

    private static final String EMUI_PREFIX = "EmotionUI_";

    private FaqDeviceUtils() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /** The EMUI version as the system reports it, e.g. "EmotionUI_10.0.0"; empty on other systems. */
    public static String getEmui() {
        return getSystemProperty("ro.build.version.emui");
    }

    /** The EMUI version number alone, e.g. "10.0.0". */
    public static String getSpecialEmuiVersion() {
        String emui = getEmui();
        if (emui.startsWith(EMUI_PREFIX)) {
            return emui.substring(EMUI_PREFIX.length());
        }
        return emui;
    }

    /** "tablet" on tablets, "phone" otherwise (from the build characteristics). */
    public static String getMachineType() {
        String characteristics = getSystemProperty("ro.build.characteristics");
        return characteristics.contains("tablet") ? "tablet" : "phone";
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, "");
            return TextUtils.isEmpty(value) ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
