/*
 * Holds a book's reading state as plain fields with getters and setters, and is Parcelable so it
 * can travel between screens. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, with booleans stored as ints 1/0. copy() reuses that same write/read
 * pair to build a duplicate. Two path helpers derive file locations from bookId and format.
 */
package com.qq.reader.cservice.onlineread;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Reading state of an online (or audio) book passed between screens: which book, the current
 * chapter and offset, chapter count, finished and payment state.
 */
public class OnlineTag implements Parcelable {

    /** Read from the book shelf. */
    public static final int READ_FROM_SHELF = 1;
    /** Opened from the player / an external entry. */
    public static final int READ_FROM_OTHER = 2;

    private String bookId;
    private String bookName;
    private String author;
    private String coverUrl;
    private String format;
    private int bookType;
    private int source;
    /**
     * A tag built by the public constructor starts at chapter 1; a parcel overwrites this.
     */
    private int curChapterId = 1;
    private long offset;
    private long readPosition;
    private long lastReadTime;
    /**
     * Returned by both getTotalChapters and getTotalChapterCount.
     */
    private int totalChapters;
    /** 1 when the book is finished (no more chapters will come). */
    private int finished;
    private int state;
    private int readFrom;
    /**
     * Read through isAutoPay.
     */
    private boolean autoBuy;
    private boolean bookPayed;
    private boolean wholeBookBuy;
    /** Reload the chapter list from the server instead of the cache. */
    private boolean forceRefresh;

    /**
     * Only id, name and last read time are set; the rest keep their defaults: null strings, 0
     * numbers, false flags and chapter 1.
     */
    public OnlineTag(String bookId, String bookName, long lastReadTime) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.lastReadTime = lastReadTime;
    }

    /**
     * Reads in the same order writeToParcel writes; a field added to one but not, at the same
     * spot, to the other shifts every later field onto the wrong value.
     */
    protected OnlineTag(Parcel in) {
        bookId = in.readString();
        bookName = in.readString();
        author = in.readString();
        coverUrl = in.readString();
        format = in.readString();
        bookType = in.readInt();
        source = in.readInt();
        curChapterId = in.readInt();
        offset = in.readLong();
        readPosition = in.readLong();
        lastReadTime = in.readLong();
        totalChapters = in.readInt();
        finished = in.readInt();
        state = in.readInt();
        readFrom = in.readInt();
        // Booleans travel as ints, and any nonzero int reads as true.
        autoBuy = in.readInt() != 0;
        bookPayed = in.readInt() != 0;
        wholeBookBuy = in.readInt() != 0;
        forceRefresh = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookId);
        dest.writeString(bookName);
        dest.writeString(author);
        dest.writeString(coverUrl);
        dest.writeString(format);
        dest.writeInt(bookType);
        dest.writeInt(source);
        dest.writeInt(curChapterId);
        dest.writeLong(offset);
        dest.writeLong(readPosition);
        dest.writeLong(lastReadTime);
        dest.writeInt(totalChapters);
        dest.writeInt(finished);
        dest.writeInt(state);
        dest.writeInt(readFrom);
        dest.writeInt(autoBuy ? 1 : 0);
        dest.writeInt(bookPayed ? 1 : 0);
        dest.writeInt(wholeBookBuy ? 1 : 0);
        dest.writeInt(forceRefresh ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * Android's Parcelable machinery looks up this field by the name CREATOR to rebuild tags from
     * parcels and arrays.
     */
    public static final Creator<OnlineTag> CREATOR = new Creator<OnlineTag>() {
        @Override
        public OnlineTag createFromParcel(Parcel in) {
            return new OnlineTag(in);
        }

        @Override
        public OnlineTag[] newArray(int size) {
            return new OnlineTag[size];
        }
    };

    /**
     * Independent copy (for background loaders that must not see later changes).
     */
    public OnlineTag copy() {
        // Writes into a pooled parcel and rewinds to position 0 so the constructor reads from the
        // start. The finally block recycles the parcel even when reading throws. Every field is a
        // primitive or a String, so the copy shares nothing mutable with this tag.
        Parcel p = Parcel.obtain();
        try {
            writeToParcel(p, 0);
            p.setDataPosition(0);
            return new OnlineTag(p);
        } finally {
            p.recycle();
        }
    }

    /**
     * Folder of the book's downloaded chapters inside dir, ending in "/".
     */
    public String getDownloadPath(String dir) {
        // Example: "/sd/books" and book 123 give "/sd/books/123/"; a null dir becomes "" and then
        // gains a separator, giving "/123/" where the separator is "/".
        String base = dir == null ? "" : dir;
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return base + bookId + File.separator;
    }

    /**
     * Local file of a chapter of this book ("{bookId}/{chapterId}.{format}") in the online folder.
     */
    public String getChapterPath(int chapterId) {
        // A null or empty format falls back to txt: chapter 5 of book 123 gives "123/5.txt", a
        // relative path with no folder in front.
        return bookId + File.separator + chapterId + "." + (format == null || format.length() == 0 ? "txt" : format);
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getCurChapterId() {
        return curChapterId;
    }

    public void setCurChapterId(int curChapterId) {
        this.curChapterId = curChapterId;
    }

    /** Chapter ids start at 1, so the index of the current chapter equals its id. */
    public int getCurChapterIndex() {
        return curChapterId;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getReadPosition() {
        return readPosition;
    }

    public void setReadPosition(long readPosition) {
        this.readPosition = readPosition;
    }

    public long getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public int getTotalChapters() {
        return totalChapters;
    }

    public int getTotalChapterCount() {
        return totalChapters;
    }

    public void setTotalChapters(int totalChapters) {
        this.totalChapters = totalChapters;
    }

    public int getFinished() {
        return finished;
    }

    public boolean isFinished() {
        // Only the value 1 counts as finished; any other value, even a nonzero one, does not.
        return finished == 1;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getReadFrom() {
        return readFrom;
    }

    public void setReadFrom(int readFrom) {
        this.readFrom = readFrom;
    }

    public boolean isAutoPay() {
        return autoBuy;
    }

    public void setAutoBuy(boolean autoBuy) {
        this.autoBuy = autoBuy;
    }

    public boolean isBookPayed() {
        return bookPayed;
    }

    /** The whole book was bought. */
    public void setBookPayed() {
        // Can only set the flag; clearing it needs setBookPayed(false).
        this.bookPayed = true;
    }

    public void setBookPayed(boolean payed) {
        this.bookPayed = payed;
    }

    public boolean isWholeBookBuy() {
        return wholeBookBuy;
    }

    public void setWholeBookBuy(boolean wholeBookBuy) {
        this.wholeBookBuy = wholeBookBuy;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }
}
