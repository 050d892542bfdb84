/*
 * Adds two static helpers to AbsSystemUIUtils, each forwarding to a Utils method: one returns an
 * SDK level, the other opens network settings.
 */
package com.qq.reader.core.utils;

import android.content.Context;

import com.qq.reader.common.utils.AbsSystemUIUtils;

public class SystemUIUtils extends AbsSystemUIUtils {

    public static int getEmuiSdkInt() {
        return Utils.getEMUISDKINT();
    }

    /**
     * 打开网络设置
     */
    public static void gotoNetSetting(Context context) {
        Utils.openWifiOrDataStrings(context);
    }
}
