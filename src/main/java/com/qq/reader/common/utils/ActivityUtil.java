/*
 * Reports whether a context is an Activity that has not been destroyed.
 */
package com.qq.reader.common.utils;

import android.app.Activity;
import android.content.Context;

public class ActivityUtil {
    public static boolean isValid(Context context) {
        if (context == null || !(context instanceof Activity)) {
            return false;
        }
        // XOR with true negates the flag, so a destroyed activity gives false.
        return true ^ ((Activity) context).isDestroyed();
    }
}
