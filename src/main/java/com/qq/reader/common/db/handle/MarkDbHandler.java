package com.qq.reader.common.db.handle;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;

/**
 * The bookshelf marks store (BookmarkHandle) under the name the listen-zone search uses.
 */
public class MarkDbHandler {

    public static BookmarkHandle getInstance() {
        return BookmarkHandle.getInstance();
    }
}
