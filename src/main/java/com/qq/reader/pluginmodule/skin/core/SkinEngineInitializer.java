package com.qq.reader.pluginmodule.skin.core;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.pluginmodule.skin.config.SkinConfig;
import com.qq.reader.pluginmodule.skin.core.utils.SkinPathUtils;
import com.tencent.mars.xlog.Log;
import com.tencent.theme.SkinEngine;

/**
 * Starts the skin engine with the resources of the skin in use; the system skin ("2017") or a
 * skin whose files are missing starts it without a skin path.
 */
public class SkinEngineInitializer {
    private static final String TAG = "SkinEngine";

    public void initSkin(Context context) {
        String skinId = SkinConfig.getCurSkinId(context);
        String skinPath = null;
        if (!TextUtils.equals("2017", skinId)) {
            String path = SkinPathUtils.getTheSkinPath(skinId);
            if (SkinPathUtils.checkSkinPath(path)) {
                skinPath = path;
            } else {
                SkinConfig.setCurSkinId(context, "2017");
            }
        }
        Log.i(TAG, "initSkin skinId = " + skinId + " path = " + skinPath);
        try {
            SkinEngine.init(context.getApplicationContext(), skinPath);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }
}
