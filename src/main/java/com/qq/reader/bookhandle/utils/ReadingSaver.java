/*
 * Saves an Intent's extras Bundle to one file by marshalling it through a Parcel, and rebuilds it
 * later as the extras of a fresh Intent. saveIntent writes the file, readSavedIntent reads it
 * back, and removeSavedIntent deletes it. All three use the fixed path from getBundleSaveFile.
 * readSavedIntent returns null when the file is absent, when reading fails, or when the restored
 * extras lack a parcelable under "com.qq.reader.mark". Errors are logged and never rethrown.
 */
package com.qq.reader.bookhandle.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.mark.Mark;
import com.tencent.mars.xlog.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ReadingSaver {
    public static final String SAVE_READING_NAME = "SAVE_READING";

    public static void saveIntent(Intent intent, Context context) {
        Parcel parcel = Parcel.obtain();
        Bundle extras = intent.getExtras();
        // With no extras nothing is written, so a previously saved file stays in place.
        if (extras == null) {
            parcel.recycle();
            return;
        }
        extras.writeToParcel(parcel, 0);
        // The bytes are taken before recycle, because the parcel goes back to the pool on the next
        // line.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        File saveFile = getBundleSaveFile(context);
        BufferedOutputStream outputStream = null;
        try {
            // Any old file is removed first, and mkdirs creates the parent directory on the first
            // save, so the write starts from an empty file.
            if (saveFile.exists()) {
                saveFile.delete();
            }
            saveFile.getParentFile().mkdirs();
            saveFile.createNewFile();
            outputStream = new BufferedOutputStream(new FileOutputStream(saveFile));
            outputStream.write(bytes);

        } catch (Exception e) {
            // Failures are only logged, so the caller cannot tell whether the save succeeded.
            Log.printErrStackTrace("ReadingSaver", e, null, null);
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("ReadingSaver", e, null, null);
                    e.printStackTrace();
                }
            }
        }
    }

    public static Intent readSavedIntent(Context context) {
        BufferedInputStream inputStream = null;
        Intent intent = null;
        Parcel parcel = null;
        try {
            File saveFile = getBundleSaveFile(context);
            if (!saveFile.exists()) {
                return null;
            }
            inputStream = new BufferedInputStream(new FileInputStream(saveFile));

            // The buffer is sized from available() and filled by a single read call.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it is rewound here;
            // without this, readFromParcel would find nothing to read.
            parcel.setDataPosition(0);
            intent = new Intent();
            Bundle bundle = new Bundle();
            // Mark's class loader is set so that the Mark parcelable stored in the extras can be
            // rebuilt when the bundle is unpacked.
            bundle.setClassLoader(Mark.class.getClassLoader());
            bundle.readFromParcel(parcel);
            intent.putExtras(bundle);
            // A file without the mark entry counts as no saved reading.
            if (intent.getParcelableExtra("com.qq.reader.mark") == null) {
                return null;
            }
            return intent;
        } catch (Exception e) {
            Log.printErrStackTrace("ReadingSaver", e, null, null);
            Log.e("readSavedIntent", "error", e);
        } finally {
            // This cleanup runs on every exit path, including both early returns inside the try.
            if (parcel != null) {
                parcel.recycle();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("ReadingSaver", e, null, null);
                    e.printStackTrace();
                }
            }

        }

        return null;
    }

    public static void removeSavedIntent(Context context) {
        File saveFile = getBundleSaveFile(context);
        if (saveFile.exists()) {
            saveFile.delete();
        }
    }

    /**
     * The context is not used, so every caller shares the same file.
     */
    private static File getBundleSaveFile(Context context) {
        String path = AccountConstant.LAST_READ;
        return new File(path);
    }
}
