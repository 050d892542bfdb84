package com.qq.reader.plugin.audiobook.core;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.audio.player.core.SongInfo;

/**
 * Keeps the listening progress of audio books in their automatic bookmarks.
 */
public class PlayerStateManager {
    private static final PlayerStateManager INSTANCE = new PlayerStateManager();
    private static final String PREFS = "audio_player_state";

    public static PlayerStateManager getInstance() {
        return INSTANCE;
    }

    /** The play mode the plug-in player service kept (10..15, see its setPlayMode); 12 (the list once, in order) at first. */
    public int loadPlayMode() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, 0).getInt("playMode", 12);
    }

    public void savePlayMode(int playMode) {
        BaseApplication.getInstance().getSharedPreferences(PREFS, 0).edit().putInt("playMode", playMode).apply();
    }

    /** The chapter and position where listening ended. */
    public static void saveLastSong(SongInfo song, long position) {
        saveProgress(song, position);
    }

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
