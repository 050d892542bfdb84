package com.huawei.openalliance.ad;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

// Stand-in for the Huawei PPS ads SDK file cache of one storage type ("normal", "ar", ...):
// files live in <cache dir>/hiad/<type>, named by the SHA-256 of their URL.
public class FileStorage {
    private final File dir;
    private long cacheSize;
    private int cacheNum;

    public FileStorage(Context context, String type) {
        this.dir = getDir(context, type);
    }

    public static File getDir(Context context, String type) {
        File dir = new File(new File(context.getCacheDir(), "hiad"), type == null ? "normal" : type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getCacheFileName(String url) {
        if (url == null) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }

    public File getDir() {
        return dir;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public int getCacheNum() {
        return cacheNum;
    }

    public void setCacheNum(int cacheNum) {
        this.cacheNum = cacheNum;
    }
}
