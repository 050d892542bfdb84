package com.qq.reader;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the book whose Mark is in the intent ("com.qq.reader.mark"); the entry names used by the
 * app-side callers of com.qq.reader.bookhandle.common.OpenBook.
 */
public class OpenBook extends com.qq.reader.bookhandle.common.OpenBook {

    public static void openFromIntent(Intent intent, Context context) {
        openBook(intent, context);
    }

    public static void openWithIntent(Intent intent, Context context) {
        openBook(intent, context);
    }
}
