package com.qq.reader.plugin.skin.utils;

import android.content.Context;

import com.qq.reader.pluginmodule.skin.config.SkinConfig;

/**
 * Skin queries for screens: the id of the skin in use ("2017" is the system skin).
 */
public class SkinUtils {

    public static String getSkinId(Context context) {
        return SkinConfig.getCurSkinId(context);
    }

    public static String getCurrentSkinId(Context context) {
        return SkinConfig.getCurSkinId(context);
    }

}
