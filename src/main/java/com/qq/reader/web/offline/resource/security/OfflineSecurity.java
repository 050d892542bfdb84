package com.qq.reader.web.offline.resource.security;

import android.text.TextUtils;

import com.qq.reader.web.offline.resource.config.OfflineResourceConstant;
import com.qq.reader.web.offline.resource.db.OfflineDBHelper;

import java.io.File;

import reader.offline.validate.OfflineResourceValidator;

/**
 * A local offline web file may be used only when it exists and its sha256 equals the checksum saved
 * from the server's offline info for that relative path.
 */
public class OfflineSecurity {

    public static boolean verifySingleFile(String relativePath) {
        if (TextUtils.isEmpty(relativePath)) {
            return false;
        }
        File file = new File(OfflineResourceConstant.OFFLINE_LOCAL_WEB_PATH + relativePath);
        if (!file.isFile()) {
            return false;
        }
        String expected = OfflineDBHelper.getInstance().selectKV(relativePath);
        if (TextUtils.isEmpty(expected)) {
            return false;
        }
        String actual = OfflineResourceValidator.sha256(file);
        return actual != null && actual.equalsIgnoreCase(expected);
    }
}
