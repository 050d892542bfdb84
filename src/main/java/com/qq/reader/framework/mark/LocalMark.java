package com.qq.reader.framework.mark;

import android.os.Parcel;

import com.qq.reader.common.mark.Mark;

import java.io.Serializable;

/**
 * Shelf mark of a book file stored on the device; its id is the file path.
 */
public class LocalMark extends Mark implements Serializable {

    public LocalMark() {
        super();
        setType(Mark.TYPE_LOCAL);
    }

    public LocalMark(String filePath, String bookName) {
        this();
        setId(filePath);
        setBookPath(filePath);
        setBookName(bookName);
    }

    /**
     * Mark of the file at filePath; type is a Mark.TYPE_ constant (TYPE_LOCAL for plain files).
     */
    public LocalMark(String bookName, String filePath, long fileLength, int type, boolean hasNewContent) {
        super();
        setType(type);
        setId(filePath);
        setBookPath(filePath);
        setBookName(bookName);
        setFileLength(fileLength);
        setHasNewContent(hasNewContent);
    }

    public LocalMark(Parcel in) {
        super(in);
    }
}
