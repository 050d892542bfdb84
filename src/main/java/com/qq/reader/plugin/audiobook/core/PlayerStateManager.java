package com.qq.reader.plugin.audiobook.core;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.entity.audio.player.core.SongInfo;

/**
 * Keeps the listening progress of audio books in their automatic bookmarks.
 */
public class PlayerStateManager {

    /** stores song's chapter and the position (ms) in the book's automatic bookmark */
    public static void saveProgress(SongInfo song, long position) {
        if (song == null) {
            return;
        }
        Mark mark = BookmarkHandle.getInstance().getAutoBookMark(String.valueOf(song.getBookId()), true);
        if (mark == null) {
            return;
        }
        mark.setOperateTime(System.currentTimeMillis());
        mark.setCurChapterId((int) song.getId());
        mark.setStartPoint(position);
        BookmarkHandle.getInstance().addAutoBookMark(mark, true);
    }
}
