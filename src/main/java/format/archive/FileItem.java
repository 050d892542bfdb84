package format.archive;

import java.io.File;

/**
 * A file inside an archive, seen as a File ("archive:entry").
 */
public class FileItem extends File {
    public final File archive;
    public final String entryName;

    public FileItem(File archive, String entryName) {
        super(archive.getPath() + ":" + entryName);
        this.archive = archive;
        this.entryName = entryName;
    }

    public File getArchive() {
        return archive;
    }

    public String getEntryName() {
        return entryName;
    }

    @Override
    public boolean isFile() {
        return true;
    }

    @Override
    public boolean exists() {
        return archive.exists();
    }
}
