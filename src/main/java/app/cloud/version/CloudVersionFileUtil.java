/*
 * Stores and loads two separate long values, each in its own file named by an account constant, as
 * eight big-endian bytes at the start of the file. The write methods get the file through a
 * create-if-needed lookup and overwrite its first eight bytes. The read methods return 0 when the
 * file is absent or holds fewer than eight bytes. Every I/O failure is logged under one tag and
 * swallowed, so no caller receives an exception and a failed write goes unnoticed.
 */
package app.cloud.version;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;

public class CloudVersionFileUtil {
    /**
     * Writes the value that readCloudVersion later returns; for example, writing 42 stores the
     * bytes 00 00 00 00 00 00 00 2A.
     */
    public static void writeCloudVersion(long version) {
        File accessFileOrCreate = FileUtils.getAccessFileOrCreate(AccountConstant.CLOUD_VERSION_FILE);
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(accessFileOrCreate, "rw");
            // The stream starts at offset 0, so the previous value's first eight bytes are
            // replaced in place.
            randomAccessFile.writeLong(version);
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } catch (FileNotFoundException e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } catch (Exception e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } finally {
            // The reference stays null when the constructor threw, so only a file that was
            // actually opened gets closed.
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
                }
            }
        }
    }

    /**
     * Works like writeCloudVersion but targets the big version file, so the two values never share
     * storage.
     */
    public static void writeBigCloudVersion(long version) {
        File accessFileOrCreate = FileUtils.getAccessFileOrCreate(AccountConstant.CLOUD_VERSION_FILE_BIG);
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(accessFileOrCreate, "rw");
            randomAccessFile.writeLong(version);
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } catch (FileNotFoundException e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } catch (Exception e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
                }
            }
        }
    }

    /**
     * Returns 0 both for a missing file and for a failed read, so callers cannot tell a stored
     * zero from no value at all.
     */
    public static long readCloudVersion() {
        long version = 0;
        File accessFileOrNull = FileUtils.getAccessFileOrNull(AccountConstant.CLOUD_VERSION_FILE);
        // Returning here opens nothing, so a read on a missing file does not create an empty one.
        if (accessFileOrNull == null) {
            return 0;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(accessFileOrNull, "rw");
            // readLong takes the first eight bytes; a shorter file throws EOFException, which the
            // general catch logs while version keeps its initial 0.
            version = randomAccessFile.readLong();
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } catch (FileNotFoundException e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } catch (Exception e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
                }
            }
        }
        return version;
    }

    /**
     * Reads the value that writeBigCloudVersion stored, with the same 0 fallback as
     * readCloudVersion.
     */
    public static long readBigCloudVersion() {
        long version = 0;
        File accessFileOrNull = FileUtils.getAccessFileOrNull(AccountConstant.CLOUD_VERSION_FILE_BIG);
        if (accessFileOrNull == null) {
            return 0;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(accessFileOrNull, "rw");
            version = randomAccessFile.readLong();
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } catch (FileNotFoundException e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } catch (Exception e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);
                }
            }
        }
        return version;
    }
}
