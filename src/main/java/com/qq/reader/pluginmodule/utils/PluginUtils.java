/*
 * Matches plugin ids against two fixed values and computes a file's SHA-256 checksum as a hex
 * string.
 */
package com.qq.reader.pluginmodule.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class PluginUtils {

    public static final String TAG = "PluginUtils";

    public static boolean isOffice(String id) {
        // True only for that exact string; null or empty gives false.
        return !TextUtils.isEmpty(id) && TextUtils.equals(id, "25");
    }

    public static boolean isTTS(String id) {
        return !TextUtils.isEmpty(id) && TextUtils.equals(id, "29");
    }
    //文件的校验码
    public static String getFileChecksum(String path) {
        // Returns null for an empty path, a missing file or any read error, so callers must treat
        // null as no checksum.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            // The whole stream is hashed and encoded as 64 lowercase hex characters;
            // try-with-resources closes the stream on every path.
            String modeString =  new String(Hex.encodeHex(DigestUtils.sha256(fileInputStream)));
            Log.d(TAG, "encryption = "+ modeString);
            return modeString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
