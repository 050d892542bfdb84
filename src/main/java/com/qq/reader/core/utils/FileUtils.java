/*
 * Static helpers for the app's file work: copying files, folders and bundled assets to storage,
 * deleting trees, measuring and formatting sizes, reading and writing text, bytes and
 * Java-serialized objects, and unpacking zip, tar and gzip archives, including ones passed through
 * EasyEncrypt. Calls share only the fileLocks map, guarded by hashmapLock, whose per-path locks
 * readBytes and readString(File, String) take, and the FileUtils.class monitor held around
 * directory creation. Many helpers that create files make missing parents through mkdirsIfNotExit
 * first. The zip and tar extractors all apply isZipFileRightSize, a cap of 1001 written entries
 * and a path check: isZipFIleValid for zips, isInsideDir for tar. Many methods log failures and
 * return false, null or an empty string, while several, such as UnzipEntryFileReturn, unzipFile,
 * unTar, copyFolder and the gunzip methods, let exceptions reach the caller.
 */
package com.qq.reader.core.utils;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.utils.crypto.EasyEncrypt;
import com.tencent.mars.xlog.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;

/**
 * Marked deprecated, yet every member is public static and is called without an instance.
 */
@Deprecated
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Chunk size for the streaming copy in UnzipEntryFile; the other copy loops use their own
     * literal sizes such as 4 KB, 20 KB and 50 KB.
     */
    public static final int FILE_READ_BUFFER_SIZE = 4096;
    public static final int SMALL_BUFFER_SIZE = 256;

    /**
     * Divisors used by getFileLengthString: 1024 bytes per K and 1024 × 1024 per M. They are
     * doubles so the division keeps the fraction.
     */
    public static double SIZE_K = 1024.0;

    public static double SIZE_M = (1024.0 * 1024.0);
    /**
     * Per-path lock objects handed out by getLockForFile; in the shown code this map is only
     * touched inside synchronized(hashmapLock), since a HashMap is not thread-safe on its own.
     */
    public static final Map<String, Object> fileLocks = new HashMap<String, Object>();

    /**
     * Charset name that readString(String) passes on to readString(File, String).
     */
    public static final String UTF8 = "utf-8";

    /**
     * Zero-length array used purely as the monitor that guards fileLocks.
     */
    public static final byte[] hashmapLock = new byte[0];

    /**
     * Extracts a zip file entry by entry into filePath and reports success as a boolean. filePath
     * is joined to each entry name by plain string concatenation, so it needs a trailing
     * separator: 'out/' plus 'a/b.txt' gives 'out/a/b.txt'. Any exception is logged and turns into
     * false, and whatever was written before it stays on disk.
     */
    public static boolean UnzipEntryFile(String fileName, String filePath) {
        BufferedOutputStream dest = null;
        ZipInputStream zis = null;
        try {
            long sizeCount = 0;
            ZipEntry entry;
            FileInputStream fis = new FileInputStream(fileName);
            zis = new ZipInputStream(new BufferedInputStream(fis));
            int count;
            int total = 0;
            // At most 1001 entries are written: total starts at 0 and the loop still runs when it
            // equals 1000. Skipped entries don't raise total.
            while ((entry = zis.getNextEntry()) != null && total <= 1000) {
                // The running sum also counts entries that are then skipped. ZipEntry.getSize
                // returns -1 when the stream doesn't yet know the size, and isZipFileRightSize
                // rejects that.
                sizeCount += entry.getSize();
                if (!isZipFileRightSize(entry.getSize(), sizeCount)) {
                    // Moving on to the next entry lets getNextEntry skip the unread data of this
                    // one.
                    continue;
                }

                byte data[] = new byte[FILE_READ_BUFFER_SIZE];
                // Names containing '../' are dropped before any output path is built from them.
                if (!isZipFIleValid(entry.getName())) {
                    continue;
                }
                String name = entry.getName();
                File file = new File(filePath + name);
                // Parent folders are created on demand, so nested entries can be written even when
                // the archive has no directory entries for them.
                mkdirsIfNotExit(new File(file.getParent()));
                FileOutputStream fos = new FileOutputStream(file);
                dest = new BufferedOutputStream(fos, FILE_READ_BUFFER_SIZE);
                // zis.read returns -1 at the end of the current entry, not of the whole archive,
                // so this loop copies exactly one entry.
                while ((count = zis.read(data, 0, FILE_READ_BUFFER_SIZE)) != -1) {
                    dest.write(data, 0, count);
                }
                dest.flush();
                // Each entry's stream is closed here; the close in finally only matters when an
                // exception left the latest one open.
                dest.close();
                total++;
            }//end while

            // Reached whenever the loop ends without an exception, so an archive whose entries
            // were all skipped still gives true.
            return true;
        } catch (Exception cwj) {
            Log.printErrStackTrace(TAG, cwj, null, null);
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ioe) {
                    Log.printErrStackTrace(TAG, ioe, null, null);
                }
            }
            if (dest != null) {
                try {
                    dest.close();
                } catch (IOException ioe) {
                    Log.printErrStackTrace(TAG, ioe, null, null);
                }
            }
        }
        return false;
    }

    /**
     * Same extraction as UnzipEntryFile, with 4096-byte literals, but exceptions propagate to the
     * caller. The result lists the path of each written file in archive order; skipped entries are
     * absent from it.
     */
    public static ArrayList<String> UnzipEntryFileReturn(String fileName, String filePath)
            throws Exception
    {
        ArrayList<String> sucessFiles = new ArrayList<>();
        BufferedOutputStream dest = null;
        ZipInputStream zis = null;
        try
        {
            long sizeCount = 0;
            ZipEntry entry;
            FileInputStream fis = new FileInputStream(fileName);
            zis = new ZipInputStream(new BufferedInputStream(fis));
            int count;
            int total = 0;
            while (((entry = zis.getNextEntry()) != null) && (total <= 1000))
            {
                sizeCount += entry.getSize();

                if (!isZipFileRightSize(entry.getSize(), sizeCount))
                {
                    continue;
                }

                byte[] data = new byte[4096];
                  if (!isZipFIleValid(entry.getName()))
                  {
                      continue;
                  }

                  String name = entry.getName();
                  File file = new File(filePath + name);
                  mkdirsIfNotExit(new File(file.getParent()));
                  FileOutputStream fos = new FileOutputStream(file);
                  dest = new BufferedOutputStream(fos, 4096);
                  while ((count = zis.read(data, 0, 4096)) != -1) {
                      dest.write(data, 0, count);
                  }
                dest.flush();
                dest.close();

                // Added only after the entry's data was fully written and its stream closed.
                sucessFiles.add(file.getPath());
                total++;
            }
        }
        finally
        {
            if (zis != null)
            {
                zis.close();
            }
            if (dest != null)
            {
                dest.close();
            }
        }
        return sucessFiles;
    }

    /**
     * Deletes a file or a whole tree. Returns true when the path is gone or never existed, and
     * false for null. A plain file goes straight to forceDeleteFile. For a directory the children
     * are removed depth first: a failing subdirectory returns false at once, while a failing child
     * file stops the loop, but the directory is still renamed and deleted.
     */
    @Deprecated
    public static boolean clear(File file) {
        if (null == file) {
            return false;
        }
        boolean delFileResult = true;
        if (file.exists()) {
            if (!file.isDirectory()) {
                return forceDeleteFile(file);
            }
            try {
                // If listFiles returns null, files.length throws a NullPointerException that the
                // catch below logs, and the method returns false.
                File[] files = file.listFiles();
                int i = 0;
                boolean isRemoveSDEx = true;
                while (i < files.length) {
                    // Pauses 1 ms per child, so a directory with 500 entries takes at least half a
                    // second. An interrupt lands in the catch and yields false.
                    Thread.sleep(1L);
                    if (files[i].isDirectory()) {
                        if (!clear(files[i])) {
                            return false;
                        }
                    } else {
                        isRemoveSDEx = forceDeleteFile(files[i]);
                        delFileResult = isRemoveSDEx;
                        if (!delFileResult) {
                            break;
                        }
                    }
                    i++;
                }
                // The emptied directory is renamed to its own path with the current millisecond
                // count appended, e.g. /a/cache becomes /a/cache followed by those digits, and the
                // new path is then deleted. The rename result is not checked.
                final File removeSDEx = new File(file.getAbsolutePath() + System.currentTimeMillis());
                file.renameTo(removeSDEx);
                forceDeleteFile(removeSDEx);
                // Only the deletion of the child files decides the result; the deletion of the
                // renamed directory does not feed into it.
                return  delFileResult;
            } catch (Exception ex) {
                Log.printErrStackTrace(TAG, ex, null, null);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Queues clear(file) as a ReaderIOTask through ReaderTaskHandler.addTask and returns at once.
     * The boolean result of clear is discarded, so callers get no success signal.
     */
    public static void clearOnThread(final File file) {
        ReaderIOTask task = new ReaderIOTask() {
            @Override
            public void run() {
                FileUtils.clear(file);
            }
        };
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Closes anything and logs instead of throwing. A null argument raises a NullPointerException
     * inside the try, which is caught and logged the same way.
     */
    public static void closeSafe(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    /**
     * Recursively copies an asset folder to desPath, replacing files already there. Nothing is
     * copied, and no error is raised, when either SysDeviceUtils check fails or the asset listing
     * throws. An IOException while copying a file is logged and rethrown; this ends the walk, and
     * files copied earlier stay in place.
     */
    public static void copyAssets(String assetPath, String desPath) throws IOException {
        if (!SysDeviceUtils.hasSDcard()
              || !SysDeviceUtils.hasEnoughSDCardSpace()) {
            return;
        }
        AssetManager assetManager = BaseApplication.Companion.getINSTANCE().getResources().getAssets();
        String[] files = null;
        try {
            files = assetManager.list(assetPath);
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return;
        }
        File desFileFolder = new File(desPath);
        if (!desFileFolder.exists()) {
            desFileFolder.mkdirs();
        }

        for (int i = 0; i < files.length; i++) {
            InputStream in = null;
            OutputStream out = null;
            try {
                String file = files[i];
                // A name with no dot is taken as a subfolder and copied recursively. With an empty
                // assetPath the child's asset path is just the name, e.g. 'fonts' is copied to
                // desPath/fonts/.
                if (!file.contains(".")) {
                    if (assetPath.length() == 0) {
                        copyAssets(file, desPath + File.separator + file
                                + File.separator);
                    } else {
                        copyAssets(assetPath + File.separator + file, desPath
                                + File.separator + file + File.separator);
                    }
                    continue;
                }

                File destFile = new File(desFileFolder, file);
                // Any existing copy is deleted first, so the new file starts empty.
                if (destFile.exists()) {
                    destFile.delete();
                }
                // Nested asset paths are joined with '/'; at the top level the bare name is
                // opened.
                if (assetPath.length() != 0)
                    in = BaseApplication.Companion.getINSTANCE().getAssets().open(assetPath + "/" + file);
                else
                    in = BaseApplication.Companion.getINSTANCE().getAssets().open(file);
                out = new FileOutputStream(destFile);

                byte[] buffer = new byte[1024 * 4];
                int read;
                // The loop stops on a read of 0 or -1 bytes.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                Log.printErrStackTrace(TAG, e, null, null);
                throw e;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }

        }
    }

    /**
     * Copies the single asset assetPath/assetsFile to desPathOnSDcard through a sibling '.tmp'
     * file, which is renamed over the target once every byte is read. The finally block deletes
     * the tmp path: after a rename nothing is left there, and after a failure this removes the
     * partial copy. Any exception gives false.
     */
    public static boolean copyAssetsFileToSDcard(String assetsFile,
                                             String desPathOnSDcard, String assetPath) {
        BufferedOutputStream out = null;
        InputStream in = null;
        File file = null;
        File f = null;
        try {
            file = new File(desPathOnSDcard + ".tmp");
            f = new File(desPathOnSDcard);
            // A stale tmp file from an earlier run is deleted and recreated, so it starts empty.
            // If the parent can't be made, createNewFile is skipped and the FileOutputStream below
            // throws into the catch.
            if (!file.exists()) {
                if (mkdirsIfNotExit(file.getParentFile()))
                    file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }
            out = new BufferedOutputStream(new FileOutputStream(file));
            in = BaseApplication.Companion.getINSTANCE().getAssets().open(assetPath + File.separator + assetsFile);
            byte[] tmpBuff = new byte[1024 * 20];
            int count = 0;
            while ((count = in.read(tmpBuff)) != -1) {
                out.write(tmpBuff, 0, count);

            }

            file.renameTo(f);

            return true;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.e("copyAssetsToSDcard", e.toString());
        } finally {
            try {
                if (out != null)
                    out.close();
                if (in != null)
                    in.close();
                if (file != null)
                    file.delete();
            } catch (IOException e) {
                Log.printErrStackTrace(TAG, e, null, null);
                Log.e("copyAssetsToSDcard Stream close", e.toString());
            }
        }
        return false;
    }

    /**
     * Copies each name in the TypedArray from assetsRoot + name to desPathOnSDcard + name. Both
     * are plain concatenations, so the prefixes need their trailing separators. Targets that
     * already exist are left untouched. The first failure returns false and keeps the copies made
     * before it; true means every name was handled.
     */
    public static boolean copyAssetsToSDcard(TypedArray assetsNames, String desPathOnSDcard, String assetsRoot) {
        for (int i = 0; i < assetsNames.length(); i++) {
            BufferedOutputStream out = null;
            InputStream in = null;
            File f = null;
            String assetsFile = assetsNames.getString(i);
            String desFile = desPathOnSDcard + assetsFile;
            try {
                f = new File(desFile);
                if (f.exists())
                    continue;
                else {
                    if (mkdirsIfNotExit(f.getParentFile())) {
                        f.createNewFile();
                    }
                }
                out = new BufferedOutputStream(new FileOutputStream(f));
                in = BaseApplication.Companion.getINSTANCE().getAssets().open(assetsRoot + assetsFile);
                byte[] tmpBuff = new byte[1024 * 20];
                int count = 0;
                while ((count = in.read(tmpBuff)) != -1) {
                    out.write(tmpBuff, 0, count);
                }

            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
                Log.e("copyAssetsToSDcard", e.toString());
                return false;
            } finally {
                try {
                    if (out != null)
                        out.close();
                    if (in != null)
                        in.close();
                } catch (IOException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    Log.e("copyAssetsToSDcard Stream close", e.toString());
                }
            }
        }
        return true;
    }

    /**
     * Copies src to desc unless desc already exists; in that case it returns true without reading
     * src. The parent folder is created when needed. Any exception during the copy gives false,
     * and both streams are closed in finally either way.
     */
    public static boolean copyFile(File src, File desc) {
        try {
            if (desc.exists()) {
                return true;
            }
            if (mkdirsIfNotExit(desc.getParentFile()))
                desc.createNewFile();
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(desc);
            byte[] buffer = new byte[1024 * 50];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }

        return true;
    }

    /**
     * Follows the same copy rules as copyFile(File, File) but returns a two-element array. Index 0
     * holds a Boolean success flag, and index 1 holds the error message, or null on success and
     * when desc already existed.
     */
    public static Object[] copyFileWithMsg(File src, File desc) {
        Object[] resArrays = new Object[2];
        StringBuilder sbErrorMsg = new StringBuilder();
        try {
            if (desc.exists()) {
                resArrays[0] = true;
                return resArrays;
            }
            if (mkdirsIfNotExit(desc.getParentFile()))
                desc.createNewFile();
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            // On this path the message gets a ';' prefix, e.g. ';Permission denied', while the
            // copy failure below stores the bare message.
            sbErrorMsg.append(";").append(e.getMessage());
            resArrays[0] = false;
            resArrays[1] = sbErrorMsg.toString();
            return resArrays;
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(desc);
            byte[] buffer = new byte[1024 * 50];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            sbErrorMsg.append(e.getMessage());
            resArrays[0] = false;
            resArrays[1] = sbErrorMsg.toString();
            return resArrays;
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
        resArrays[0] = true;
        return resArrays;

    }

    /**
     * Mirrors a file or a directory tree into dst, overwriting files. Directories are made with
     * mkdir, not mkdirs, so the parent of dst must exist for the top call; deeper folders are
     * created before their children in recursion order. IOExceptions propagate to the caller.
     */
    public static void copyFolder(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            if (!dst.exists()) {
                dst.mkdir();
            }
            String[] srcFiles = src.list();
            for (String srcFile : srcFiles) {
                copyFolder(new File(src, srcFile), new File(dst, srcFile));
            }
        } else {
            // Opened before the try, so a failure here leaves nothing to close.
            InputStream in = new FileInputStream(src);
            OutputStream out = null;
            try {
                out = new FileOutputStream(dst);

                byte[] buf = new byte[1024];
                int length;
                while ((length = in.read(buf)) > 0) {
                    out.write(buf, 0, length);
                }
            } finally {
                closeSafe(in);
                if (out != null) {
                    out.close();
                }
            }
        }
    }

    /**
     * Creates an empty file at fullPath only when it is missing. Parent folders are not created,
     * and a failure is only logged. Null or empty paths are ignored.
     */
    public static void createFile(String fullPath) {

        if (TextUtils.isEmpty(fullPath)) {
            return;
        }

        File fileName = null;

        try {
            fileName = new File(fullPath);
            if (!fileName.exists()) {
                fileName.createNewFile();
            }

        } catch (IOException ex) {
            Log.printErrStackTrace(TAG, ex, null, null);
        }
    }

    /**
     * Deletes the contents of curDir recursively and returns the bytes freed: the length of each
     * plain file whose delete succeeded, with directories adding 0. Children are always deleted
     * along with their folder; isDeleteCurDir only decides whether curDir itself goes. Example:
     * files of 100 and 200 bytes, where the second can't be deleted, return 100.
     */
    public static long deleteDir(File curDir, boolean isDeleteCurDir) {
        long ret = 0;
        if (curDir.exists()) {
            if (curDir.isDirectory()) {
                File[] files = curDir.listFiles();
                for (File file : files) {
                    ret += deleteDir(file, true);
                }
                if (isDeleteCurDir) {
                    curDir.delete();
                }
            }
            else {
                long len = curDir.length();
                if (curDir.delete()) {
                    ret += len;
                }
            }
        }
        return ret;
    }

    /**
     * Lists the plain files in dirPath whose lower-cased name ends with one of targetExts, so the
     * extensions must be given in lower case: '.txt' matches 'Book.TXT', while 'TXT' matches
     * nothing. Returns null when dirPath is not an existing directory.
     */
    public static File[] findFiles(String dirPath, final String[] targetExts) {
        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            return dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (pathname.isDirectory()) {
                        return false;
                    } else {
                        String lowerName = pathname.getName().toLowerCase();

                        for (String ext : targetExts) {
                            if (lowerName.endsWith(ext)) {
                                return true;
                            }
                        }

                        return false;
                    }

                }
            });
        } else {
            return null;
        }

    }

    /**
     * Tries delete up to 10 times and sleeps 200 ms after each failure, so a file that never goes
     * takes about 2 s before false comes back. A missing file counts as deleted. An interrupt
     * restores the thread's interrupt flag and ends the retries with false.
     */
    public static boolean forceDeleteFile(File fileName) {
        boolean isDeleteSuccess = false;
        int count = 0;
        if (fileName.exists()) {
            while (!isDeleteSuccess && (count < 10)) {
                isDeleteSuccess = fileName.delete();
                count++;
                if (!isDeleteSuccess) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        Log.printErrStackTrace(TAG, e, null, null);
                        Log.e("FileUtil.forceDeleteFile", e.getMessage());
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        } else {
            isDeleteSuccess = true;
        }

        return isDeleteSuccess;
    }

    /**
     * Returns a File for path, creating the file and its parents when missing. When the parent
     * can't be made, creation is skipped and the returned File may not exist; null is returned
     * only when createNewFile throws.
     */
    public static File getAccessFileOrCreate(String path) {
        File f = null;
        try {
            f = new File(path);
            if (!f.exists()) {
                if (mkdirsIfNotExit(f.getParentFile()))
                    f.createNewFile();
            }
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.e("Utility getAccessFile", e.toString());
            f = null;
        }
        return f;
    }


    public static File getAccessFileOrNull(String path) {
        File f = null;
        f = new File(path);
        if (!f.exists())
            f = null;
        return f;
    }

    /**
     * Sums the lengths of every plain file under dir recursively. A plain file returns its own
     * length, and a missing path returns 0.
     */
    public static long getDirSize(File dir) {
        long size = 0;
        if (dir.exists()) {
            if (dir.isDirectory()) {
                File[] items = dir.listFiles();
                for (File file : items) {
                    size += getDirSize(file);
                }

            } else {
                size = dir.length();
            }
            return size;

        }
        return 0;
    }

    /**
     * Formats a byte count with two decimals, as M once it reaches SIZE_M and as K otherwise: 1536
     * gives '1.50K', 3145728 gives '3.00M', and 100 gives '0.10K'. String.format uses the default
     * locale, so the decimal mark can be a comma.
     */
    public static String getFileLengthString(long length) {

        double size;
        String unit;
        if (length >= SIZE_M) {
            size = length / SIZE_M;
            unit = "M";
        } else {
            size = length / SIZE_K;
            unit = "K";
        }
        return String.format("%.2f", size) + unit;
    }

    /**
     * Returns the directory listing, or null when path is not an existing directory.
     */
    public static File[] getFilesFromDir(String path) {
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            return dir.listFiles();
        } else {
            return null;
        }
    }

    /**
     * Returns one shared lock object per path string and creates it on first request under
     * hashmapLock, so two threads asking for the same path always get the same object. A null path
     * shares the lock of the empty string. Keys are compared as strings, so a relative and an
     * absolute spelling of one file get different locks; readBytes passes absolute paths.
     */
    public static Object getLockForFile(String desFile) {
        synchronized (hashmapLock) {
            String file = desFile;
            if (file == null) {
                file = "";
            }

            Object object = fileLocks.get(file);
            if (object == null) {
                object = new Object();
                fileLocks.put(file, object);
            }
            return object;
        }
    }


    /**
     * Reverses getSeriString: Base64-decodes the string, then reads one object with Java
     * serialization. An empty decode result gives null. Errors from ObjectInputStream are rethrown
     * to the caller after the streams are closed.
     */
    public static Object getObjectFromBytes(String objBytes) throws Exception {
        byte[] bytes = new byte[0];
        try {
            // A null objBytes throws here; the catch logs it and leaves bytes empty, so the method
            // returns null.
            bytes = Base64.decodeBase64(objBytes.getBytes());
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        ObjectInputStream ois = null;
        ByteArrayInputStream bais = null;
        try {
            bais = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (Throwable t) {
            throw t;
        } finally {
            if (ois != null) {
                ois.close();
            }
            if (bais != null) {
                bais.close();
            }
        }
    }


    /**
     * Writes object with Java serialization and Base64-encodes the bytes into one string;
     * getObjectFromBytes reverses it. An IOException, which includes an object that is not
     * Serializable, or running out of memory gives an empty string rather than null.
     */
    public static String getSeriString(Object object) {

        String objectStr = null;
        ObjectOutputStream objectStream = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            objectStream = new ObjectOutputStream(out);
            objectStream.writeObject(object);
            objectStr = new String(Base64.encodeBase64(out.toByteArray()));

        } catch (IOException ioe) {
            Log.printErrStackTrace(TAG, ioe, null, null);
            Log.e(TAG, ioe.toString());
            objectStr = null;
        } catch (OutOfMemoryError e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.e(TAG, e.toString());
            objectStr = null;
        } finally {
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (IOException ioe) {
                    Log.printErrStackTrace(TAG, ioe, null, null);
                    Log.e(TAG, ioe.toString());
                }
            }

        }
        if (objectStr == null)
            objectStr = "";
        return objectStr;
    }


    /**
     * Finds a name not yet taken in dir by adding (1), (2) and so on before the last dot. dir is
     * joined by plain concatenation, so it should end with a separator. If 'book.txt' and
     * 'book(1).txt' exist, 'book.txt' returns 'book(2).txt'; 'a.tar.gz' becomes 'a.tar(1).gz', and
     * 'notes' becomes 'notes(1)'. An empty dir or name is returned unchanged.
     */
    public static String getUnRepeatingNameInFile(String dir, String childFileName) {
        if ((null == dir) || (dir.length() == 0)) {

            return childFileName;
        }

        String childName = childFileName;

        if ((null == childName) || (childName.length() == 0)) {

            return childName;
        }
        String fullName = dir + childName;
        boolean isFileExist = new File(fullName).exists();
        if (!isFileExist) {
            return childName;
        }
        String prefix;
        String subfix;
        int index = childName.lastIndexOf(".");
        if (index == -1) {
            prefix = childName;
            subfix = "";
        } else {
            prefix = childName.substring(0, index);
            subfix = childName.substring(index);
        }

        int times = 0;
        while (isFileExist) {
            times++;
            childName = prefix + "(" + times + ")" + subfix;
            fullName = dir + childName;
            isFileExist = new File(fullName).exists();
        }

        return childName;
    }

    /**
     * True only for a non-empty name of an existing file that File.canWrite allows; everything
     * else, including an exception, gives false.
     */
    public static boolean isFileCanWrite(String fileName) {
        boolean isFileCanWrite = false;
        if (!TextUtils.isEmpty(fileName)) {
            try {
                File file = new File(fileName);
                if (file.exists()) {
                    isFileCanWrite = file.canWrite();
                }
            } catch (Exception ex) {
                Log.printErrStackTrace(TAG, ex, null, null);
                Log.e("FileUtil.isFileCanWrite", ex.getMessage());
            }
        }

        return  isFileCanWrite;
    }

    /**
     * Rejects any entry name that contains the sequence '../', e.g. 'a/../b.txt'; all other names
     * pass.
     */
    public static boolean isZipFIleValid(String zipEntryName) {
        return !(zipEntryName.contains("../"));
    }


    /**
     * Size gate shared by the zip and tar extractors. perSize is one entry's declared size, and
     * totalSize is the running sum including it. The entry fails when it is over 104857600 bytes
     * (100 × 1024 × 1024), when its size is unknown (-1), or when the sum is over 1073741824 bytes
     * (1024 × 1024 × 1024). A failure logs perSize, formatted by the platform Formatter.
     */
    public static boolean isZipFileRightSize(long perSize, long totalSize)
    {
        boolean sizeRightFlag = true;
        long maxPerSize = 104857600;
        long maxTotalSize = 1073741824;
        // Example: entries of 60 MiB each all pass until the eighteenth, whose sum of 1080 MiB
        // goes over the 1024 MiB total; 17 × 60 = 1020 still fits.
        if ((perSize > maxPerSize) || (perSize == -1) || (totalSize > maxTotalSize)) {
            sizeRightFlag = false;
            Log.d("SizeCount=", Formatter.formatFileSize(BaseApplication.Companion.getINSTANCE(),perSize)+"\n");
        }

        return sizeRightFlag;
    }

    /**
     * Reads the whole asset into memory in 8 KB steps and returns its bytes. Returns null when the
     * resources or assets are unavailable, or when opening or reading throws.
     */
    public static byte[] loadAsset(String name) {
        byte[] buffers = null;
        ByteArrayOutputStream ba = new ByteArrayOutputStream();
        try {
            Resources res = BaseApplication.Companion.getINSTANCE().getResources();
            if (res == null) {
                return null;
            }
            if (res.getAssets() == null) {
                return null;
            }
            InputStream is = null;
            is = res.getAssets().open(name);
            byte[] buffer = new byte[1024 * 8];
            int i = 0;
            while ((i = is.read(buffer)) > 0) {
                ba.write(buffer, 0, i);
            }
            ba.flush();
            buffers = ba.toByteArray();
            is.close();
            ba.close();
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return buffers;
    }


    /**
     * Creates file and its missing parents as directories. Returns false for null, and true when
     * the path already exists, whether or not it is a directory. Otherwise it returns the result
     * of mkdirs. The FileUtils.class monitor makes mkdirs calls through this method and mkdirsJust
     * run one at a time.
     */
    public static boolean mkdirsIfNotExit(File file) {
        if (file == null)
            return false;
        boolean result = true;
        if (!file.exists()) {
            synchronized (FileUtils.class) {
                result = file.mkdirs();
            }
        }

        return result;
    }

    /**
     * Calls mkdirs every time, under the same monitor as mkdirsIfNotExit, and so returns false
     * when the directory already exists.
     */
    public static boolean mkdirsJust(File file) {
        synchronized (FileUtils.class) {
            return file.mkdirs();
        }
    }

    /**
     * Reads an asset as UTF-8 into a buffer sized by available(), filled by a single read call.
     * The result is '' when opening or reading fails.
     */
    public static String readAssetFile(String Filename) {
        InputStream is = null;
        String res = "";
        try {

            is = BaseApplication.Companion.getINSTANCE().getAssets().open(Filename);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            res = new String(buffer, "UTF-8");
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            closeSafe(is);
        }
        return res;
    }

    /**
     * Reads a whole file into a byte array while holding the getLockForFile lock for its absolute
     * path, so it waits for any other holder of that same lock. Returns null for a null or missing
     * file, and also null when the array can't be allocated. The array length is file.length()
     * cast to int, and one read call fills it.
     */
    public static byte[] readBytes(File file) {
        if (file == null || !file.exists()) {
            return null;
        }

        synchronized (getLockForFile(file.getAbsolutePath())) {
            byte[] content = null;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                content = new byte[(int) file.length()];
                fis.read(content);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            } catch (OutOfMemoryError e) {
                Log.printErrStackTrace(TAG, e, null, null);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        Log.printErrStackTrace(TAG, e, null, null);
                    }
                }
            }

            return content;
        }

    }

    /**
     * Reads a file as UTF-8 with one read sized by available(). Returns null for a null or missing
     * file and '' when reading fails. The declared IOException never escapes, because every
     * Exception is caught.
     */
    public static String readFile(File fileName) throws IOException
    {
        if ((fileName == null) || (!fileName.exists())) {
            return null;
        }

        String res = "";

        try
        {
            FileInputStream fin = new FileInputStream(fileName.getAbsolutePath());
            byte[] buffer = new byte[fin.available()];
            fin.read(buffer);
            res = new String(buffer, "UTF-8");
            fin.close();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }

        return res;
    }


    /**
     * Follows the same result rules as readFile, but closes the stream in finally and writes the
     * text it read to the info log.
     */
    public static String readFileWithLock(File file) {
        if ((file != null) && (file.exists())) {
            String res = "";
            FileInputStream fin = null;
            try {
                fin = new FileInputStream(file.getAbsolutePath());
                byte[] buffer = new byte[fin.available()];
                fin.read(buffer);
                res = new String(buffer, "UTF-8");
                Log.i("TESTINK", "res = " + res);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            } finally {
                if (fin != null) {
                    try {
                        fin.close();
                    } catch (Exception e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }
            }
            return res;
        }

        return null;
    }


    /**
     * Reads back one Java-serialized object in the format writeObject produces. Any failure,
     * including a missing file or an unknown class, is logged and gives null.
     */
    public static Object readObject(String fileName) {
        try {
            ObjectInputStream mInputStream = new ObjectInputStream(
                    new FileInputStream(fileName));
            Object result = mInputStream.readObject();
            mInputStream.close();
            Log.e("SignupManager", "now reading disk cache data ok");
            return result;
        } catch (Exception e) {

            Log.printErrStackTrace(TAG, e, null, null);
        }
        return null;

    }

    /**
     * Reads a file as UTF-8 through readString(File, String), and so under that file's per-path
     * lock. A null or empty name gives ''.
     */
    public static String readString(String fileName) {
        if ((null != fileName) && (fileName.length() > 0)) {
            return readString(new File(fileName), UTF8);
        }

        return "";
    }


    /**
     * Reads an asset into a string with the platform default charset, since
     * readStringFromInputStream gets a null encoding. A null or empty name, or any failure, gives
     * ''.
     */
    public static String readStringFromAssets(String Filename) {
        String res = "";
        if ((null != Filename) && (!Filename.equals(""))) {
            InputStream is = null;
            try {
                is = BaseApplication.Companion.getINSTANCE().getAssets().open(Filename);
                res = readStringFromInputStream(is, null);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException closeError) {
                        Log.printErrStackTrace(TAG, closeError, null, null);
                    }
                }
            }
        }

        return res;

    }

    /**
     * Drains inStream in 256-byte steps into memory and decodes it with encode, or with the
     * platform default charset when encode is null or empty. It closes inStream itself, so the
     * caller must not reuse the stream. An unknown encoding or a read failure is logged and gives
     * ''.
     */
    public static String readStringFromInputStream(InputStream inStream, String encode) {
        java.io.ByteArrayOutputStream baos = null;
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(inStream);
            baos = new java.io.ByteArrayOutputStream();
            int c = 0;
            byte[] buff = new byte[256];
            while ((c = bis.read(buff)) != -1) {
                baos.write(buff, 0, c);
            }
            if ((null != encode) && (encode.length() > 0)) {
                return new String(baos.toByteArray(), encode);
            }

            return new String(baos.toByteArray());
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }
        }

        return "";
    }

    /**
     * Returns the result of File.renameTo; missing parents of newFile are not created.
     */
    public static boolean renameFile(String oldFile, String newFile) {
        boolean res = true;
        File oldFname = new File(oldFile);
        File newFname = new File(newFile);
        res = oldFname.renameTo(newFname);
        return res;

    }

    /**
     * Formats a byte count as whole KB up to 1024 KB and as MB with at most one decimal above
     * that. Sizes from 1 to 1023 bytes are raised to 1 KB so they never print as 0KB, while 0
     * prints '0KB'.
     */
    public static String transformSize(long size) {
        StringBuilder sb = new StringBuilder();
        // Integer division floors the value, so 2047 bytes is 1KB.
        long kb = (size > 0 && size < 1024 ? 1024 : size) / 1024;
        if (kb > 1024) {
            // Adding 51.2, half of 102.4, which is a tenth of a MB in KB, rounds to the nearest
            // tenth. Example: 5000000 bytes is 4882 KB, and (4882 + 51.2) / 102.4 = 48.17, so
            // tenths is 48 and the text is '4.8MB'. 3 × 1024 × 1024 bytes gives tenths 30 and
            // prints '3MB', since a zero decimal is dropped.
            long tenths = (long) ((kb + 51.2) / 102.4);
            sb.append(tenths / 10);
            // rounded first decimal digit of the MB value
            long decimal = tenths % 10;
            if (decimal != 0) {
                sb.append(".");
                sb.append(decimal);
            }
            sb.append("MB");
        } else {
            sb.append(kb);
            sb.append("KB");
        }
        return sb.toString();
    }

    /**
     * Makes sure the file exists, creating its parent folders first.
     */
    public static boolean prepareFile(File file) {
        // Returns the result of createFile(File), which is true also when the file already
        // existed.
        return createFile(file);
    }

    /**
     * Makes the parent folders, then creates the file if it is missing. Returns true when the file
     * exists afterwards by either route, and false when the parent can't be made or creation
     * fails. A bare relative name such as 'a.txt' has no parent File, so mkdirsIfNotExit gets null
     * and the result is false.
     */
    @Deprecated
    public static boolean createFile(File file) {
        if (!mkdirsIfNotExit(file.getParentFile())) {
            return false;
        }
        boolean ret = false;
        if (!file.exists()) {
            try {
                ret = file.createNewFile();
            } catch (IOException e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * Overwrites file with b in a single write. Parent folders are not created; a missing folder
     * or a write failure gives false.
     */
    public static boolean writeFile(File file, byte[] b) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(b);
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    /**
     * Copies src to desc. A missing src gives false without touching desc. When desc exists and
     * overwrite is false, desc is kept and the call reports success; otherwise desc is deleted and
     * rewritten. Missing parents are created. Copy errors give false.
     */
    public static boolean copyFile(File src, File desc, boolean overwrite) {
        if (!src.exists()) {
            return false;
        }
        try {
            if (desc.exists()) {
                if (!overwrite) {
                    return true;
                }
                desc.delete();
            } else if (mkdirsIfNotExit(desc.getParentFile())){
                desc.createNewFile();
            }
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(desc);
            byte[] tmpBuff = new byte[1024 * 50];
            int count = 0;
            while ((count = in.read(tmpBuff)) != -1) {
                out.write(tmpBuff, 0, count);
            }
            out.flush();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }

        return true;
    }

    /**
     * True when file resolves to dir itself or to a path below it, once both are made canonical so
     * that '..' segments and symbolic links are resolved. The separator is added before the prefix
     * test, so '/data/out2/x' does not count as inside '/data/out'.
     */
    private static boolean isInsideDir(File file, File dir) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        if (target.equals(base)) {
            return true;
        }
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Extracts a tar stream into outputDir and returns the File of each directory and file
     * written, in archive order. Entries go through the same size gate as the zip extractors and
     * are skipped when their resolved path leaves outputDir; at most 1001 are written. A directory
     * that can't be made aborts with IllegalStateException, and other errors propagate.
     */
    public static List<File> unTar(InputStream inputStream, String outputDir) throws FileNotFoundException, IOException, ArchiveException, Throwable {
        List<File> untaredFiles = new LinkedList<File>();
        // The cast relies on ArchiveStreamFactory returning a tar stream for the name 'tar'.
        TarArchiveInputStream tis = (TarArchiveInputStream) new ArchiveStreamFactory().createArchiveInputStream("tar", inputStream);
        try {

        TarArchiveEntry entry = null;
        long sizeCount = 0;
        int total = 0;
        while (((entry = (TarArchiveEntry) tis.getNextEntry()) != null) && (total <= 1000)) {
            sizeCount += entry.getSize();
            if (!isZipFileRightSize(entry.getSize(), sizeCount)) {
                continue;
            }
        	final File outputFile = new File(outputDir, entry.getName());
            // new File(outputDir, '.') canonicalizes to outputDir itself, so an entry such as
            // '../x' is skipped here.
            if (!isInsideDir(outputFile, new File(outputDir, "."))) {
                continue;
            }
        	if (entry.isDirectory()) {
        		if (!mkdirsIfNotExit(outputFile)) {
                    throw new IllegalStateException(String.format("Couldn't create directory %s.", outputFile.getAbsolutePath()));
                }
        	} else {
	        	if (outputFile.exists()) {
	        		// An existing file is removed before its replacement is written.
	        		outputFile.delete();
	        	}
	            final OutputStream outputFileStream = new FileOutputStream(outputFile);
	            try {
	                // IOUtils.copy reads from tis only up to the end of the current entry, so the
	                // next getNextEntry starts on a clean boundary.
	                IOUtils.copy(tis, outputFileStream);
	            } finally {
	                outputFileStream.close();
	            }
        	}
            untaredFiles.add(outputFile);
            total++;
        }
        } finally {
            // Closes the tar stream whether the loop finished or threw.
            tis.close();
        }
        return untaredFiles;
    }

    /**
     * File-based variant of unTar. It opens inputFile itself and closes it in finally, with the
     * same size gate, path check and 1001-entry cap. An existing file is truncated by
     * FileOutputStream instead of being deleted first. Parents of a file entry are not created
     * here, so they must come from earlier directory entries.
     */
    public static List<File> unTar(File inputFile, File outputDir) throws FileNotFoundException, IOException, ArchiveException {
        List<File> untaredFiles = new LinkedList<File>();
        InputStream is = new FileInputStream(inputFile);
        try {
        TarArchiveInputStream tis = (TarArchiveInputStream) new ArchiveStreamFactory().createArchiveInputStream("tar", is);

        TarArchiveEntry entry = null;
        long sizeCount = 0;
        int total = 0;
        while (((entry = (TarArchiveEntry) tis.getNextEntry()) != null) && (total <= 1000)) {
            sizeCount += entry.getSize();
            if (!isZipFileRightSize(entry.getSize(), sizeCount)) {
                continue;
            }
            final File outputFile = new File(outputDir, entry.getName());
            if (!isInsideDir(outputFile, new File(outputDir, "."))) {
                continue;
            }
            if (entry.isDirectory()) {
                if (!mkdirsIfNotExit(outputFile)) {
                    throw new IllegalStateException(String.format("Couldn't create directory %s.", outputFile.getAbsolutePath()));
                }
            } else {
                final OutputStream outputFileStream = new FileOutputStream(outputFile);
                try {
                    IOUtils.copy(tis, outputFileStream);
                } finally {
                    outputFileStream.close();
                }
            }
            untaredFiles.add(outputFile);
            total++;
        }
        tis.close();
        } finally {
            is.close();
        }
        return untaredFiles;
    }


    /**
     * Rewrites an encrypted gzip file. source is read whole, passed through EasyEncrypt.Decrypt
     * and gunzipped into memory; the result then goes through EasyEncrypt.Encrypt and is written
     * to desc. An existing desc is replaced when source exists, and if source is missing the call
     * returns without doing anything. Any failure deletes both source and desc and is rethrown as
     * an IOException carrying the original message.
     */
    public static void unZipEncrpted(String source, String desc)
            throws IOException
    {
        File sourceFile = (File)null;
        File descFile = (File)null;
        GZIPInputStream gis = (GZIPInputStream)null;
        FileOutputStream fos = (FileOutputStream)null;
        BufferedOutputStream bos = (BufferedOutputStream)null;
        DataInputStream dis = (DataInputStream)null;
        try
        {
            sourceFile = new File(source);
            descFile = new File(desc);

            if (descFile.exists())
            {
                if (sourceFile.exists())
                    descFile.delete();
                else {
                    return;
                }
            }

            // The whole source is held in memory, and readFully throws unless exactly that many
            // bytes are read.
            byte[] sourceBytes = new byte[(int) sourceFile.length()];
            dis = new DataInputStream(new FileInputStream(sourceFile));
            dis.readFully(sourceBytes);

            byte[] descBytes = EasyEncrypt.Decrypt(sourceBytes);
            gis = new GZIPInputStream(new ByteArrayInputStream(descBytes));

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int count;
            fos = new FileOutputStream(descFile);
            bos = new BufferedOutputStream(fos);
            byte[] buffer = new byte[1050];
            while ((count = gis.read(buffer)) != -1)
            {
                baos.write(buffer, 0, count);
            }

            bos.write(EasyEncrypt.Encrypt(baos.toByteArray()));
        }
        catch (Exception e)
        {
            Log.printErrStackTrace(TAG, e, null, null);
            if ((sourceFile != null) && (sourceFile.exists()))
                sourceFile.delete();
            if ((descFile != null) && (descFile.exists())) {
                descFile.delete();
            }
            Log.e("Utility", "onlineUnZip failed " + e.getMessage());
            throw new IOException("onlineUnZip failed " + e.getMessage());
        }
        finally {
            try {
                if (dis != null) {
                    dis.close();
                }
                // bos must close before fos, because closing it flushes the buffered result into
                // fos.
                if (bos != null) {
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (gis != null)
                    gis.close();
            }
            catch (Exception ex)
            {
                Log.printErrStackTrace(TAG, ex, null, null);
            }
        }
    }

    /**
     * Gunzips sourceName into destName. In old mode the source is first decrypted into sourceName
     * + '.tmp', and the gunzip reads that copy; otherwise the source is gunzipped directly. Errors
     * propagate to the caller after the streams are closed.
     */
    public static void unZipEncrptedFile(String sourceName, String destName, boolean isOldMode)
            throws IOException {
        File sourceFile = (File) null;
        File tmpFile = (File) null;
        BufferedInputStream bis = (BufferedInputStream) null;
        FileOutputStream fos = (FileOutputStream) null;
        DataOutputStream dos = (DataOutputStream) null;
        File decryFile = (File) null;
        BufferedInputStream decryBis = (BufferedInputStream) null;
        GZIPInputStream gis = null;
        FileOutputStream decryFos = null;
        try {
            sourceFile = new File(sourceName);
            byte[] vZipFileData = new byte[1050];

            if (!isOldMode) {
                decryFile = sourceFile;
            } else {
                tmpFile = new File(sourceName + ".tmp");
                // Clears any leftover tmp file, so the decrypted copy starts empty.
                FileUtils.forceDeleteFile(tmpFile);
                tmpFile.createNewFile();

                bis = new BufferedInputStream(new FileInputStream(sourceFile));
                fos = new FileOutputStream(tmpFile);
                dos = new DataOutputStream(fos);
                int count;
                while ((count = bis.read(vZipFileData)) != -1) {
                    // Each read buffer is decrypted on its own, and only the first count bytes of
                    // the result are written, so a short final read keeps its length.
                    byte[] decryBytes = EasyEncrypt.Decrypt(vZipFileData);
                    dos.write(decryBytes, 0, count);
                }
                dos.close();
                fos.close();
                bis.close();

                decryFile = tmpFile;
            }

            File outputFile = new File(destName);
            decryBis = new BufferedInputStream(new FileInputStream(decryFile));
            gis = new GZIPInputStream(decryBis);

            decryFos = new FileOutputStream(outputFile);
            dos = new DataOutputStream(decryFos);
            int len = 0;
            byte[] inputbuf = new byte[1024];
            // Stops on a read of 0 or -1 bytes.
            while ((len = gis.read(inputbuf)) > 0) {
                dos.write(inputbuf, 0, len);
            }

            decryBis.close();
            dos.close();
            decryFos.close();
            gis.close();
        } finally {
            if (bis != null)
                bis.close();
            if (decryBis != null)
                decryBis.close();
            if (dos != null)
                dos.close();
            if (fos != null)
                fos.close();
            if (decryFos != null)
                decryFos.close();
            if (gis != null)
                gis.close();
            // the file that was unpacked is removed: the temporary one, or the source when nothing was decrypted
            if (decryFile != null)
                FileUtils.forceDeleteFile(decryFile);
            else if (tmpFile != null)
                FileUtils.forceDeleteFile(tmpFile);
        }
    }


    /**
     * Gunzips fileName into targetFile with 4 KB reads. The target's parent folder must already
     * exist, and errors propagate after the streams are closed.
     */
    public static void unZipToFile(String fileName, String targetFile)
            throws IOException
    {
        GZIPInputStream gis = (GZIPInputStream)null;
        FileOutputStream fos = (FileOutputStream)null;
        DataOutputStream dos = (DataOutputStream)null;
        try
        {
            gis = new GZIPInputStream(new FileInputStream(fileName));

            File outputFile = new File(targetFile);
            fos = new FileOutputStream(outputFile);
            dos = new DataOutputStream(fos);
            int len = 0;
            byte[] inputbuf = new byte[1024 * 4];
            while ((len = gis.read(inputbuf)) != -1) {
                dos.write(inputbuf, 0, len);
            }

            dos.close();
            fos.close();
            gis.close();
        } finally {
            if (dos != null)
                dos.close();
            if (fos != null)
                fos.close();
            if (gis != null)
                gis.close();
        }
    }

    /**
     * Extracts a zip through ZipFile into outputPath, which is joined by plain concatenation and
     * so must end with '/'. Entries pass the same size gate and '../' check as UnzipEntryFile, and
     * at most 1001 files are written; directory entries are skipped once their folder exists.
     * Errors propagate, and the ZipFile is closed in finally.
     */
    public static void unzipFile(String zipfilePath, String outputPath)
            throws ZipException, IOException
    {
        File zipFile = new File(zipfilePath);
        ZipFile zip = new ZipFile(zipFile);
        try {

        File tmp = new File(outputPath);
        if (!tmp.exists()) {
            tmp.mkdirs();
        }

        long totalSize = 0;
        int total = 0;
        Enumeration<? extends ZipEntry> e = zip.entries();
        while ((e.hasMoreElements()) && (total <= 1000)) {
            ZipEntry entry = e.nextElement();
            totalSize += entry.getSize();
            if (!isZipFileRightSize(entry.getSize(), totalSize)) {
                continue;
            }

            String entryName = entry.getName();
              if (!isZipFIleValid(entryName))
              {
                  continue;
              }

            InputStream input = zip.getInputStream(entry);
            OutputStream output = null;
            entryName = outputPath + entryName;
            // Every '*' in the joined path is replaced by '/', so an entry named 'a*b.txt' lands
            // at a/b.txt.
            entryName = entryName.replaceAll("\\*", "/");
            // The parent folder is the text before the last '/': '/sd/out/' plus 'a/b.txt' gives
            // '/sd/out/a'. A path with no '/' makes substring(0, -1) throw.
            tmp = new File(entryName.substring(0, entryName.lastIndexOf('/')));
            if (!tmp.exists()) {
                tmp.mkdirs();
            }

            File entryFile = new File(entryName);
            // A directory entry's name ends with '/', and the mkdirs above has already made that
            // folder, so it tests as a directory here and is skipped without counting toward the
            // cap.
            boolean isDir = entryFile.isDirectory();
            if (isDir) {
                input.close();
                continue;
            }
            output = new FileOutputStream(entryName);
            byte[] buf = new byte[1024 * 4];
            int length = 0;
            while ((length = input.read(buf)) > 0)
            {
                output.write(buf, 0, length);
            }

            input.close();
            output.close();
            total++;
        }
        } finally {
            zip.close();
        }
    }

    /**
     * Appends content to fileName using the platform default charset, and creates the file, but
     * not its folders, when it is missing. Failures are only logged.
     */
    public static void writeFile(String fileName, String content) {
        File f = new File(fileName);

        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }

        FileOutputStream fout = null;
        try {
            // true opens the file in append mode, so repeated calls accumulate text.
            fout = new FileOutputStream(f, true);
            fout.write(content.getBytes());

        } catch (FileNotFoundException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }
        }

    }

    /**
     * Replaces the whole file with content encoded as UTF-8, creating the file when it is missing.
     * Failures are only logged.
     */
    public static void writeFileWithLock(String fileName, String content) {
        File f = new File(fileName);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                Log.printErrStackTrace(e, null, null);
            }
        }

        FileOutputStream fout = null;

        try {
            fout = new FileOutputStream(f, false);
            fout.write(content.getBytes("UTF-8"));
        } catch (FileNotFoundException e) {
            Log.printErrStackTrace(e, null, null);
        } catch (IOException e) {
            Log.printErrStackTrace(e, null, null);
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }

        }

    }

    /**
     * Writes v as four bytes, most significant first, the same layout DataOutputStream.writeInt
     * uses: 0x01020304 becomes 01 02 03 04, and -1 becomes FF FF FF FF.
     */
    public static void writeInt(ByteArrayOutputStream out, int v)
            throws IOException
    {
        out.write(v >>> 24 & 0xFF);
        out.write(v >>> 16 & 0xFF);
        out.write(v >>> 8 & 0xFF);
        out.write(v >>> 0 & 0xFF);
    }

    /**
     * Writes v as eight bytes, most significant first, matching DataOutputStream.writeLong; 256
     * becomes 00 00 00 00 00 00 01 00.
     */
    public static void writeLong(ByteArrayOutputStream out, long v)
            throws IOException
    {
        byte[] writeBuffer = new byte[8];
        writeBuffer[0] = ((byte)(int)(v >>> 56));
        writeBuffer[1] = ((byte)(int)(v >>> 48));
        writeBuffer[2] = ((byte)(int)(v >>> 40));
        writeBuffer[3] = ((byte)(int)(v >>> 32));
        writeBuffer[4] = ((byte)(int)(v >>> 24));
        writeBuffer[5] = ((byte)(int)(v >>> 16));
        writeBuffer[6] = ((byte)(int)(v >>> 8));
        writeBuffer[7] = ((byte)(int)(v >>> 0));
        out.write(writeBuffer, 0, 8);
    }

    /**
     * Stores one object with Java serialization and replaces the file's previous content;
     * readObject reads it back. The file is created first when it is missing, but its folders are
     * not. Failures are only logged.
     */
    public static void writeObject(String fileName, Serializable object) {
        File f = new File(fileName);

        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }

        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(fileName));
            out.writeObject(object);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }
        }

    }

    /**
     * Decodes the bytes returned by readBytes, so the read happens under that file's per-path
     * lock. A missing or empty file gives '', and a null or empty encode uses the platform default
     * charset. An unsupported encoding is logged and also gives ''.
     */
    public static String readString(File file, String encode) {
        byte[] bytes = readBytes(file);
        if (bytes != null && bytes.length > 0) {
            if (encode == null || encode.length() <= 0) {
                return new String(bytes);
            } else {
                try {
                    return new String(bytes, encode);
                } catch (UnsupportedEncodingException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }
        }
        return "";
    }
}
