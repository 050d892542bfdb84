package com.huawei.openalliance.ad.utils;

// Stand-in for the Huawei PPS ads SDK config value helper.
public final class ConfigValueUtils {
    private ConfigValueUtils() {
    }

    /**
     * The digit at the 1-based position of the global switch string ("1021" gives 0 at position
     * 2); null when the string is too short or the character is not a digit.
     */
    public static Integer getSwitchValue(String globalSwitch, int position) {
        if (globalSwitch == null || position < 1 || position > globalSwitch.length()) {
            return null;
        }
        char c = globalSwitch.charAt(position - 1);
        return Character.isDigit(c) ? Integer.valueOf(c - '0') : null;
    }
}
