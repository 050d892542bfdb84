/*
 * Default system UI helpers: the settings jump does nothing and the SDK query returns -1.
 */
package com.qq.reader.common.utils;

import android.content.Context;

public class AbsSystemUIUtils {

    public static void gotoNetSetting(Context context) {
    }

    public static int getEmuiSdkInt() {
        return -1;
    }
}
