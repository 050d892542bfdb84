package base.kit.data.model;

import java.io.Serializable;

/**
 * What every opened book has: name, author, file path and length, text encoding and, for books
 * of the store, their online id.
 */
public class Book implements Serializable {
    public static final long serialVersionUID = 1L;

    public String mBookName = "";
    public String mBookPath = "";
    public String mAuthor = "";
    public long mLength;
    /** Text encoding code of a text book (see the readers' encoding tables). */
    public int mEncoding;
    /** Encoding name as written in the book (epub). */
    public String mEncodingStr;
    public long mBookNetId;

    public String getBookName() {
        return mBookName;
    }

    public void setBookName(String bookName) {
        mBookName = bookName;
    }

    /**
     * File name of the book path without its extension.
     */
    public String getBookShortName() {
        String path = mBookPath == null ? "" : mBookPath;
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public String getBookPath() {
        return mBookPath;
    }

    public void setBookPath(String bookPath) {
        mBookPath = bookPath;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public long getLength() {
        return mLength;
    }

    public void setLength(long length) {
        mLength = length;
    }

    public int getEncoding() {
        return mEncoding;
    }

    public void setEncoding(int encoding) {
        mEncoding = encoding;
    }

    public String getEncodingStr() {
        return mEncodingStr;
    }

    public void setEncodingStr(String encodingStr) {
        mEncodingStr = encodingStr;
    }

    public long getBookNetId() {
        return mBookNetId;
    }

    public void setBookNetId(long bookNetId) {
        mBookNetId = bookNetId;
    }

    /**
     * Whether chapters are found by parsing the book when it opens.
     */
    public boolean isAutoParserChapter() {
        return true;
    }
}
