/*
 * Decides whether a local offline web resource may be used: the file under the local directory
 * must exist and its freshly computed SHA-256 must match the checksum stored for the same relative
 * path. Any missing piece or read failure gives false rather than an error.
 */
package reader.offline.validate;

import android.text.TextUtils;

import reader.offline.config.OfflinePathConfig;
import reader.offline.store.OfflineChecksumDb;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * A local offline resource may be served only when it exists and its sha256 equals the checksum
 * the server published for it.
 */
public class OfflineResourceValidator {
    public static boolean isValid(String relativePath) {
        if (TextUtils.isEmpty(relativePath)) {
            return false;
        }
        // The relative path is appended as is, so localDir must end with a separator.
        File file = new File(OfflinePathConfig.localDir + relativePath);
        if (!file.isFile()) {
            return false;
        }
        String expected = OfflineChecksumDb.getInstance().get(relativePath);
        // No stored checksum for the path means the file cannot be checked, so it is rejected.
        if (TextUtils.isEmpty(expected)) {
            return false;
        }
        String actual = sha256(file);
        // Case is ignored because sha256 writes lower-case hex whatever case the stored value
        // uses.
        return actual != null && actual.equalsIgnoreCase(expected);
    }

    public static String sha256(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lower-case hex digits, e.g. 0x0a gives "0a", so the result
                // has 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.printErrStackTrace("OfflineResourceValidator", e, null, null);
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
}
