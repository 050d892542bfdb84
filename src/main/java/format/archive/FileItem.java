package format.archive;

import java.io.File;

/**
 * A file inside an archive, seen as a File ("archive:entry"). An archive listing fills the
 * m* fields (name, path inside the archive, size, time, sub-file count) instead; the File methods
 * then answer from them.
 */
public class FileItem extends File {
    public final File archive;
    public final String entryName;

    /** Kind of archive, e.g. "zip". */
    public String mCompressType;
    public int mId;
    public String mFileName;
    /** Path of the archive file on the device. */
    public String mArchivePath;
    /** Path of the entry inside the archive. */
    public String mInterfolderPath;
    /** Archive path and path inside it. */
    public String mAbsolutePath;
    /** Entries directly under this folder entry. */
    public int mSubFileNum;
    public long mFileSize;
    public long mFileTime;
    public boolean isDirectory;

    public FileItem(File archive, String entryName) {
        super(archive.getPath() + ":" + entryName);
        this.archive = archive;
        this.entryName = entryName;
    }

    /**
     * An entry of an archive listing; the listing fills the fields.
     */
    public FileItem() {
        super("");
        this.archive = null;
        this.entryName = null;
    }

    public File getArchive() {
        return archive != null ? archive : (mArchivePath != null ? new File(mArchivePath) : null);
    }

    public String getEntryName() {
        return entryName != null ? entryName : mInterfolderPath;
    }

    @Override
    public String getName() {
        return mFileName != null ? mFileName : super.getName();
    }

    @Override
    public String getPath() {
        return mAbsolutePath != null ? mAbsolutePath : super.getPath();
    }

    @Override
    public String getAbsolutePath() {
        return mAbsolutePath != null ? mAbsolutePath : super.getAbsolutePath();
    }

    @Override
    public boolean isDirectory() {
        return isDirectory;
    }

    @Override
    public boolean isFile() {
        return !isDirectory;
    }

    @Override
    public long length() {
        return archive != null ? super.length() : mFileSize;
    }

    @Override
    public long lastModified() {
        return archive != null ? super.lastModified() : mFileTime;
    }

    @Override
    public boolean exists() {
        File file = getArchive();
        return file != null && file.exists();
    }
}
