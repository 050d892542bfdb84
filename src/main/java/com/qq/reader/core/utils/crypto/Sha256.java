package com.qq.reader.core.utils.crypto;

import app.helper.PluginUtils;

/**
 * SHA-256 digests as lower-case hex text: a local book's hash (LocalBookStatisticsHelper), the digest of the file
 * its path names (PluginUtils.getFileSha256); "" when it cannot be read.
 */
public class Sha256 {

    public static String encode(String path) {
        String hash = PluginUtils.getFileSha256(path);
        return hash == null ? "" : hash;
    }
}
