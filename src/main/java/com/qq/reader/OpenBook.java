package com.qq.reader;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.qq.reader.common.mark.LocalBookHelper;
import com.qq.reader.core.config.AppConstant;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the book whose Mark is in the intent ("com.qq.reader.mark"); the entry names used by the
 * app-side callers of com.qq.reader.bookhandle.common.OpenBook.
 */
public class OpenBook extends com.qq.reader.bookhandle.common.OpenBook {

    /**
     * Also opens a book file another app sent (a VIEW intent whose data is a file or content URI and
     * no Mark): a content URI's file is copied into the app's import folder first.
     */
    public static void openFromIntent(Intent intent, Context context) {
        if (intent != null && context != null && !intent.hasExtra("com.qq.reader.mark") && intent.getData() != null) {
            File file = bookFile(intent.getData(), context);
            if (file != null) {
                intent = new Intent().putExtra("com.qq.reader.mark",
                        LocalBookHelper.buildLocalMark(file.getName(), file.getAbsolutePath()));
            }
        }
        openBook(intent, context);
    }

    public static void openWithIntent(Intent intent, Context context) {
        openBook(intent, context);
    }

    private static File bookFile(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        String name = uri.getLastPathSegment();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                name = c.getString(0);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("OpenBook", e, null, null);
        }
        File file = new File(AppConstant.ROOT_PATH + "import/", new File(String.valueOf(name)).getName());
        file.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[16384];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            Log.printErrStackTrace("OpenBook", e, null, null);
            return null;
        }
    }
}
