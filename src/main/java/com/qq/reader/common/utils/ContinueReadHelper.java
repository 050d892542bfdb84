package com.qq.reader.common.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qq.reader.core.utils.BaseConfig;
import com.tencent.mars.xlog.Log;

/**
 * Rebuilds the intent of the book read last (saved by {@link IntentUtil#saveReadHistory}); its
 * "read_type" extra tells the player (1) from the reader (above 1).
 */
public class ContinueReadHelper extends BaseConfig {
    public static Intent getContinueReadIntent(Context context) {
        String uri = getString(IntentUtil.SETTING, IntentUtil.KEY_READ_HISTORY, null);
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        try {
            return Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        } catch (Exception e) {
            Log.printErrStackTrace("ContinueReadHelper", e, null, null);
            return null;
        }
    }
}
