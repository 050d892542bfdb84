package com.qq.reader.common.suggest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.jump.JumpUtils;

import com.tencent.mars.xlog.Log;

import java.io.File;

/**
 * Opens a suggestion picked in the system search: a local book file (mode 0) in the app's
 * reader, or an online book link (mode 1) through the app's link router.
 */
public class SuggestRouter {
    private static final String TAG = "SuggestRouter";
    public static final String EXTRA_DATA = "suggest_intent_extra_data";

    /**
     * Local suggestions carry a file path (or file:// address).
     */
    public static boolean isLocalSuggest(String data) {
        return !TextUtils.isEmpty(data) && (data.startsWith("/") || data.startsWith("file://"));
    }

    public static void openSuggestion(Activity activity, Intent suggestIntent, int mode) {
        if (activity == null || suggestIntent == null) {
            return;
        }
        String data = suggestIntent.getStringExtra(EXTRA_DATA);
        if (TextUtils.isEmpty(data)) {
            data = suggestIntent.getDataString();
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            if (mode == 0) {
                Uri uri = data.startsWith("file://") ? Uri.parse(data) : Uri.fromFile(new File(data));
                Intent view = new Intent(Intent.ACTION_VIEW, uri);
                view.setPackage(activity.getPackageName());
                activity.startActivity(view);
            } else if (JumpUtils.isJumpUrl(data)) {
                JumpUtils.jump(activity, data);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }
}
