/*
 * Decides whether a feed card may be shown, either from its module/type pair or from its card
 * style. Each method keeps one whitelist for the Huawei flavor and another for all other flavors,
 * and checks FlavorUtils.isHuaWei() on every call. Both read the static enable switch first. A
 * rejected input is logged as an error before false is returned.
 */
package com.qq.reader.module.feed.data.impl;

import com.qq.reader.common.utils.FlavorUtils;
import com.tencent.mars.xlog.Log;

public class FeedCardFilter {
    private static String TAG = "FeedCardFilter";

    /**
     * Global switch read on every call; when false, both methods return true at once, so the
     * whitelists below apply only while it stays true.
     */
    public static boolean enable = true;

    /**
     * With the filter on, only the listed module/type pairs pass. Each module accepts only its own
     * types, so module 0 with type 14 and module 1003 with type 10 both return false. Modules not
     * listed always fail.
     */
    public static boolean isFeedCardSupport(int module, int type) {
        if (!enable) {
            return true;
        }
        // The flavors differ only in module 1003: type 13 passes here but fails in the other
        // branch, while 14 and 16 pass in both.
        if (FlavorUtils.isHuaWei()) {
            switch (module) {
                case 0: {
                    switch (type) {
                        case 10:
                            return true;
                    }
                    break;
                }
                case 1: {
                    switch (type) {
                        case 2:
                        case 6:
                            return true;
                    }
                    break;
                }
                // Last case, so with no break an unmatched type simply leaves the switch and
                // reaches the log and false.
                case 1003: {
                    switch (type) {
                        case 13:
                        case 14:
                        case 16:
                            return true;
                    }
                }
            }
        } else {
            switch (module) {
                case 0: {
                    switch (type) {
                        case 10:
                            return true;
                    }
                    break;
                }
                case 1: {
                    switch (type) {
                        case 2:
                        case 6:
                            return true;
                    }
                    break;
                }
                case 1003: {
                    switch (type) {
                        case 14:
                        case 16:
                            return true;
                    }
                }
            }
        }
        Log.e(TAG, "card not support - module " + module + " type " + type);
        return false;
    }

    /**
     * Checks one style number against the flavor's list: 49, 51, 53 and 54 pass in both flavors,
     * 31 passes only on Huawei and 4 only elsewhere; any other value, negatives included, hits
     * default.
     */
    public static boolean isCardSupport(int cardStyle) {
        if (!enable) {
            return true;
        }
        boolean isSupport;
        if (FlavorUtils.isHuaWei()) {
            switch (cardStyle) {
                case 31:
                case 32:
                case 33:
                case 34:
                case 37:
                case 38:
                case 39:
                case 43:
                case 46:
                case 47:
                case 49:
                case 51:
                case 53:
                case 54:
                    isSupport = true;
                    break;
                default:
                    isSupport = false;
            }
        } else {
            switch (cardStyle) {
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 13:
                case 16:
                case 17:
                case 49:
                case 51:
                case 53:
                case 54:
                    isSupport = true;
                    break;
                default:
                    isSupport = false;
            }
        }

        // Only rejected styles are logged; the result is returned unchanged either way.
        if (!isSupport) {
            Log.e(TAG, "card not support - style " + cardStyle);
        }
        return isSupport;
    }
}
