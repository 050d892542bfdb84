/*
 * Shows the text carried by the chapter-download broadcast as a short toast, using the context the
 * broadcast delivers.
 */
package com.qq.reader.cservice.download.chapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.reader.core.view.ReaderToast;

/**
 * Receives "com.qq.reader.chapter.download" sent when a batch chapter download ends and shows its
 * "message" text to the user.
 */
public class ChapterDownloadReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.qq.reader.chapter.download";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a different action is ignored, so extra actions in a registration show
        // nothing.
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        // An absent or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ReaderToast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
