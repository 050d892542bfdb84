package com.qq.reader.filebrowser.view;

import java.io.File;

/**
 * A file row of the local book search: its title, state (0 selectable, 1 selected, 3 already on
 * the shelf, 4 opens directly), size label and type; archived entries keep the file inside the
 * archive.
 */
public class FileEntry extends IconifiedText {

    public File archiveFile;

    public FileEntry(String title, int state, String sizeLabel, String fileType) {
        super(title, state, sizeLabel, fileType);
    }

    public int getState() {
        return getIconIndex();
    }

    public void setState(int state) {
        setIconIndex(state);
    }

    public String getPath() {
        return getFileFullPath();
    }

    public void setPath(String path) {
        setFileFullPath(path);
    }

    /**
     * KIND_COMPRESS (1) for a file inside an archive.
     */
    public int getFileKind() {
        return getKind();
    }

    public void setArchived() {
        setKind(KIND_COMPRESS);
    }
}
