/*
 * Stores whether push activity messages are allowed, using BaseConfig's boolean store.
 */
package com.qq.reader.push;

import com.qq.reader.core.utils.BaseConfig;

public class PushSwitchConfig extends BaseConfig {
    public static final String ALLOW_PUSH_ACTIVITY_MESSAGE = "allw_push_activity_msg";
    public static final String SETTING = "LOGIN";

    public static void setAllowPushActivityMessage(boolean isAllow) {
        putBoolean(SETTING, ALLOW_PUSH_ACTIVITY_MESSAGE, isAllow);
    }

    public static boolean getAllowPushActivityMessage() {
        // Returns true when the flag has never been written.
        return getBoolean(SETTING,ALLOW_PUSH_ACTIVITY_MESSAGE,true);
    }
}
