package com.qq.reader.talmero.fileparse;

import com.ixlefen.readbase.model.Chapter;

import java.io.File;
import java.io.Serializable;

/**
 * One file of a book: a whole local book, or one downloaded chapter file of an online book
 * (named "<chapterId>.qct").
 */
public abstract class SingleBookFile implements Serializable {

    protected String mBookPath;
    protected int mReadType;
    protected long mFileLength;
    /** Length to assume before the file is known (e.g. while a chapter downloads). */
    protected long mFileDefaultLength;

    public SingleBookFile(String path, int readType) {
        this.mBookPath = path;
        this.mReadType = readType;
    }

    public String getBookPath() {
        return mBookPath;
    }

    public int getReadType() {
        return mReadType;
    }

    public boolean isExist() {
        return mBookPath != null && new File(mBookPath).exists();
    }

    /** Reads the current length of the file into mFileLength (0 when it is missing). */
    protected void checkFile() {
        if (mBookPath == null) {
            mFileLength = 0;
            return;
        }
        File file = new File(mBookPath);
        mFileLength = file.exists() ? file.length() : 0;
    }

    /** The chapter id from the file name, e.g. 12 for ".../12.qct"; -1 when it is not a number. */
    public int getChapterId() {
        if (mBookPath == null) {
            return -1;
        }
        String name = new File(mBookPath).getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public abstract void setFileLength(long fileLength);

    public abstract long getFileLength(long fileLength);

    public abstract Chapter getChapter();
}
