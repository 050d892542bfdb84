/*
 * Resolves per-user cache directories and resets on-disk state. clearAll wipes the root directory
 * and then records the current version through saveBookmark, so the config file holds a version
 * again after each wipe.
 */
package app.util.text;

import com.qq.reader.common.utils.Version;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import app.config.AppPaths;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CacheManager {

    /**
     * 获得用户目录下的缓存路径
     */
    public static String getCachePath(String dir) {
        // The result always ends with a slash, so dir "img" becomes userDirPath followed by
        // "img/".
        return AppPaths.userDirPath + dir + "/";
    }

    /**
     * 清空根目录，并重新写入当前版本号
     */
    public static void clearAll() {
        FileUtils.clear(new File(AppConstant.ROOT_PATH));
        saveBookmark(Version.VERSION_NOW);
    }

    /**
     * 将版本号写入配置文件，失败时删除该文件
     */
    public static boolean saveBookmark(int version) {
        File dbFile = FileUtils.getAccessFileOrCreate(AppPaths.configDbPath);
        RandomAccessFile raf = null;
        if (dbFile != null) {
            try {
                raf = new RandomAccessFile(dbFile, "rw");
                // Writes the version as four big-endian bytes at offset zero, overwriting only the
                // start of any existing file.
                raf.writeInt(version);
                return true;
            } catch (Exception e) {
                Log.printErrStackTrace("Utility", e, null, null);
                Log.e("writeConfig", "writeBookmark : " + e.toString());
                if (dbFile != null) {
                    // A failed write removes the file so no partial value is left behind; the
                    // method then returns false.
                    dbFile.delete();
                }
            } finally {
                try {
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException e) {
                    Log.printErrStackTrace("Utility", e, null, null);
                }
            }
        }
        return false;
    }
}
