/*
 * Getters and setters for UI flags kept in the BaseConfig store under the SETTING group, each
 * pairing a key constant with a default that is returned when nothing has been saved.
 */
package com.qq.reader.common.utils;

import com.qq.reader.core.utils.BaseConfig;

public class BaseUIConfig extends BaseConfig {
    /**
     * These strings are what gets persisted, so changing one leaves values saved under the old
     * string unread.
     */
    public static final String ALLOW_PUSH_ACTIVITY_MESSAGE = "allw_push_activity_msg";
    public static final String CUTOUTHEIGHT = "cutout_height";
    public static final String DISCOVERY_CLICKED = "discovery_clicked";
    public static final String IS_READING = "is_reading";
    public static final String OOBE_PUSH = "oobe_push";
    public static final String OOBE_SIGN = "oobe_sign";
    public static final String SETTING = "BASEUI_SETTING";
    public static final String TODAY_ENDTIME = "today_endtime";

    /**
     * Defaults to true, so push activity messages count as allowed until set otherwise.
     */
    public static boolean getAllowPushActivityMessage() {
        return getBoolean(SETTING, ALLOW_PUSH_ACTIVITY_MESSAGE, true);
    }

    /**
     * Returns -1 when nothing has been stored.
     */
    public static int getOobePush() {
        return getInt(SETTING, OOBE_PUSH, -1);
    }

    public static boolean getOobeSign() {
        return getBoolean(SETTING, OOBE_SIGN, false);
    }

    public static boolean getIsReading() {
        return getBoolean(SETTING, IS_READING, false);
    }

    public static boolean getDiscoveryClicked() {
        return getBoolean(SETTING, DISCOVERY_CLICKED, false);
    }

    /**
     * Returns 0 until a height is saved with setCutoutHeight.
     */
    public static int getCutoutHeight() {
        return getInt(SETTING, CUTOUTHEIGHT, 0);
    }

    /**
     * Each setter writes to the same SETTING group and key that its getter reads.
     */
    public static void setAllowPushActivityMessage(boolean allow) {
        putBoolean(SETTING, ALLOW_PUSH_ACTIVITY_MESSAGE, allow);
    }

    public static void setOobePush(int value) {
        putInt(SETTING, OOBE_PUSH, value);
    }

    public static void setOobeSign(boolean value) {
        putBoolean(SETTING, OOBE_SIGN, value);
    }

    public static void setIsReading(boolean reading) {
        putBoolean(SETTING, IS_READING, reading);
    }

    public static void setDiscoveryClicked(boolean clicked) {
        putBoolean(SETTING, DISCOVERY_CLICKED, clicked);
    }

    public static void setCutoutHeight(int height) {
        putInt(SETTING, CUTOUTHEIGHT, height);
    }

    /**
     * Stored as a long; 0 is returned when nothing has been saved.
     */
    public static long getTodayEndtime() {
        return getLong(SETTING, TODAY_ENDTIME, 0);
    }

    public static void setTodayEndtime(long endTime) {
        putLong(SETTING, TODAY_ENDTIME, endTime);
    }
}
