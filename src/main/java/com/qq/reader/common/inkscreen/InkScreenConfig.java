package com.qq.reader.common.inkscreen;

import com.qq.reader.core.utils.BaseConfig;

/**
 * Ink screen settings: whether the user wants reading on the ink screen, whether it is closed
 * for now (for example while a system dialog shows), and whether the prompt was shown.
 */
public class InkScreenConfig extends BaseConfig {
    private static final String SETTING = "SETTING";

    public static boolean isInkScreenEnabled() {
        return getBoolean(SETTING, "INK_SCREEN_ENABLED", false);
    }

    public static void setInkScreenEnabled(boolean enabled) {
        putBoolean(SETTING, "INK_SCREEN_ENABLED", enabled);
    }

    public static boolean isTemporaryCloseInkScreen() {
        return getBoolean(SETTING, "INK_SCREEN_TEMPORARY_CLOSE", false);
    }

    public static void setTemporaryCloseInkScreen(boolean closed) {
        putBoolean(SETTING, "INK_SCREEN_TEMPORARY_CLOSE", closed);
    }

    public static boolean isPromptShown() {
        return getBoolean(SETTING, "INK_SCREEN_PROMPT_SHOWN", false);
    }

    public static void setPromptShown(boolean shown) {
        putBoolean(SETTING, "INK_SCREEN_PROMPT_SHOWN", shown);
    }
}
