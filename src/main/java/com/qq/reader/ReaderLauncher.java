package com.qq.reader;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the reading page for a book intent (delegates to
 * app.reader.base.book.util.ReaderLauncher).
 */
public class ReaderLauncher {

    public static void openBook(Intent intent, Context context) {
        app.reader.base.book.util.ReaderLauncher.launch(intent, context);
    }

    public static void launch(Intent intent, Context context) {
        app.reader.base.book.util.ReaderLauncher.launch(intent, context);
    }
}
