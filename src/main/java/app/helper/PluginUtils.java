/*
 * File helpers for plugin handling: SHA-256 digests of files, exact version-string checks, and
 * copying an asset or stream to a file. copyAssetToFile opens the asset and hands it to
 * copyStreamToFile. copyStreamToFile prepares the destination through ensureDirectory and streams
 * the bytes in 50 KB chunks. Copy failures are logged and reported as null or false, but a missing
 * asset makes copyAssetToFile throw IOException.
 */
package app.helper;

import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class PluginUtils {
    private static final String TAG = "PluginUtils";
    /**
     * 获得文件的sha256
     *
     * @param absoluteFile 文件的绝对路径
     */
    public static String getFileSha256(String absoluteFile) {
        // Returns null for an empty path, a missing file or a read error, so callers must check
        // for null before comparing digests.
        if (TextUtils.isEmpty(absoluteFile)) {
            return null;
        }
        File file = new File(absoluteFile);
        if (!file.exists()) {
            return null;
        }
        String encryption = null;
        try (FileInputStream fs = new FileInputStream(file)) {
            // The digest is hex-encoded in lowercase, always 64 characters for SHA-256.
            encryption = new String(Hex.encodeHex(DigestUtils.sha256(fs)));
            Log.d(TAG, "encryption = " + encryption);
        }catch (Exception e){
            e.printStackTrace();
        }
        return encryption;
    }

    /**
     * 是逻辑25版本
     */
    public static boolean isVersion25(String versionCode) {
        // Only the exact string "25" matches; null, empty, "025" and " 25" all return false.
        if (!TextUtils.isEmpty(versionCode)) {
            return TextUtils.equals(versionCode, "25");
        }
        return false;
    }

    /**
     * 是逻辑29版本
     */
    public static boolean isVersion29(String versionCode) {
        if (!TextUtils.isEmpty(versionCode)) {
            return TextUtils.equals(versionCode, "29");
        }
        return false;
    }

    /**
     * The asset stream is also closed here, which covers copyStreamToFile's early return for an
     * existing file kept without overwrite; close errors are ignored.
     */
    public static boolean copyAssetToFile(String assetsPath, File file, boolean overwrite) throws IOException {
        InputStream assetsSource = null;
        try {
            assetsSource = BaseApplication.getInstance().getAssets().open(assetsPath);
            return copyStreamToFile(assetsSource, file, overwrite);
        } finally {
            if (assetsSource != null) {
                try {
                    assetsSource.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            // mkdirs runs under the FileUtils class lock, serializing directory creation with
            // other code that locks it. The result is false if creation fails, including when the
            // directory appeared between the exists check and mkdirs.
            synchronized (FileUtils.class) {
                return dir.mkdirs();
            }
        } else {
            return true;
        }
    }

    public static boolean copyStreamToFile(InputStream in, File destFile, boolean overwrite) {
        try {
            // An existing file is kept and reported as success when overwrite is false; with
            // overwrite it is deleted and rewritten.
            if (destFile.exists()) {
                if (overwrite) {
                    destFile.delete();
                } else {
                    return true;
                }
            } else {
                // A missing file is created after its parent directories; if they can't be made,
                // opening the stream below throws and the method returns false.
                if (ensureDirectory(destFile.getParentFile())) {
                    destFile.createNewFile();
                }
            }

            FileOutputStream assetsDest = null;
            try {
                assetsDest = new FileOutputStream(destFile);
                // Copies in 51,200-byte chunks, writing only the c bytes each read returned.
                byte[] buffer = new byte[1024 * 50];
                int c;
                while ((c = in.read(buffer)) != -1) {
                    assetsDest.write(buffer, 0, c);
                }
                assetsDest.flush();
                return true;
            } catch (Exception e) {
                com.tencent.mars.xlog.Log.printErrStackTrace("FileUtils", e, null, null);
                e.printStackTrace();
            } finally {
                // The caller's input stream is closed along with the output after any copy
                // attempt; close errors are only logged.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (assetsDest != null) {
                        assetsDest.close();
                    }
                } catch (Exception e) {
                    com.tencent.mars.xlog.Log.printErrStackTrace("FileUtils", e, null, null);
                }
            }
        } catch (IOException e) {
            com.tencent.mars.xlog.Log.printErrStackTrace("FileUtils", e, null, null);
            e.printStackTrace();
        }
        return false;
    }
}
