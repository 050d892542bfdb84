/*
 * Hashes text or file contents with MessageDigest and formats the result through MD5Coding.toHex;
 * failures are logged and become "" for text or null for files instead of being thrown.
 */
package com.qq.reader.core.utils.crypto;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Digests of text and files as lower-case hex (cache keys, patch checks).
 */
public class MD5Utils {

    private static final String TAG = "MD5Utils";

    /** SHA-256 of the UTF-8 text; "" for null. */
    public static String getSHA256(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return MD5Coding.toHex(md.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return "";
        }
    }

    public static String getMD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            // UTF-8 bytes here, unlike MD5Coding.encode2HexStr(String), which uses the platform
            // default charset.
            return MD5Coding.encode2HexStr(text.getBytes("UTF-8"));
        } catch (Exception e) {
            return "";
        }
    }

    /** MD5 of the file's content; null when it cannot be read. */
    public static String getMd5ByFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // The file is read in 8 KB chunks fed to the digest, so memory use does not grow with
            // file size.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            // An empty file still yields the MD5 of zero bytes, not null.
            return MD5Coding.toHex(md.digest());
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        } finally {
            // Closing in finally releases the file even when reading or hashing throws; a close
            // failure is ignored since the result is already decided.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
