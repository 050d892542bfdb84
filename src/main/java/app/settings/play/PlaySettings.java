/*
 * Stores listening settings in the SETTING section: whether the play float window is being shown
 * for the first time, defaulting to true, and the play speed, defaulting to 1. The IsFirst-style
 * methods read and write the same key.
 */
package app.settings.play;

import com.qq.reader.core.utils.BaseConfig;

/**
 * 听书的配置项
 */
public class PlaySettings extends BaseConfig {


    public static void setFirstShowFloatWindow(boolean value) {
        putBoolean("SETTING", "is_first_show_play_float_window", value);
    }

    public static boolean isFirstShowFloatWindow() {
        return getBoolean("SETTING", "is_first_show_play_float_window", true);
    }

    public static void setIsFirstShowFloatWindow(boolean value) {
        setFirstShowFloatWindow(value);
    }

    public static boolean isIsFirstShowFloatWindow() {
        return isFirstShowFloatWindow();
    }

    public static void setPlaySpeed(float value) {
        putFloat("SETTING", "play_speed", value);
    }

    public static float getPlaySpeed() {
        return getFloat("SETTING", "play_speed", 1f);
    }
}
