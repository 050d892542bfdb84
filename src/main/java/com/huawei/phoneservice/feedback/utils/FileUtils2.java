/*
 * Prepares logs for upload. zipFolder clears the destination folder and writes every file under
 * the source folder into one zip archive with paths relative to the source; it may then cut that
 * archive into numbered parts. Alongside are recursive delete and size helpers, a hex file digest,
 * and helpers that shape the JSON body and headers of a signed request. totalSize is static state
 * shared by every caller: calculateTotalSize only adds to it, so callers reset it with
 * setTotalSize before summing a new set of files.
 */
package com.huawei.phoneservice.feedback.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers of the log upload: zipping the log folder (split into parts when a part size is
 * given), digests, sizes, and the signed request headers.
 */
public final class FileUtils2 {

    /** zipFolder result: the logs were compressed. */
    public static final int ZIP_SUCCESS = 2;
    /**
     * Returned when the source folder is empty or unreadable, or the destination folder cannot be
     * created; read and write errors are thrown as IOException instead.
     */
    public static final int ZIP_FAILED = -1;

    private static final int BUFFER_SIZE = 8192;

    /**
     * Process-wide running byte count that persists between calls until it is reset.
     */
    private static long totalSize = 0L;

    private FileUtils2() {
    }

    public static long getTotalSize() {
        return totalSize;
    }

    public static void setTotalSize(long size) {
        totalSize = size;
    }

    /** Adds the size of every file under the given files to the running total. */
    public static void calculateTotalSize(File[] files) {
        // A null array, as listFiles gives for an unreadable folder, adds nothing. Folders
        // recurse, so a folder holding files of 10 and 20 bytes adds 30.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                calculateTotalSize(file.listFiles());
            } else {
                totalSize += file.length();
            }
        }
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are removed first because File.delete only removes empty folders. The result
        // reports only whether the top file itself was removed.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /** The JSON body as the log server reads it: its UTF-8 bytes carried in an ISO-8859-1 string. */
    public static String encodeData(String data) {
        if (data == null) {
            return "";
        }
        try {
            // ISO-8859-1 maps each byte to one char, so "é" becomes two characters, one per UTF-8
            // byte. Both charsets are required on every Java platform, so the fallback is not
            // expected to run.
            return new String(data.getBytes("UTF-8"), "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return data;
        }
    }

    public static Map<String, String> buildHeaderMap(String signature) {
        Map<String, String> headerMap = new HashMap<>(4);
        headerMap.put("Content-Type", "application/json;charset=UTF-8");
        // A null signature is sent as an empty header value rather than left out.
        headerMap.put("x-hw-signature", signature == null ? "" : signature);
        return headerMap;
    }

    /** Hex digest of the file, left-padded with zeros to at least minLength characters; "" on error. */
    public static String getFileDigest(File file, String algorithm, int minLength) {
        if (file == null || !file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            in = new BufferedInputStream(new FileInputStream(file));
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            // BigInteger with signum 1 reads the digest as unsigned but drops leading zeros. An
            // MD5 digest whose first byte is 0x0a therefore gives 31 hex characters, and with
            // minLength 32 the loop restores the leading zero.
            StringBuilder hex = new StringBuilder(new BigInteger(1, digest.digest()).toString(16));
            while (hex.length() < minLength) {
                hex.insert(0, '0');
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Zips every file under srcPath into destDir/zipName.zip. With maxPartSize > 0 an archive
     * larger than that is cut into parts zipName.zip.001, .002, ... and the whole archive removed.
     *
     * @return {@link #ZIP_SUCCESS} or {@link #ZIP_FAILED}
     */
    public static int zipFolder(String srcPath, String destDir, String zipName, long maxPartSize) throws IOException {
        File src = new File(srcPath);
        File[] files = src.listFiles();
        if (files == null || files.length == 0) {
            return ZIP_FAILED;
        }
        File dir = new File(destDir);
        // The destination is wiped first so that files of an earlier run, such as old parts,
        // cannot be mixed with this one.
        deleteFile(dir);
        if (!dir.mkdirs()) {
            return ZIP_FAILED;
        }
        File zipFile = new File(dir, zipName + ".zip");
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            for (File file : files) {
                addToZip(zos, file, "");
            }
            // close runs inside try so that a failure to finish the archive propagates as
            // IOException. The quiet close in finally then covers only the error path.
            zos.close();
        } finally {
            closeQuietly(zos);
        }
        // Splitting only happens when a part size is given and the archive exceeds it. A 20 MB
        // archive with an 8 MB limit becomes .001 and .002 of 8 MB each and .003 of 4 MB. The
        // whole .zip is then removed, so callers must look for the parts.
        if (maxPartSize > 0 && zipFile.length() > maxPartSize) {
            splitFile(zipFile, maxPartSize);
            zipFile.delete();
        }
        return ZIP_SUCCESS;
    }

    private static void addToZip(ZipOutputStream zos, File file, String parent) throws IOException {
        // Entry names are relative to the source folder and joined with "/" as zip paths require;
        // empty folders produce no entry.
        String name = parent + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addToZip(zos, child, name + "/");
                }
            }
            return;
        }
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            zos.putNextEntry(new ZipEntry(name));
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                zos.write(buffer, 0, read);
            }
            zos.closeEntry();
        } finally {
            closeQuietly(in);
        }
    }

    private static void splitFile(File file, long partSize) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int part = 1;
            int read = 0;
            // Each pass opens the next numbered part and fills it up to partSize; the capped read
            // length keeps any part from exceeding the limit.
            while (read != -1) {
                File partFile = new File(file.getParentFile(), file.getName() + String.format(".%03d", part++));
                OutputStream out = new FileOutputStream(partFile);
                long written = 0;
                try {
                    while (written < partSize
                            && (read = in.read(buffer, 0, (int) Math.min(buffer.length, partSize - written))) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                    }
                } finally {
                    closeQuietly(out);
                }
                // When the archive length is an exact multiple of partSize, the final pass reads
                // -1 at once and leaves an empty part, which is removed here.
                if (written == 0) {
                    partFile.delete();
                }
            }
        } finally {
            closeQuietly(in);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
