/*
 * Static helpers that read system display settings and apply the reader's own brightness to an
 * activity window. Brightness uses the 0–255 scale. CommonConfig holds day and night values plus
 * saved copies. A floor value stored through AdSwitches is lowered by syncBrightnessSettings to
 * follow the system and is used by adjustBrightness2Last as its lower bound. applySavedBrightness
 * either hands brightness back to the system or reapplies the stored value for the current mode.
 * Other helpers read the screen-off timeout, brightness mode and orientation, and set the
 * keep-screen-on flag and button brightness.
 */
package app.reader.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import app.readtask.AdSwitches;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Field;

/**
 * 屏幕亮度与息屏时间相关的工具方法：亮度调节与同步、自动亮度模式读写、
 * 屏幕方向判断、息屏时长读取、屏幕常亮开关，以及按钮亮度设置。
 */
public class ScreenBrightnessUtil {

    /**
     * 读取系统的息屏超时时长（毫秒）。
     *
     * @param context 任一上下文，实际通过 {@code context.getContentResolver()}
     *                读取系统设置
     * @return 当前系统息屏时长（毫秒）；读取失败返回默认的 30000。
     */
    public static int getScreenOffTime(Context context) {
        // 30000 is kept when reading fails, because the assignment inside try never completes.
        int time = 30000;
        try {
            time = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception e) {
            Log.printErrStackTrace("Config", e, null, null);
            Log.e("initScreenOffTime", e.toString());
        }
        return time;
    }

    /**
     * @return 当前设备是否运行 Android 4.4（KitKat，API 19）或更高版本。
     */
    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * @return 当前设备是否为 Meizu M040。
     */
    public static boolean isMeizuM040() {
        String device = Build.MANUFACTURER + "_" + Build.MODEL;
        return "Meizu_M040".equals(device);
    }

    /**
     * @return 当前设备型号是否以 GT-I950 或 GT-I930 开头。
     */
    public static boolean isGtI950OrI930() {
        // MODEL is upper-cased before matching, so lower-case model strings also match, for
        // example "gt-i9300".
        return Build.DEVICE != null
                && (Build.MODEL.toUpperCase().startsWith("GT-I950")
                || Build.MODEL.toUpperCase().startsWith("GT-I930"));
    }

    /**
     * @return 当前系统是否开启了自动亮度调节（{@code Settings.System.SCREEN_BRIGHTNESS_MODE}
     *         等于 {@link Settings.System#SCREEN_BRIGHTNESS_MODE_AUTOMATIC}）。
     */
    public static boolean isAutoBrightness(Context mContext) {
        boolean automicBrightness = false;
        // Defaulting to manual means a failed read reports automatic brightness as off.
        int status = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
        ContentResolver mResolver = mContext.getContentResolver();

        try {
            status = Settings.System.getInt(mResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {
            Log.printErrStackTrace("Utility", e, null, null);
        }

        if (status == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            automicBrightness = true;
        }
        return automicBrightness;
    }

    /**
     * 按"是否跟随系统亮度"的设置，应用最近一次保存的亮度值到指定 Activity 的窗口。
     *
     * @param act 目标 Activity（用于读取/写回窗口的屏幕亮度参数）
     */
    public static void applySavedBrightness(Activity act) {
        if (CommonConfig.iSFollowSysBrightness()) {
            useSystemBrightness(act);
        } else {
            // A zero step reapplies the stored value for the current mode, still clamped between
            // the floor and 255.
            adjustBrightness2Last(act, 0);
        }
    }

    /**
     * @return 当前屏幕方向对应的配置索引：竖屏（Portrait）返回 0，横屏（Landscape）或其它方向返回 1。
     */
    public static int getOrientationIndex() {
        Configuration cfg = BaseApplication.Companion.getINSTANCE()
                .getApplicationContext().getResources().getConfiguration();
        // Every orientation other than portrait, including undefined, maps to 1.
        return cfg.orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
    }

    /**
     * 同步"跟随系统亮度"的设置与应用侧亮度记录。该方法会：
     * <ol>
     *   <li>从系统读取当前亮度，若低于应用记录的最小亮度则据此修正最小亮度；</li>
     *   <li>若"跟随系统亮度"开启：系统为手动亮度时日/夜间都使用系统亮度，否则使用保存的日/夜间亮度；</li>
     *   <li>若"跟随系统亮度"关闭：按最小亮度的变化修正保存的日/夜间亮度，并保证不低于最小亮度。</li>
     * </ol>
     * 读取系统设置失败时把最小亮度重置为 25。
     */
    public static void syncBrightnessSettings(Activity activity) {
        try {
            int systemBrightness = Settings.System.getInt(
                    activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
            // A floor of 0 or below counts as unset and is saved as 25 first.
            int brightness = AdSwitches.getScreenBrightness(activity);
            if (brightness <= 0) {
                brightness = 25;
                AdSwitches.setScreenBrightness(activity, brightness);
            }
            // A positive system brightness below the floor lowers the floor; for example, floor 25
            // and system 10 give a floor of 10, while brightness keeps 25.
            if (systemBrightness < brightness && systemBrightness > 0) {
                AdSwitches.setScreenBrightness(activity, systemBrightness);
            }

            // Read again so that minBrightness holds the possibly lowered floor while brightness
            // keeps the old one; their difference is how far the floor dropped.
            int minBrightness = AdSwitches.getScreenBrightness(activity);

            if (CommonConfig.iSFollowSysBrightness()) {
                int curmode = Settings.System.getInt(
                        activity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE);
                // In manual system mode, day and night both take the system brightness; in
                // automatic mode the saved values are used.
                if (curmode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                    CommonConfig.brightnessOfDay = systemBrightness;
                    CommonConfig.brightnessOfNight = systemBrightness;
                } else {
                    CommonConfig.brightnessOfDay = CommonConfig.getDayModeBrightness();
                    CommonConfig.brightnessOfNight = CommonConfig.getNightModeBrightness();
                }
            } else {
                int day = CommonConfig.getDayModeBrightness();
                // The day value moves down by as much as the floor dropped and is saved; for
                // example, a floor drop from 25 to 10 turns a saved 100 into 85. A value of -1 is
                // left alone, and the system brightness is used for it below.
                if (brightness > minBrightness && day != -1) {
                    int delta = brightness - minBrightness;
                    day -= delta;
                    CommonConfig.setDayModeBrightness(day);
                }
                CommonConfig.brightnessOfDay = day;
                if (CommonConfig.brightnessOfDay == -1) {
                    CommonConfig.brightnessOfDay = Settings.System.getInt(
                            activity.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS);
                }
                int night = CommonConfig.getNightModeBrightness();
                // The night value gets the same shift, without the -1 check.
                if (brightness > minBrightness) {
                    night -= brightness - minBrightness;
                    CommonConfig.setNightModeBrightness(night);
                }
                CommonConfig.brightnessOfNight = night;

                // Final clamp so neither effective value ends below the new floor.
                if (CommonConfig.brightnessOfDay < minBrightness) {
                    CommonConfig.brightnessOfDay = minBrightness;
                }
                if (CommonConfig.brightnessOfNight < minBrightness) {
                    CommonConfig.brightnessOfNight = minBrightness;
                }
            }

        } catch (Settings.SettingNotFoundException e) {
            Log.printErrStackTrace("Utility", e, null, null);
            // Any missing setting, whether brightness or mode, lands here; this branch resets only
            // the floor to 25.
            int defaultBrightness = 25;
            Log.e("YT", "SettingNotFoundException " + e.toString());
            AdSwitches.setScreenBrightness(activity, defaultBrightness);
        }
    }

    /**
     * 根据步长 {@code step} 对当前生效（白天/夜间）亮度做增减，限定在最小亮度与最大亮度（255）之间，
     * 并应用到窗口。
     *
     * @param step 增减步长，正数为调亮，负数为调暗
     */
    public static void adjustBrightness2Last(Activity activity, int step) {

        int brightnessRaw;
        if (CommonConfig.isNightMode) {
            // Adds step and then clamps into [floor, 255]; for example, night 250, step 10 and
            // floor 25 give 255.
            CommonConfig.brightnessOfNight += step;
            CommonConfig.brightnessOfNight = Math.max(
                    CommonConfig.brightnessOfNight,
                    AdSwitches.getScreenBrightness(activity));
            CommonConfig.brightnessOfNight = Math.min(
                    CommonConfig.brightnessOfNight, 255);
            brightnessRaw = CommonConfig.brightnessOfNight;
        } else {
            CommonConfig.brightnessOfDay = Math.max(
                    CommonConfig.brightnessOfDay + step,
                    AdSwitches.getScreenBrightness(activity));
            CommonConfig.brightnessOfDay = Math.min(
                    CommonConfig.brightnessOfDay, 255);
            brightnessRaw = CommonConfig.brightnessOfDay;
        }
        int brightness = brightnessRaw;
        // Zero or below falls back to 25 before dividing by 255; for example, 128 gives about
        // 0.502.
        if (brightness <= 0) {
            brightness = 25;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = (float) brightness / 255.0f;
        // On models whose name contains "LT29i" with automatic brightness on,
        // AdSwitches.resetBrightnessFlag is called with true and the system mode is set to manual
        // before the window value is applied.
        if (isAutoBrightness(activity) && Build.MODEL.contains("LT29i")) {
            AdSwitches.resetBrightnessFlag(activity, true);
            setAutoBrightnessMode(activity, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
        // Changes to lp take effect only when written back with setAttributes.
        activity.getWindow().setAttributes(lp);

    }

    /**
     * 让窗口亮度跟随系统亮度（screenBrightness 设为 -1）。
     */
    public static void useSystemBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // A negative screenBrightness means the window sets no override, so the system brightness
        // applies.
        lp.screenBrightness = -1;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 写入系统的自动亮度模式设置。
     *
     * @param mode {@link Settings.System#SCREEN_BRIGHTNESS_MODE_MANUAL} 或
     *             {@link Settings.System#SCREEN_BRIGHTNESS_MODE_AUTOMATIC}
     */
    public static void setAutoBrightnessMode(Context mContext, int mode) {
        try {
            ContentResolver mResolver = mContext.getContentResolver();
            // Writing system settings can throw, for example without write-settings permission;
            // any exception is logged and the mode stays unchanged.
            Settings.System.putInt(mResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    mode);
        } catch (Exception e) {
            Log.printErrStackTrace("Utility", e, null, null);
        }
    }

    /**
     * 通过反射设置窗口的按钮亮度（{@link WindowManager.LayoutParams#buttonBrightness}），
     * 需要 window.setAttributes(lp) 才生效。
     *
     * @param hidden {@code true} 时设为 -1.0（使用系统默认），{@code false} 时设为 0.0
     */
    public static void setButtonBrightness(Activity act, boolean hidden) {
        try {
            WindowManager.LayoutParams lp = act.getWindow().getAttributes();
            Class<?> rfield_class = lp.getClass();
            // getField throws NoSuchFieldException when the public field is absent; it is caught
            // below, and then the call does nothing.
            Field rfield = rfield_class.getField("buttonBrightness");

            // setFloat is used only when the field's type prints as "float".
            if (rfield != null && "float".equals(rfield.getType()
                    .toString())) {
                rfield
                        .setFloat(lp,
                                hidden ? -1.0f
                                        : 0.0f);
                act.getWindow().setAttributes(lp);
            }

        } catch (NoSuchFieldException e) {
            Log.printErrStackTrace("Utility", e, null, null);
        } catch (IllegalAccessException e) {
            Log.printErrStackTrace("Utility", e, null, null);
        }
    }

    /**
     * 计算屏幕保护（自动息屏）时长。
     *
     * @param is_loop_time 为 {@code true} 时固定返回 1 小时
     * @return 时长（毫秒）；设置的分钟数超过 30 时返回 -1。
     */
    public static int getScreenProtectTimeout(Context act, boolean is_loop_time) {
        if (is_loop_time) {
            // 60 * 60 * 1000 = 3,600,000 ms.
            return 60 * 60 *1000;
        }

        int times = CommonConfig.getScreenProtectTime();

        // Minutes up to 30 become milliseconds, for example 5 gives 300000; zero or negative
        // minutes also take this branch, giving 0 or a negative value. 0xffffffff is the int -1.
        if (times <= 30) {
            return times * 1000 * 60;
        } else {
            return 0xffffffff;
        }
    }



    public static void setKeepScreenOn(Window window, boolean isKeep) {
        // FLAG_KEEP_SCREEN_ON keeps the screen on only while this window is visible.
        if (isKeep) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

}
