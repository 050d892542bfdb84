/*
 * Points the caller's intent at the reading page activity, keeping its extras, and starts it from
 * the given context.
 */
package app.reader.base.book.util;

import android.content.Context;
import android.content.Intent;

import com.qq.reader.activity.ReaderPageActivity;

/**
 * Opens the reading page with intent's extras (mark etc.).
 */
public final class ReaderLauncher {
    private ReaderLauncher() {
    }

    public static void launch(Intent intent, Context context) {
        intent.setClass(context, ReaderPageActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context,
        // such as the application.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
