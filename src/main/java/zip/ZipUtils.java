/*
 * Reads a zip archive opened with GBK entry names as a folder tree, and copies single entries out
 * to a temp directory. listEntries walks the entries. For each one, getChildName finds which
 * immediate child of the browsed directory it belongs to, and isDirectChild decides whether the
 * entry is that child itself or something nested deeper. Each FileItem built carries an absolute
 * path made of the archive path, a separator and the inner path, which is the form extractEntry
 * later splits apart. The static block runs at class load so the temp directory exists before any
 * extraction writes into it.
 */
package zip;

import app.reader.config.ReaderConstants;
import app.reader.links.StringUtil;

import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import format.archive.FileItem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

/**
 * Lists and extracts entries of zip archives whose entry names are GBK encoded.
 */

public class ZipUtils {
    static {
        // mkdir creates only the last path level and its result is not checked, so a failure here
        // shows up later when extractEntry opens its output file.
        File f = new File(ReaderConstants.TEMP_DIR);
        if (!f.exists()) {
            f.mkdir();
        }
    }


    public static List<FileItem> listEntries(String mArchivePath, String dir, boolean showHidden) {
        List<FileItem> items = new ArrayList<FileItem>();
        boolean success = false;
        // Keyed by child name so that many entries under one folder, e.g. a/b/ and a/b/c.txt with
        // dir a, collapse into a single FileItem named b.
        Map<String, FileItem> entryMap = new HashMap();
        GbkZipFile zf = null;
        try {
            zf = new GbkZipFile(mArchivePath, "gbk");
            Enumeration<? extends ZipEntry> zipEntries = zf.getEntries();
            long mTotalFileSize = 0l;
            int id = 0;

            int count = 0;
            // The cap counts only entries that pass both checks, because the continue statements
            // below jump over count++; at most 1001 such entries are examined.
            while (zipEntries.hasMoreElements() && count <= 1000) {
                ZipEntry entry = zipEntries.nextElement();
                long size = entry.getSize();
                // The running total also includes entries that are then skipped, so the size check
                // sees the sum of every entry read so far.
                mTotalFileSize += size;

                if (!FileUtils.isZipFileRightSize(size, mTotalFileSize)) {
                    continue;
                }

                if (!FileUtils.isZipFIleValid(entryName(entry))) {
                    continue;
                }

                //to get name to be displayed for current entry
                String path = entryName(entry);
                // Null when the entry is not under dir, is dir itself, or is hidden while
                // showHidden is false; such entries add nothing to the list.
                String name = getChildName(dir, path, showHidden);
                if (name != null && !StringUtil.isEmpty(name)) {
                    FileItem item = entryMap.get(name);
                    if (item == null) {
                        item = new FileItem();
                        item.mCompressType = "zip";
                        item.mId = id++;

                        item.mFileName = name;
                        item.mArchivePath = mArchivePath;
                        // With dir a and name b the inner path is a/b; with an empty dir it is
                        // just b.
                        if (dir.length() > 0)
                            item.mInterfolderPath = dir.replace('/', '/') + "/" + name;
                        else
                            item.mInterfolderPath = dir.replace('/', '/') + name;
                        item.mAbsolutePath = mArchivePath + File.separator + item.mInterfolderPath;

                        item.mSubFileNum = 0;
                        items.add(item);
                        entryMap.put(name, item);
                    }
                    // e.g. with dir a, the entry a/b/ is item b itself, so its size, time and
                    // directory flag come from this entry.
                    if (isDirectChild(dir, path, showHidden)) {
                        //this entry is the item itself
                        item.mFileSize = entry.getSize();
                        item.mFileTime = entry.getTime();
                        if (entry.isDirectory()) {
                            item.isDirectory = true;
                        }
                    } else {
                        //this entry lies deeper, count it for its direct parent folder

                        for (FileItem parentItem : items) {
                            // Every item is tested as the direct parent. With dir a and path
                            // a/b/c.txt, item b gives parentName a/b, which isDirectChild matches,
                            // so b gains one subfile and becomes a directory even if the archive
                            // has no a/b/ entry of its own.
                            if (parentItem.mSubFileNum < 0)
                                continue;

                            String parentName = parentItem.mFileName;
                            if (dir.length() > 0) {
                                parentName = dir + "/" + parentName;
                            }
                            if (isDirectChild(parentName, path, showHidden)) {
                                parentItem.mSubFileNum++;
                                parentItem.isDirectory = true;
                            }
                        }
                    }
                }
                count++;
            }

            success = true;
        } catch (IOException e) {
            Log.printErrStackTrace("ZipUtils", e, null, null);
            Log.e("ZipUtils", "Error while reading compress file - " + e);
        } catch (OutOfMemoryError e) {
            Log.printErrStackTrace("ZipUtils", e, null, null);
            Log.e("ZipUtils", "OOM while reading compress file - " + e);
        } catch (Exception e) {
            Log.printErrStackTrace("ZipUtils", e, null, null);
            Log.e("ZipUtils", "Error while reading compress file - " + e);
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("ZipUtils", e, null, null);
                }
            }
        }

        // Any failure discards partial results, so an unreadable archive and an empty one both
        // yield an empty list.
        if (!success) {
            items.clear();
        }

        return items;
    }

    public static String getChildName(String parent, String path, boolean showHidden) {
        int parentLen = parent.length();
        // Appending the slash makes the prefix match whole segments: parent a matches a/b but not
        // ab/c. With parent a and path a/b/c.txt, parentLen is 2, pos is 3 and the name is b. An
        // empty parent returns the first segment.
        if (parentLen > 0 && parent.charAt(parentLen - 1) != '/') {
            parent += "/";
            parentLen++;
        }

        if (path.startsWith(parent)) {
            int pos = path.indexOf('/', parentLen);
            if (pos <= -1) {
                pos = path.length();
            }

            // False when nothing follows the parent, e.g. path a/ under parent a, which gives
            // null.
            if (parentLen < pos) {
                String name = path.substring(parentLen, pos);
                if (!showHidden && name.startsWith(".")) {
                    name = null;
                }
                return name;
            } else
                return null;
        }

        return null;
    }

    public static boolean isDirectChild(String parent, String path, boolean showHidden) {
        int parentLen = parent.length();
        if (parentLen > 0 && parent.charAt(parentLen - 1) != '/') {
            parent += "/";
            parentLen++;
        }

        if (path.startsWith(parent)) {
            if (!showHidden) {
                String sub = path.substring(parentLen);
                if (sub.startsWith(".")) {
                    return false;
                }
            }
            // True when no slash follows or only a trailing one. a/b and a/b/ are direct children
            // of a, but a/b/c is not, since its slash at index 3 is not the last index 4.
            int pos = path.indexOf('/', parentLen);
            return pos < 0 || pos == path.length() - 1;
        }
        return false;
    }

    public static String baseName(String path) {
        // A path ending in a slash, as directory entries do, gives an empty name; a path with no
        // slash is returned whole.
        int index = path.lastIndexOf('/');
        if (index > -1)
            index++;
        else
            index = 0;

        String name = path.substring(index);
        return name;
    }

    /**
     * absolutePath must be the archive path, one separator, then the entry path. Returns null when
     * it is too short, the entry is absent or the copy fails.
     */
    public static String extractEntry(String mArchivePath, String absolutePath) {
        String pathname = null;
        // The entry path begins one separator after the archive path, so absolutePath must be
        // strictly longer.
        if (absolutePath.length() <= mArchivePath.length()) {
            return pathname;
        }

        InputStream input = null;
        FileOutputStream output = null;
        ZipFile zArchive = null;
        // e.g. archive /s/x.zip and absolute path /s/x.zip/a/b.txt give subPath a/b.txt, which
        // getEntry must find under exactly that name.
        String subPath = absolutePath.substring(mArchivePath.length() + 1).replace('/', '/');
        String decodePath = subPath.replace('/', '/');

        int BUFFER_SIZE = 4096;
        try {
            zArchive = new GbkZipFile(new File(mArchivePath), "gbk");
            ZipEntry entry = zArchive.getEntry(subPath);
            if (entry == null) {
                return pathname;
            }

            byte[] buf;
            int c;

            // Both hash codes are appended as decimal text, possibly with minus signs, so
            // same-named files from different archives or folders land apart; the base name keeps
            // the extension. For a directory entry the base name is empty.
            pathname = ReaderConstants.TEMP_DIR + File.separator + mArchivePath.hashCode() + decodePath.hashCode()
                    + baseName(subPath);

            // Directory entries are only created, never copied, and their path is returned as a
            // success.
            if (entry.isDirectory()) {
                FileUtils.mkdirsJust(new File(pathname));
                return pathname;
            }

            input = zArchive.getInputStream(entry);
            buf = new byte[BUFFER_SIZE];
            output = new FileOutputStream(pathname);
            BufferedOutputStream bufferOutput = new BufferedOutputStream(output, BUFFER_SIZE);

            while (true) {
                // read may return fewer bytes than asked for, so only c bytes are written each
                // time.
                c = input.read(buf, 0, BUFFER_SIZE);
                if (c == -1) {
                    break;
                }
                bufferOutput.write(buf, 0, c);
            }

            bufferOutput.flush();
            bufferOutput.close();
        } catch (IOException ee) {
            Log.printErrStackTrace("ZipUtils", ee, null, null);
            Log.e("ZipUtils", "Error while extracting file - ", ee);
            pathname = null;
        } catch (OutOfMemoryError e) {
            Log.printErrStackTrace("ZipUtils", e, null, null);
            Log.e("ZipUtils", "OOM while extracting compress file - " + e);
            pathname = null;
        } catch (Exception e) {
            Log.printErrStackTrace("ZipUtils", e, null, null);
            Log.e("ZipUtils", "Error while reading compress file - " + e);
            pathname = null;
        } finally {
            // All three closes share one try, so an exception from one close skips the closes
            // after it.
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
                if (zArchive != null) {
                    zArchive.close();
                }
            } catch (Exception e) {
                Log.printErrStackTrace("ZipUtils", e, null, null);
            }
        }

        // A copy that stopped partway returns null.
        return pathname;
    }

    /**
     * Returns the name as the zip library decoded it. In listEntries the declared
     * UnsupportedEncodingException, being an IOException, would land in the IOException handler.
     */
    public static String entryName(ZipEntry entry) throws UnsupportedEncodingException {
        return entry.getName();
    }

}
