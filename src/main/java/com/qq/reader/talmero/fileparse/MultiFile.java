package com.qq.reader.talmero.fileparse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A book kept as several files, one per chapter (online books), in chapter order.
 */
public class MultiFile implements Serializable {

    private final List<SingleBookFile> mBookFileList = new ArrayList<>();

    public MultiFile() {
    }

    public MultiFile(List<? extends SingleBookFile> files) {
        if (files != null) {
            mBookFileList.addAll(files);
        }
    }

    public void addFile(SingleBookFile file) {
        mBookFileList.add(file);
    }

    public List<SingleBookFile> getBookFileList() {
        return mBookFileList;
    }

    /** Number of chapter files. */
    public int getListCount() {
        return mBookFileList.size();
    }

    public SingleBookFile getFile(int index) {
        if (index < 0 || index >= mBookFileList.size()) {
            return null;
        }
        return mBookFileList.get(index);
    }

    /** Length of the file at index (0 for a missing index). */
    public long getFileLength(int index) {
        SingleBookFile file = getFile(index);
        return file == null ? 0 : file.getFileLength(0);
    }
}
