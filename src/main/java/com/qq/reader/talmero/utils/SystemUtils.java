/*
 * Static helpers for device checks, system screen settings and reading-window brightness.
 * Brightness state is shared through CommonConfig: brightnessOfDay, brightnessOfNight and
 * isNightMode. The minimum brightness is kept in ReadConfig. initBrightness fills the day and
 * night values from system settings and saved values, and changeLight or turnLight then apply the
 * active mode's value to one activity's window. setSysBrightnessMode is the only call that writes
 * a system setting.
 */
package com.qq.reader.talmero.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Field;

public class SystemUtils
{
    /**
     * Codes returned by getScreenOrientation; they are this class's own values, not the
     * Configuration constants.
     */
    public static final int ORIENTATION_PORTRAIT = 0;
    public static final int ORIENTATION_LANDSCAPE = 1;

    public static boolean isHardWardAccelerated() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isS3S4Device(){
        // Matches the model by prefix after upper-casing, so the match is case-insensitive.
        return Build.DEVICE!=null && (Build.MODEL.toUpperCase().startsWith("GT-I950") || Build.MODEL.toUpperCase().startsWith("GT-I930"));
    }

    public static boolean overAndroid4(){
        // Parses the string SDK field as an integer; true for API level 14 (ICE_CREAM_SANDWICH)
        // and above.
        return Build.VERSION.SDK!=null && Integer.valueOf(Build.VERSION.SDK)>= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean isSonyDevice(){
        return Build.DEVICE!=null && Build.DEVICE.toUpperCase().startsWith("LT");
    }

    public static boolean isMx2Device(){
        // Joins manufacturer and model with an underscore and compares case-sensitively.
        return ("Meizu_M040".equals(Build.MANUFACTURER+"_"+Build.MODEL));
    }

    //时间以毫秒为单位
    public static int getScreenOffTime(Context contxt) {
        int screenOffTime = 0;
        try {
            // Any failure, including a missing setting, is logged and replaced by a 30000 ms
            // default, so callers always get a positive duration.
            screenOffTime = Settings.System.getInt(contxt.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception localException) {
            Log.printErrStackTrace("Config", localException, null, null);
            Log.e("initScreenOffTime", localException.toString());
            screenOffTime = 30000;
        }
        return screenOffTime;
    }

    public static int getScreenOrientation() {
    	// Reads the application context's configuration rather than an activity's, and every value
    	// other than portrait, including undefined, is reported as ORIENTATION_LANDSCAPE.
    	Context context = BaseApplication.Companion.getINSTANCE().getApplicationContext();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return ORIENTATION_PORTRAIT;
        } else {
            return ORIENTATION_LANDSCAPE;
        }
    }

    public static boolean isSysAutoBrightness(Context context) {
        // Starts at 0, so a failed read counts as not automatic; only a read of
        // SCREEN_BRIGHTNESS_MODE_AUTOMATIC returns true.
        int mode = 0;
        try {
            mode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception localException) {
            Log.printErrStackTrace("Utility", localException, null, null);
        }

        return (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void changeLight(Activity activity, int brightnessIncrement) {
        int brightnessOfNow;
        if (CommonConfig.isNightMode) {
            // Adds the increment to the active mode's stored value and clamps it between
            // ReadConfig's minimum and 255, writing it back so later calls start from it; e.g. day
            // 100, increment 20, minimum 25 gives 120, while increment -200 gives 25.
            CommonConfig.brightnessOfNight = Math.max(CommonConfig.brightnessOfNight + brightnessIncrement, ReadConfig.getMinBrightness(activity));
            CommonConfig.brightnessOfNight = Math.min(CommonConfig.brightnessOfNight, 255);
            brightnessOfNow = CommonConfig.brightnessOfNight;
        } else {
            CommonConfig.brightnessOfDay = Math.max(CommonConfig.brightnessOfDay + brightnessIncrement, ReadConfig.getMinBrightness(activity));
            CommonConfig.brightnessOfDay = Math.min(CommonConfig.brightnessOfDay, 255);
            brightnessOfNow = CommonConfig.brightnessOfDay;
        }
        // A non-positive result, possible when the stored minimum is 0 or below, falls back to 25
        // before conversion.
        if(brightnessOfNow<=0) brightnessOfNow=25;
        LayoutParams attrib = activity.getWindow().getAttributes();
        // Window brightness is a 0..1 fraction, so 120 becomes 120/255 ≈ 0.47.
        attrib.screenBrightness = brightnessOfNow/255f;

        // For models whose name contains LT29i, while the system is in automatic mode, records
        // that auto mode was on and switches the system to manual before the window value is
        // applied.
        if (isSysAutoBrightness(activity)&&Build.MODEL.contains("LT29i")) {
            ReadConfig.setIsSysAutoBrightness(activity, true);
            setSysBrightnessMode(activity, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
        activity.getWindow().setAttributes(attrib);
    }

    public static void turnLight(Activity activity) {
        // Either hands brightness back to the system or reapplies the stored value; an increment
        // of 0 only re-clamps it.
        if (CommonConfig.iSFollowSysBrightness()) {
            followSysLight(activity);
        } else {
            changeLight(activity, 0);
        }
    }

    public static void followSysLight(Activity activity) {
        LayoutParams attrib = activity.getWindow().getAttributes();
        // -1 is BRIGHTNESS_OVERRIDE_NONE, which makes the window use the system's preferred
        // brightness.
        attrib.screenBrightness = -1;
        activity.getWindow().setAttributes(attrib);
    }

    public static void setSysBrightnessMode(Context context, int mode) {
        try {
            // Writing a system setting can throw, for example without permission to write
            // settings; failures are logged and the mode stays as it was.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
        } catch (Exception e) {
            Log.printErrStackTrace("Utility", e, null, null);
        }
    }

    // 设置键盘灯
    public static void setButtonLight(Activity activity, boolean isLighted) {
        try {
            LayoutParams attrib = activity.getWindow().getAttributes();
            Class<LayoutParams> layoutParamsClass = (Class<LayoutParams>) attrib
                    .getClass();
            // Looks up the public buttonBrightness field by reflection and writes it only when it
            // is a float, with -1 for default and 0 for off; a missing field or denied access is
            // logged and nothing changes.
            Field field = layoutParamsClass.getField("buttonBrightness");
            if (field != null) {
                String typeString = field.getType().toString();
                if ("float".equals(typeString)) {
                    field.setFloat(attrib, isLighted ? -1F : 0F);
                    activity.getWindow().setAttributes(attrib);
                }
            }
        } catch (NoSuchFieldException e) {
            Log.printErrStackTrace("Utility", e, null, null);
        } catch (IllegalAccessException e) {
            Log.printErrStackTrace("Utility", e, null, null);
        }

    }

    /**
     * @return 单位毫秒
     */
    public static int getScreenLockTime(Context context, boolean isMax) {
        // isMax always yields 3,600,000 ms, whatever the saved setting is.
        if (isMax) {
            // 屏幕最长保持1小时不灭屏
            return 60 * 60 * 1000;
        } else {
            int scretllock = CommonConfig.getScreenProtectTime();// 获取屏幕锁定的分钟
            // Saved minutes above 30 yield -1 instead of a duration; otherwise minutes are
            // converted, e.g. 5 becomes 300,000 ms and 0 becomes 0.
            if (scretllock > 30) // 返回一个负数
            {
                return -1;
            } else {
                return scretllock * 60 * 1000;
            }
        }
    }

    /**
     * 初始化屏幕亮度
     */

    public static void initBrightness(Activity activity) {
        try {
            // This read and the later mode read can throw SettingNotFoundException, which skips
            // all remaining steps.
            int currentBrightness = Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS);
            // Holds the minimum as it was before any lowering below, so the day and night values
            // can be shifted by the same amount.
            int minBrightness = ReadConfig.getMinBrightness(activity);
            // 取得原始最低亮度值
            if (minBrightness <= 0) {
                minBrightness = 25;
                ReadConfig.setMinBrightness(activity, minBrightness);
            }
            // 如果当前亮度比最低亮度还低，则修改最低亮度
            if (currentBrightness < minBrightness && currentBrightness > 0) {
                // A positive system brightness below the minimum becomes the new stored minimum,
                // e.g. minimum 25 with system 10 stores 10.
                ReadConfig.setMinBrightness(activity, currentBrightness);
            }

            int currentMinBrightness = ReadConfig.getMinBrightness(activity);
            if (CommonConfig.iSFollowSysBrightness()) {
                int mode = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
                // In manual mode both day and night take the system's current value; in automatic
                // mode the saved per-mode values are used as they are.
                if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                    CommonConfig.brightnessOfDay = currentBrightness;
                    CommonConfig.brightnessOfNight = currentBrightness;
                } else {
                    CommonConfig.brightnessOfDay = CommonConfig.getDayModeBrightness();
                    CommonConfig.brightnessOfNight = CommonConfig.getNightModeBrightness();
                }
            } else {
                // 要检查下次读的时候是不是有更改了最低值
                int tempDayBrightness = CommonConfig.getDayModeBrightness();
                // If the minimum was just lowered, shifts the saved day value down by the same
                // amount and saves it, e.g. saved 100 with minimum 25→10 becomes 85. -1 marks an
                // unsaved day value, which is replaced by the system brightness below.
                if (minBrightness > currentMinBrightness && tempDayBrightness != -1) {
                    tempDayBrightness -= minBrightness - currentMinBrightness;
                    CommonConfig.setDayModeBrightness(tempDayBrightness);
                }
                CommonConfig.brightnessOfDay = tempDayBrightness;
                if (CommonConfig.brightnessOfDay == -1) {
                    CommonConfig.brightnessOfDay = Settings.System.getInt(
                            activity.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS);
                }
                int tempNightBrightness = CommonConfig.getNightModeBrightness();
                // The night value is shifted the same way, but without the -1 check.
                if (minBrightness > currentMinBrightness) {
                    tempNightBrightness -= minBrightness - currentMinBrightness;
                    CommonConfig.setNightModeBrightness(tempNightBrightness);
                }
                CommonConfig.brightnessOfNight = tempNightBrightness;
                // Both values are finally raised to at least the current minimum, so changeLight
                // starts inside its clamp range.
                if (CommonConfig.brightnessOfDay < currentMinBrightness)
                    CommonConfig.brightnessOfDay = currentMinBrightness;
                if (CommonConfig.brightnessOfNight < currentMinBrightness)
                    CommonConfig.brightnessOfNight = currentMinBrightness;
            }
        } catch (SettingNotFoundException e) {
            Log.printErrStackTrace("Utility", e, null, null);
            Log.e("YT", "SettingNotFoundException " + e.toString());
            // The minimum falls back to 25, and the CommonConfig values keep whatever they held
            // before.
            ReadConfig.setMinBrightness(activity, 25);
        }
    }

    public static void keepScreenOn(Window window, boolean isRealNight) {
        // True sets the window flag that stops the screen timing out; false clears it, so the
        // system timeout applies again.
        if (isRealNight) {
            window.addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
