// Stand-in for the Tencent Cloud COS (v4) Android SDK: local file helpers.
package com.tencent.cos.utils;

import java.io.File;

public class FileUtils {

    /** Last path segment of the file path. */
    public static String getFileName(String filePath) {
        if (filePath == null) {
            return null;
        }
        return new File(filePath).getName();
    }

    /** Length in bytes; 0 for a missing file. */
    public static long getFileLength(String filePath) {
        if (filePath == null) {
            return 0L;
        }
        return new File(filePath).length();
    }
}
