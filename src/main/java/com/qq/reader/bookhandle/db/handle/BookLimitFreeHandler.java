package com.qq.reader.bookhandle.db.handle;

import app.book.online.ChapterListResult;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Chapters the server reports as open to the user (bought, or free for a limited time) are marked
 * as paid in the loaded chapter list of the book.
 */
public class BookLimitFreeHandler {

    private BookLimitFreeHandler() {
    }

    public static void applyLimitFree(List<Integer> chapterIds, Mark mark, ChapterListResult bookData) {
        if (chapterIds == null || chapterIds.isEmpty() || mark == null || bookData == null
                || bookData.getChapters() == null) {
            return;
        }
        Set<Integer> open = new HashSet<>(chapterIds);
        for (OnlineChapter chapter : bookData.getChapters()) {
            if (chapter != null && open.contains(chapter.getChapterId())) {
                chapter.setBought(true);
                chapter.setPayed(true);
            }
        }
    }
}
