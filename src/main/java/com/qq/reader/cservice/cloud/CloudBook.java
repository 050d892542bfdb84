/*
 * Holds one cloud-shelf book's id, name and local-shelf status; the status starts as NOT_ON_SHELF
 * and the setter turns null into NOT_ON_SHELF, so getShelfStatus never returns null.
 */
package com.qq.reader.cservice.cloud;

/**
 * A book of the user's cloud shelf and whether it is also on the local shelf.
 */
public class CloudBook {

    public enum ShelfStatus {
        ON_SHELF,
        NOT_ON_SHELF;

        public boolean isOnShelf() {
            return this == ON_SHELF;
        }
    }

    private long bookId;
    private String bookName;
    private ShelfStatus shelfStatus = ShelfStatus.NOT_ON_SHELF;

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public ShelfStatus getShelfStatus() {
        return shelfStatus;
    }

    public void setShelfStatus(ShelfStatus shelfStatus) {
        // Mapping null to NOT_ON_SHELF lets callers call isOnShelf on the result without a null
        // check.
        this.shelfStatus = shelfStatus == null ? ShelfStatus.NOT_ON_SHELF : shelfStatus;
    }
}
