/*
 * File-system helpers for relocating book storage and listing book entries, plus a static enabled
 * flag and directory paths fixed once in the static initializer. moveFiles walks a tree through
 * moveRecursive. moveRecursive moves each file with moveFileIfExists, which renames first and
 * falls back to copy and delete, and it removes each source directory after its children.
 * copyRecursive instead mirrors a tree by streaming file contents.
 */
package app.reader.common.util;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.utils.SysDeviceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {
    public static String TAG = "b.g.b.w0.b";
    public static String OPPO_BOOK_DIR = SysDeviceUtils.getSDcardPath() + "/OppoBook/";
    public static String externalFilesDir;
    /**
     * Starts as true in the static block. setEnabled overwrites it and returns the new value.
     */
    public static boolean enabled;
    static {
        BaseApplication.Companion.getINSTANCE().getExternalFilesDir(null).getParentFile().getPath();
        externalFilesDir = BaseApplication.Companion.getINSTANCE().getExternalFilesDir(null) + "/";
        enabled = true;
    }
    public StorageUtils.StorageCallback listener;
    public static String getTag(){
        return TAG;
    }

    /**
     * Mirrors a directory tree into dst and creates each missing directory. Each regular file
     * replaces any existing dst file and is streamed over in 1 KB chunks, then the source file is
     * deleted after the full copy. Files are therefore moved, while source directories are left in
     * place.
     */
    public static void copyRecursive(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            if (!dst.exists()) {
                dst.mkdir();
            }
            String[] children = src.list();
            if (children != null && children.length > 0) {
                int i = 0;
                for (int length = children.length; i < length; i++) {
                    String filename = children[i];
                    copyRecursive(new File(src, filename), new File(dst, filename));
                }
                return;
            }
            return;
        }
        if (dst.exists()) {
            dst.delete();
        }
        InputStream in = new FileInputStream(src);
        OutputStream out = null;
        try {
        out = new FileOutputStream(dst);
        byte[] buff = new byte[1024];
        while (true) {
            int len = in.read(buff);
            if (len > 0) {
                out.write(buff, 0, len);
            } else {
                in.close();
                out.close();
                src.delete();
                return;
            }
        }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }

    public static boolean moveFiles(File from, File to) {
        return moveRecursive(from, to);
    }

    /**
     * Returns false only when from does not exist; otherwise it returns true whatever the
     * individual moves do. A directory is recreated under to, its children are moved into it, and
     * the emptied source is deleted. A directory named like the last segment of OPPO_BOOK_DIR is
     * recreated as files.
     */
    public static boolean moveRecursive(File from, File to) {
        if (!from.exists()) {
            return false;
        }
        if (from.isFile()) {
            moveFileIfExists(from, to);
        } else {
            String fileName = from.getName();
            if (fileName.equals("OppoBook")) {
                fileName = "files";
            }
            File dest = new File(to, fileName);
            if (dest.exists()) {
                dest.delete();
            }
            dest.mkdirs();
            File[] subFiles = from.listFiles();
            if (!(subFiles == null || subFiles.length <= 0)) {
                int i = 0;
                for (int length = subFiles.length; i < length; i++) {
                    moveRecursive(subFiles[i], dest);
                }
            }
            from.delete();
        }
        return true;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getExternalFilesDir2() {
        return externalFilesDir;
    }

    public static String getOppoBookDir() {
        return OPPO_BOOK_DIR;
    }

    public static List listBooks(File src) {
        return collectBookPaths(src);
    }

    public static boolean setEnabled(boolean enabled) {
        StorageUtils.enabled = enabled;
        return enabled;
    }

    public static StorageUtils.StorageCallback getListener(StorageUtils storageUtils) {
        return storageUtils.listener;
    }

    /**
     * Missing sources and directories give false. renameTo is tried first. When it fails, for
     * example across storage volumes, any file already at the target is deleted,
     * FileUtils.copyFile copies the source into dstDir, and the source is deleted.
     */
    public static boolean moveFileIfExists(File src, File dstDir) {
        if (!src.exists() || src.isDirectory()) {
            return false;
        }
        if (!dstDir.exists()) {
            dstDir.mkdirs();
        }
        String file = src.getName();
        File moveFile = new File(dstDir, file);
        if (src.renameTo(moveFile)) {
            return true;
        }
        moveFile.delete();
        FileUtils.copyFile(src, dstDir);
        src.delete();
        return true;
    }

    public void transferFile(File src, File dst) {
        throw null;
    }

    public interface StorageCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * For a directory, collects the paths of direct children whose names are exactly 32 characters
     * long, which can give an empty list. An empty or unlistable directory gives its own path
     * instead. A non-directory gives only its name, not its path.
     */
    public static List<String> collectBookPaths(File src) {
        List<String> result = new ArrayList<>();
        if (src.isDirectory()) {
            File[] subFiles = src.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                File[] resultFiles = subFiles;
                int i = 0;
                for (int length = subFiles.length; i < length; i++) {
                    File f = resultFiles[i];
                    if (f.getName().length() == 32) {
                        result.add(f.getPath());
                    }
                }
            } else {
                result.add(src.getPath());
            }
        } else {
            result.add(src.getName());
        }
        return result;
    }
}
