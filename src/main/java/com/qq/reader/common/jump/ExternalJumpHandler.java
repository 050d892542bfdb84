package com.qq.reader.common.jump;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.text.TextUtils;

import app.jump.JumpUtils;

import com.tencent.mars.xlog.Log;

/**
 * Opens what another app (a link, a shortcut, the global search) asked for through the main
 * screen's intent: the app's own page links are routed, anything else is ignored.
 */
public class ExternalJumpHandler {
    private static final String TAG = "ExternalJumpHandler";

    public static void handle(Activity activity, Intent intent) {
        if (activity == null || intent == null) {
            return;
        }
        String url = intent.getDataString();
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra(SearchManager.EXTRA_DATA_KEY);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (JumpUtils.isJumpUrl(url)) {
            JumpUtils.jump(activity, url);
        } else {
            Log.d(TAG, "not an app link: " + url);
        }
    }
}
