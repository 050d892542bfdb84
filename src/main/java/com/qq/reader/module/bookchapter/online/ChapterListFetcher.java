/*
 * Turns an OnlineTag into a listening-type Mark so that the inherited chapter loader can fetch
 * that book's directory. fetch() only starts the load, and results go to whatever handler the
 * caller set beforehand.
 */
package com.qq.reader.module.bookchapter.online;

import android.content.Context;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.cservice.onlineread.OnlineTag;

/**
 * Loads the chapter directory of the audio book of an OnlineTag (see OnlineChapterHandler).
 */
public class ChapterListFetcher extends OnlineChapterHandler {

    public ChapterListFetcher(Context context, OnlineTag tag) {
        super(context, toMark(tag));
    }

    private static Mark toMark(OnlineTag tag) {
        Mark mark = new Mark();
        // Long.parseLong throws NumberFormatException for a null or non-numeric book id, so
        // construction fails for such a tag.
        mark.setBookId(Long.parseLong(tag.getBookId()));
        mark.setBookName(tag.getBookName());
        mark.setAuthor(tag.getAuthor());
        mark.setType(Mark.TYPE_TING);
        mark.setCurChapterId(tag.getCurChapterId());
        mark.setTotalChapterCount(tag.getTotalChapters());
        return mark;
    }

    public void fetch() {
        start();
    }
}
