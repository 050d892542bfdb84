/*
 * Names a book file by one path string and answers questions about it, either from disk or from
 * the zip archive that holds it. fromPath splits an "archive:entry" path into an archive with no
 * parent and an entry whose parent is that archive. Entry queries (exists, getLength,
 * getInputStream) then open the parent's ZipFile by its path. An archive's entry list is read once
 * and cached in entryNames, which exists, children and prepare all share.
 */
package document.content.epub.file;

import android.text.TextUtils;

import base.kit.core.runtime.AppRuntime;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A book file: a file on disk, or an entry of an archive (epub/zip) written as
 * "archivePath:entryName". Archives and directories are containers whose children are their
 * entries / files.
 */
public class BookFile {
    /**
     * Joins the archive path and the entry name; findEntrySeparator finds it only right after a
     * known archive extension, so a colon anywhere else in a path does not split it.
     */
    public static final char ENTRY_SEPARATOR = ':';

    /**
     * The whole path: for an entry it is the archive path, ':' and the entry name. Equality and
     * hashing use it alone.
     */
    public final String path;
    /**
     * Null for a plain file or directory; set only for an archive entry, whose entryName has no
     * leading slash.
     */
    public final BookFile parent;
    public final String entryName;
    /**
     * Entry-name cache of an archive, filled on first use; volatile so that a list stored on one
     * thread is seen by the others.
     */
    public volatile List<String> entryNames;

    protected BookFile(String path, BookFile parent, String entryName) {
        this.path = path;
        this.parent = parent;
        this.entryName = entryName;
    }

    /**
     * The file at path ("archive:entry" for an archive entry), or null for an empty path.
     */
    public static BookFile fromPath(String path) {
        // A null or empty path gives null, so callers such as EPubBook.open check for it.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        int separator = findEntrySeparator(path);
        // Only the part after the colon becomes the entry: "/sdcard/a.epub:OEBPS/c1.html" gives
        // archive "/sdcard/a.epub" and entry "OEBPS/c1.html".
        if (separator > 0) {
            BookFile archive = new BookFile(path.substring(0, separator), null, null);
            return createEntry(archive, path.substring(separator + 1));
        }
        return new BookFile(path, null, null);
    }

    /**
     * ':' after a known archive name, e.g. "/sdcard/a.epub:OEBPS/c1.html".
     */
    private static int findEntrySeparator(String path) {
        // Matching ignores case, but the index is then used on the original path, so the split
        // keeps the case. The extensions are tried in this order and the first one found wins, not
        // the one earliest in the path.
        String lower = path.toLowerCase(Locale.US);
        for (String ext : new String[]{".epub:", ".zip:", ".trial:"}) {
            int index = lower.indexOf(ext);
            if (index > 0) {
                // For "/sdcard/a.epub:OEBPS/c1.html", ".epub:" starts at 9, so 9 + 6 - 1 = 14,
                // which is the colon.
                return index + ext.length() - 1;
            }
        }
        return -1;
    }

    public static BookFile createEntry(BookFile archive, String entryName) {
        // Leading slashes are stripped, so "/OEBPS/c1.html" and "OEBPS/c1.html" name the same
        // entry and match the names in the zip listing.
        while (entryName.startsWith("/")) {
            entryName = entryName.substring(1);
        }
        return new BookFile(archive.getPath() + ENTRY_SEPARATOR + entryName, archive, entryName);
    }

    public String getPath() {
        return path;
    }

    public BookFile getParent() {
        return parent;
    }

    public boolean isArchiveEntry() {
        return parent != null;
    }

    /**
     * Last name of the path ("c1.html", "a.epub").
     */
    public String getName() {
        String name = entryName != null ? entryName : path;
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    /**
     * The file on disk (the archive for an entry).
     */
    public File getPhysicalFile() {
        return new File(parent != null ? parent.getPath() : path);
    }

    public boolean isArchive() {
        // An entry is never an archive, even a nested .epub; a plain path counts as an archive by
        // its extension only, without opening the file.
        if (parent != null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        return lower.endsWith(".epub") || lower.endsWith(".zip") || lower.endsWith(".trial");
    }

    public boolean isDirectory() {
        return parent == null && new File(path).isDirectory();
    }

    public boolean isContainer() {
        return isArchive() || isDirectory();
    }

    public boolean exists() {
        if (parent == null) {
            return new File(path).exists();
        }
        // An entry exists when the archive exists and its cached entry list holds the exact name;
        // reading that list may open the zip once.
        return parent.exists() && parent.getEntryNames().contains(entryName);
    }

    public long getLength() {
        if (parent == null) {
            return new File(path).length();
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(parent.getPath());
            ZipEntry entry = zip.getEntry(entryName);
            // Gives the uncompressed size, which ZipEntry.getSize returns as -1 when the zip does
            // not record it; a missing entry or an unreadable archive gives 0.
            return entry == null ? 0 : entry.getSize();
        } catch (IOException e) {
            return 0;
        } finally {
            closeQuietly(zip);
        }
    }

    public long size() {
        return getLength();
    }

    public BookFileInfo getInfo() {
        File file = getPhysicalFile();
        // An entry reports the archive's modification time, since the archive is the only file on
        // disk.
        return new BookFileInfo(exists(), getLength(), file.lastModified());
    }

    /**
     * Reads the entry list of an archive ahead of use; force re-reads it.
     */
    public void prepare(boolean force) {
        // Only archives are read; for a plain file or a directory, entryNames is left untouched.
        if (isArchive() && (force || entryNames == null)) {
            entryNames = readEntryNames();
        }
    }

    public List<String> getEntryNames() {
        // An archive that cannot be read yields an empty list, which is cached like any other, so
        // later calls do not retry until prepare(true) is called.
        if (entryNames == null) {
            entryNames = readEntryNames();
        }
        return entryNames;
    }

    private List<String> readEntryNames() {
        List<String> names = new ArrayList<>();
        ZipFile zip = null;
        try {
            zip = new ZipFile(path);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Directory entries are left out, so the list and children() hold files only.
                if (!entry.isDirectory()) {
                    names.add(entry.getName());
                }
            }
        } catch (IOException e) {
            Log.e("BookFile", "read entries of " + path + " failed: " + e);
        } finally {
            closeQuietly(zip);
        }
        // Read-only, so callers cannot change the shared cached list.
        return Collections.unmodifiableList(names);
    }

    /**
     * Entries of an archive or files of a directory; empty for a plain file.
     */
    public List<BookFile> children() {
        List<BookFile> children = new ArrayList<>();
        if (isArchive()) {
            for (String name : getEntryNames()) {
                children.add(createEntry(this, name));
            }
        } else if (isDirectory()) {
            File[] files = new File(path).listFiles();
            if (files != null) {
                for (File file : files) {
                    // A directory's children are plain files, never archive entries, whatever
                    // their names.
                    children.add(new BookFile(file.getPath(), null, null));
                }
            }
        }
        return children;
    }

    /**
     * The entry entryName of this archive.
     */
    public BookFile getChild(String entryName) {
        // Does not check that the entry exists; exists() or getInputStream() finds that out.
        return createEntry(this, entryName);
    }

    /**
     * Opens the bytes. Files on disk go through the app's file access (which decrypts encrypted
     * books) when one is registered.
     */
    public InputStream getInputStream() throws IOException {
        if (parent == null) {
            File file = new File(path);
            // When a file access is registered, it opens every plain file read here.
            if (AppRuntime.getInstance().getFileAccess() != null) {
                return AppRuntime.getInstance().getFileAccess().openStream(file);
            }
            return new FileInputStream(file);
        }
        // The ZipFile must stay open while the entry is read, so it is closed on each failure path
        // here, or else by the wrapper's close.
        final ZipFile zip = new ZipFile(parent.getPath());
        ZipEntry entry = zip.getEntry(entryName);
        if (entry == null) {
            closeQuietly(zip);
            throw new IOException("no entry " + entryName + " in " + parent.getPath());
        }
        InputStream in;
        try {
            in = zip.getInputStream(entry);
        } catch (IOException e) {
            closeQuietly(zip);
            throw e;
        }
        // Closing the returned stream closes the entry stream first and then the zip, so callers
        // must close it to release the archive.
        return new java.io.FilterInputStream(in) {
            @Override
            public void close() throws IOException {
                super.close();
                zip.close();
            }
        };
    }

    private static void closeQuietly(ZipFile zip) {
        if (zip != null) {
            try {
                zip.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by path alone, so an entry made by fromPath equals one made by createEntry
        // with the same archive and name.
        return o instanceof BookFile && path.equals(((BookFile) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
