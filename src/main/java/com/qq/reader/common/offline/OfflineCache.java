/*
 * One process-wide instance works on a single folder under the app's files directory, with one
 * UTF-8 file per page name: put writes it, read loads it, and fetch reads it and posts the text to
 * a handler. put, read and prepare lock on the instance so their file work never interleaves;
 * fetch takes no lock itself but its read does.
 */
package com.qq.reader.common.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Content of web and list pages kept on the device (by page name) so they can show something
 * without network. Entries older than a week are dropped by {@link #prepare()}.
 */
public class OfflineCache {
    private static final String TAG = "OfflineCache";
    private static final String DIR = "offline";
    /**
     * Worked: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    private static final long MAX_AGE = 7L * 24 * 60 * 60 * 1000;
    /** Message what of {@link #fetch}: obj holds the cached text (null when none). */
    public static final int MSG_OFFLINE_DATA = 0x7f0ff001;

    private static OfflineCache sInstance;

    private final File dir;

    private OfflineCache(Context context) {
        // Only the path is kept, built from the application context; the folder is created later
        // by prepare or put.
        dir = new File(context.getApplicationContext().getFilesDir(), DIR);
    }

    /**
     * The first caller's context fixes the folder; contexts passed later are ignored.
     */
    public static synchronized OfflineCache getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OfflineCache(context);
        }
        return sInstance;
    }

    public static OfflineCache get(Context context) {
        return getInstance(context);
    }

    /**
     * Creates the cache folder and removes expired entries.
     */
    public synchronized void prepare() {
        if (!dir.exists()) {
            dir.mkdirs();
            // A folder made just now holds nothing to expire.
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File f : files) {
            // Age is taken from the file's last-modified time, which each put refreshes; a file
            // written 8 days ago gives 691,200,000 > 604,800,000 and is deleted.
            if (now - f.lastModified() > MAX_AGE) {
                f.delete();
            }
        }
    }

    public synchronized void put(String name, String content) {
        if (name == null || content == null) {
            return;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // Opening without append truncates, so a put replaces the whole earlier entry for that
            // name.
            out = new FileOutputStream(new File(dir, name));
            out.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public synchronized String read(String name) {
        File f = new File(dir, name);
        if (!f.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            // The buffer is sized from the length at this moment; the loop stops when it is full
            // or the stream ends, and only the offset bytes actually read become the string.
            byte[] data = new byte[(int) f.length()];
            int offset = 0;
            int n;
            while (offset < data.length && (n = in.read(data, offset, data.length - offset)) > 0) {
                offset += n;
            }
            return new String(data, 0, offset, "UTF-8");
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            // A missing file and a failed read both give null, so callers cannot tell them apart.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Sends the cached content of the page to the handler as {@link #MSG_OFFLINE_DATA}.
     */
    public void fetch(Handler handler, String name) {
        if (handler == null) {
            return;
        }
        // The disk read runs on the caller's thread before posting; obj is null when no entry
        // exists.
        Message msg = handler.obtainMessage(MSG_OFFLINE_DATA, read(name));
        handler.sendMessage(msg);
    }
}
