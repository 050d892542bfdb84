/*
 * Persists one flag, whether a background service is running, under the PAY_HOT_START_CONFIG
 * setting through the boolean helpers inherited from BaseConfig; reads default to false.
 */
package com.qq.reader.pay.define;

import com.qq.reader.core.utils.BaseConfig;

public class PayHotStartConfig extends BaseConfig {
    public static void setIsRunningBgService(boolean b) {
        putBoolean(SETTING, IS_RUNNING_BG_SERVICE, b);
    }

    public static boolean isRunningBgService() {
        return getBoolean(SETTING, IS_RUNNING_BG_SERVICE, false);
    }

    public static final String SETTING = "PAY_HOT_START_CONFIG";

    public static final String IS_RUNNING_BG_SERVICE = "is_running_bg_service";
}
