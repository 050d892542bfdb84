package com.qq.reader.common.utils;

import android.os.Environment;

/**
 * The shared (external) storage of the device.
 */
public class StorageUtil {
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Root folder of the shared storage, ending in "/".
     */
    public static String getRootPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        return path.endsWith("/") ? path : path + "/";
    }
}
