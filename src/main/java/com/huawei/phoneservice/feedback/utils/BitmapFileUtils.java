/*
 * Copies image data into files. saveUriToFile streams the bytes behind a content URI into a named
 * file in a "picCache" folder under the app's cache. saveBitmapToFile compresses a bitmap to JPEG
 * in memory and writes those bytes to a given path. Both methods copy through a 100 KB buffer and
 * flush before closing. They log I/O failures instead of throwing and still return the File
 * afterwards, so callers must check its length or existence themselves.
 */
package com.huawei.phoneservice.feedback.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.huawei.phoneservice.faq.base.util.FaqLogger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapFileUtils {
    /**
     * saveUriToFile
     *
     * @param context     context
     * @param contentUri  contentUri
     * @param filename filename
     * @return save file
     */
    public static File saveUriToFile(Context context, Uri contentUri, String filename) {
        String directory;

        // Below Android N the folder sits in the external cache directory, and from N on in the
        // internal cache, so "picCache" lives in different places depending on the OS level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            directory = context.getExternalCacheDir() + File.separator + "picCache";
        } else {
            directory = context.getCacheDir() + File.separator + "picCache";
        }
        File dir = new File(directory);
        // Creates any missing parent folders; an existing folder is fine, since mkdirs then just
        // returns false and the copy goes on.
        dir.mkdirs();
        String filePath = directory + File.separator + filename;
        File file = new File(filePath);
        // Logs only whether the file is empty (length 0, which is also what a missing file
        // reports), tracing the copy at checkpoints 1 to 5.
        FaqLogger.e("BitmapUtils", "file size 1 is " + (file.length() == 0));
        ParcelFileDescriptor parcelFileDescriptor = null;
        InputStream in = null;
        BufferedOutputStream out = null;

        try {
            // Opened read-only; if the provider cannot open the URI this throws
            // FileNotFoundException, which is caught below, and the returned file may then be
            // absent or empty.
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(contentUri, "r");
            // createNewFile does nothing if the file exists, but the FileOutputStream below
            // truncates it, so an older file of the same name is overwritten.
            file.createNewFile();
            FaqLogger.e("BitmapUtils", "file size 2 is " + (file.length() == 0));
            out = new BufferedOutputStream(new FileOutputStream(file));
            FaqLogger.e("BitmapUtils", "file size 3 is " + (file.length() == 0));
            in = new FileInputStream(parcelFileDescriptor.getFileDescriptor());

            int len;
            // The buffer holds 102400 bytes; read returns -1 at end of stream, and only len bytes
            // of each read are written, so a final partial chunk is copied exactly.
            byte[] buffer = new byte[1024 * 100];
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            FaqLogger.e("BitmapUtils", "file size 4 is " + (file.length() == 0));
        } catch (FileNotFoundException e) {
            FaqLogger.e("BitmapUtils", e.getMessage());
        } catch (IOException e) {
            FaqLogger.e("BitmapUtils", e.getMessage());
        } finally {
            // The output stream closes in its own try, so a failure there does not stop the input
            // stream and descriptor from being closed.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                FaqLogger.e("BitmapUtils", e.getMessage());
            }
            try {
                if (in != null) {
                    in.close();
                }
                // The descriptor is closed after the stream built on its file descriptor.
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
            } catch (IOException e) {
                FaqLogger.e("BitmapUtils", e.getMessage());
            }

        }
        FaqLogger.e("BitmapUtils", "file size 5 is " + (file.length() == 0));
        return file;
    }

    /**
     * saveBitmapToFile
     *
     * @param bitmap   bitmap
     * @param filePath file path
     * @return file
     */
    public static File saveBitmapToFile(Bitmap bitmap, String filePath) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality is 50 on the 0–100 scale; the whole compressed image is held in memory
        // before anything is written.
        int quality = 50;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        File file = new File(filePath);
        BufferedOutputStream out = null;

        try {
            // Parent folders are not created here, so the directory in filePath must already
            // exist, otherwise FileOutputStream throws and the error is only logged.
            file.createNewFile();
            out = new BufferedOutputStream(new FileOutputStream(file));
            // Wraps the compressed bytes so the same buffered copy loop used in saveUriToFile can
            // write them.
            InputStream in = new ByteArrayInputStream(baos.toByteArray());
            int len;
            byte[] buffer = new byte[1024 * 100];

            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();

        } catch (IOException e) {
            FaqLogger.e("BitmapUtils", e.getMessage());
        } finally {
            try {
                if (out != null) {
                    out.close();
                }

            } catch (IOException e) {
                FaqLogger.e("BitmapUtils", e.getMessage());
            }

        }
        return file;
    }

}
