/*
 * Detects whether the device has a navigation bar or a screen cutout, and sets the reading
 * window's system UI flags to match. isBezelLessWithDeviceBrand picks a device code. On API 28 and
 * above it uses the static cutoutHeight/cutOutLeft values; below that it runs a per-brand probe
 * through system features, vendor classes, system properties or framework resources, mostly by
 * reflection. setStatusBar passes that code to isFillCutout, which reads vendor or user settings.
 * It combines the answer with the full-screen preference and the show flag to rewrite the decor
 * view's visibility bits and the window's FLAG_FULLSCREEN. Most probes catch failures, log them
 * and answer false.
 */
package com.qq.reader.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.mars.xlog.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LessDeviceUtils {

    /**
     * Settings.Secure key read by the Huawei branch of isFillCutout; a stored 0, or no value at
     * all, means the app should fill the cutout.
     */
    public static final String DISPLAY_NOTCH_STATUS = "display_notch_status";

    /**
     * Codes returned by isBezelLessWithDeviceBrand and passed to isFillCutout; 0 means no cutout
     * was detected, and setStatusBar treats it separately.
     */
    public static final int DEVICE_BRAND_OPPO_BEZEL_LESS = 1;
    public static final int DEVICE_BRAND_VIVO_BEZEL_LESS = 2;
    public static final int DEVICE_BRAND_HUAWEI_BEZEL_LESS = 3;
    public static final int DEVICE_BRAND_XIAOMI_BEZEL_LESS = 4;
    public static final int DEVICE_BRAND_LENOVO_BEZEL_LESS = 5;

    /**
     * android P 通用适配刘海屏
     */
    public static final int DEVICE_BRAND_ANDROID_P_BEZEL_LESS = 6;

    /**
     * 三星部分手机的兼容适配
     */
    public static final int DEVICE_BRAND_SAMSUNG_BEZEL_LESS = 7;

    /**
     * Bits OR-ed into or masked out of the decor view's visibility in setStatusBar; the FULLSCREEN
     * bit also decides whether the window gets FLAG_FULLSCREEN.
     */
    public final static int SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = 0x00000400;
    public final static int SYSTEM_UI_FLAG_FULLSCREEN = 4;
    public static final int SYSTEM_UI_FLAG_IMMERSIVE_STICKY = 4096;
    /**
     * Cutout extents read by isAndroidPBezelLessDevice; this class never assigns them, so while
     * both stay 0 every API 28+ device gets code 0.
     */
    public static int cutoutHeight, cutOutLeft;

    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Below API 19, on models containing "M460A", or with a null context, the device is
        // reported as having no navigation bar.
        if (Build.VERSION.SDK_INT < 19 || Build.MODEL.contains("M460A") || context == null) {
            return false;
        }
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the framework lacks the resource, so the fallback below is
        // used instead.
        if (id != 0) {
            boolean hasNav = resources.getBoolean(id);
            // check the qemu.hw.mainkeys override
            String sNavBarOverride = getNavBarOverride();
            // The system property overrides the resource: "1" forces no bar, "0" forces a bar, and
            // null or any other value keeps the resource answer.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // With no resource to read, a device without a hardware menu key is assumed to show an
            // on-screen bar.
            return !ViewConfiguration.get(context.getApplicationContext()).hasPermanentMenuKey();
        }
    }


    public static String getNavBarOverride() {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // SystemProperties is hidden from the SDK, so it is reached by reflection; get is
                // static, which is why invoke receives a null target.
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                return (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        // Reached below API 19 or after any failure, because the Throwable is swallowed; callers
        // then keep the resource value.
        return null;
    }

    public static boolean isAndroidPBezelLessDevice() {
        // Either extent being positive is enough to count the screen as cut out.
        return cutoutHeight > 0 || cutOutLeft > 0;
    }

    public static int isBezelLessWithDeviceBrand(Context context) {
        // The brand is lowercased so the substring checks below match "HONOR" or "Xiaomi" alike;
        // for example, brand "HONOR" goes to the Huawei probe and returns 3 if it reports a notch.
        String brand = Build.BRAND.toLowerCase();
        // On API 28 and above the brand probes are skipped entirely, so the result is only 6 or 0.
        if(Build.VERSION.SDK_INT >= 28) {
            if (isAndroidPBezelLessDevice()) {
                return DEVICE_BRAND_ANDROID_P_BEZEL_LESS;
            } else {
                return 0;
            }
        }
        if (brand.contains("oppo")) {
            boolean bezelLess = isOppoBezelLessDevice(context);
            return bezelLess ? DEVICE_BRAND_OPPO_BEZEL_LESS : 0;
        } else if (brand.contains("vivo")) {
            boolean bezelLess = isVivoBezelLessDevice();
            return bezelLess ? DEVICE_BRAND_VIVO_BEZEL_LESS : 0;
        } else if (brand.contains("huawei") || brand.contains("honor")) {
            boolean bezelLess = isHuaweiBezelLessDevice(context);
            return bezelLess ? DEVICE_BRAND_HUAWEI_BEZEL_LESS : 0;
        } else if (brand.contains("xiaomi")) {
            boolean bezelLess = isXiaomiBezelLessDevice(context);
            return bezelLess ? DEVICE_BRAND_XIAOMI_BEZEL_LESS : 0;
        } else if (brand.contains("lenovo") || brand.contains("motorola")) {
            boolean bezelLess = isLenovoBezelLessDevice(context);
            return bezelLess ? DEVICE_BRAND_LENOVO_BEZEL_LESS : 0;
        } else if (brand.contains("samsung")) {
            boolean bezelLess = isSamsungBezelLessDevice(context);
            return bezelLess ? DEVICE_BRAND_SAMSUNG_BEZEL_LESS : 0;
        } else {
            return 0;
        }
    }

    /**
     * 是否撑满刘海屏范围
     */
    public static boolean isFillCutout(Context context, int brand) {
        // Code 0 never fills. OPPO, Huawei and Xiaomi consult their own settings. Every other
        // code, and any OPPO or Xiaomi case that cannot be read, falls through to true.
        if (brand == 0) {
            return false;
        } else if (brand == DEVICE_BRAND_OPPO_BEZEL_LESS) {
            //获取OPPO整个应用的开关状态
            String pkgName = context.getPackageName();
            Object state = null;
            try {
                Class c = Class.forName("com.color.util.ColorDisplayCompatUtils");
                Object displayCompat = c.getMethod("getInstance").invoke(null);
                // The package name is passed because the vendor setting is looked up per app.
                Method isNotch = c.getMethod("shouldNonImmersiveAdjustForPkg", pkgName.getClass());
                state = isNotch.invoke(displayCompat, pkgName);
            } catch (Exception e) {
                Log.printErrStackTrace(e,null,null);
            }
            if (state != null) {
                String stateText = state.toString();
                // The vendor answers whether non-immersive adjustment is applied, so "true" (any
                // case) means do not fill, and any other text means fill.
                return !String.valueOf(true).equalsIgnoreCase(stateText);
            }
        } else if (brand == DEVICE_BRAND_HUAWEI_BEZEL_LESS) {
            //获取用户是否选择刘海屏填充
            int displayNotchStatus = Settings.Secure.getInt(context.getContentResolver(), DISPLAY_NOTCH_STATUS, 0);
            return displayNotchStatus == 0;
        } else if (brand == DEVICE_BRAND_XIAOMI_BEZEL_LESS) {
            //获取用户是否选择刘海屏填充
            if (Build.VERSION.SDK_INT >= 17) {
                // A force_black value of 0 (also the default when unset) means the user lets apps
                // draw into the cutout, so it returns true.
                int displayNotchStatus = Settings.Global.getInt(context.getContentResolver(), "force_black", 0);
                return displayNotchStatus == 0;
            }
        }
        return true;
    }

    /**
     * Huawei
     */
    public static boolean isHuaweiBezelLessDevice(Context context) {
        boolean ret = false;
        try {
            Class cls = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            Method get = cls.getMethod("hasNotchInScreen");
            if (get != null) {
                // hasNotchInScreen is invoked on a fresh instance; if the class or method is
                // absent, the catches leave ret false.
                ret = (Boolean) get.invoke(cls.newInstance());
            }
        } catch (ClassNotFoundException e) {
            Log.printErrStackTrace(e,null,null);
        } catch (NoSuchMethodException e) {
            Log.printErrStackTrace(e,null,null);
        } catch (IllegalAccessException e) {
            Log.printErrStackTrace(e,null,null);
        } catch (InstantiationException e) {
            Log.printErrStackTrace(e,null,null);
        } catch (InvocationTargetException e) {
            Log.printErrStackTrace(e,null,null);
        }

        return ret;
    }

    public static boolean isVivoBezelLessDevice() {
        boolean ret = false;
        try {
            Class cls = Class.forName("android.util.FtFeature");
            Method get = cls.getMethod("isFeatureSupport", int.class);
            if (get != null) {
                // The feature id is passed as the single int argument; a true answer means a
                // cutout.
                ret = (Boolean) get.invoke(cls.newInstance(), 0x20);
            }
        } catch (ClassNotFoundException e) {
            Log.printErrStackTrace(e,null,null);
        } catch (NoSuchMethodException e) {
            Log.printErrStackTrace(e,null,null);
        } catch (IllegalAccessException e) {
            Log.printErrStackTrace(e,null,null);
        } catch (InstantiationException e) {
            Log.printErrStackTrace(e,null,null);
        } catch (InvocationTargetException e) {
            Log.printErrStackTrace(e,null,null);
        }
        return ret;
    }

    public static boolean isOppoBezelLessDevice(Context context) {
        // OPPO advertises a cutout as a package-manager system feature, so no reflection is
        // needed.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean isXiaomiBezelLessDevice(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //参数类型
            Class[] typeArgs = new Class[2];
            typeArgs[0] = String.class;
            typeArgs[1] = int.class;
            Method getInt = SystemProperties.getMethod("getInt", typeArgs);
            //参数
            Object[] valueArgs = new Object[2];
            valueArgs[0] = "ro.miui.notch";
            valueArgs[1] = 0;
            // Here getInt is loaded through the context's class loader and invoked statically with
            // default 0; only the value 1 counts as a notch.
            ret = (Integer) (getInt.invoke(SystemProperties, valueArgs)) == 1;
        } catch (Exception e) {
            Log.printErrStackTrace(e,null,null);
        }
        return ret;
    }

    public static boolean isLenovoBezelLessDevice(Context context) {
        try {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("config_screen_has_notch", "bool", "android");
            // If the resource is missing, resourceId is 0 and getBoolean throws, which the catch
            // turns into false.
            return resources.getBoolean(resourceId);
        } catch (Exception e) {
            Log.printErrStackTrace(e,null,null);
        }
        return false;
    }

    public static boolean isSamsungBezelLessDevice(Context context) {
        try {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String cutoutSpec = null;
            if (resourceId > 0) {
                cutoutSpec = resources.getString(resourceId);
            }
            // Any non-empty cutout spec string counts as a cutout; a missing resource leaves
            // cutoutSpec null and gives false.
            return !TextUtils.isEmpty(cutoutSpec);
        } catch (Exception e) {
            Log.printErrStackTrace(e,null,null);
        }
        return false;
    }

    public static void setStatusBar(Context context, Window window, boolean show) {
        if (window == null || context == null) {
            return;
        }
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        int newSystemUiVisibility = systemUiVisibility;
        int deviceBrand = LessDeviceUtils.isBezelLessWithDeviceBrand(context);
        // The immersive-sticky bit is always added, whatever the branch below.
        newSystemUiVisibility = newSystemUiVisibility | SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // The user's full-screen reading preference sets or clears layout-fullscreen first; the
        // cutout branches below may override it.
        if (CommonConfig.getReadFullScreen()) {
            newSystemUiVisibility = newSystemUiVisibility | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            newSystemUiVisibility = newSystemUiVisibility & ~SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // With no cutout, only show decides the FULLSCREEN bit. For example, with show false and
        // the preference on, visibility v becomes v|4096|0x400|4, and FLAG_FULLSCREEN is then
        // added.
        if (deviceBrand == 0) {
            if (show) {
                newSystemUiVisibility = newSystemUiVisibility & ~SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                newSystemUiVisibility = newSystemUiVisibility | SYSTEM_UI_FLAG_FULLSCREEN;
            }
        } else if (isFillCutout(context, deviceBrand)) {
            //撑满屏幕，使用LAYOUT_FULLSCREEN;
            newSystemUiVisibility = newSystemUiVisibility | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // The cutout is filled, so the status bar visibility follows show just as on a plain
            // screen.
            if (!show) {
                newSystemUiVisibility = newSystemUiVisibility | SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                newSystemUiVisibility = newSystemUiVisibility & ~SYSTEM_UI_FLAG_FULLSCREEN;
            }
        } else {
            // The cutout is not filled, so both bits are cleared: content stays below the status
            // bar, which remains visible even when show is false.
            newSystemUiVisibility = newSystemUiVisibility & ~SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            newSystemUiVisibility = newSystemUiVisibility & ~SYSTEM_UI_FLAG_FULLSCREEN;
        }
        // The window flag mirrors the FULLSCREEN bit, so the two fullscreen mechanisms never
        // disagree after this call.
        if ((newSystemUiVisibility & SYSTEM_UI_FLAG_FULLSCREEN) == SYSTEM_UI_FLAG_FULLSCREEN) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.getDecorView().setSystemUiVisibility(newSystemUiVisibility);
    }

}
