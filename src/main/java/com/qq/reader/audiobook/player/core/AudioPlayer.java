/*
 * Wraps one APlayer at a time and picks its kind for each chapter: a LocalPlayer when a chapter
 * file exists on disk, otherwise an OnlinePlayer that uses the song's file path. initPlay stops
 * any previous player, builds the new one, prepares it and records a once-per-day play statistic.
 * The other methods forward to the current player and return fallback values while none exists.
 * The PlayerListener given to the constructor is passed to every player this class creates.
 */
package com.qq.reader.audiobook.player.core;

import android.content.Context;

import com.qq.reader.bookhandle.define.BookConfig;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.common.utils.TimeUtils;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    /**
     * Null before the first initPlay and after close; every forwarding method checks it.
     */
    private APlayer mPlayer = null;
    private final PlayerListener mListener;
    private long mBookId;

    public AudioPlayer(PlayerListener listener) {
        mListener = listener;
    }

    public boolean initPlay(Context context, SongInfo sSongInfo,
                            int position) {
        boolean result = false;
        // Any exception, including from onPrepare or a null relatedChapter, is logged and turns
        // into false.
        try {
            // 先停掉之前播放的内容
            if (mPlayer != null) {
                // The old player is stopped but not cleared, so if building the next one throws,
                // mPlayer still refers to the stopped player.
                mPlayer.onStop();
            }

            // A null path means no chapter file is known for this book and chapter, which sends
            // playback online.
            String path = OnlineTagUtils.getChapterFileAccess(String.valueOf(sSongInfo.getBookId()), sSongInfo.relatedChapter.getChapterId());

            // 如果没有章节文件，直接进入在线播放，存在章节文件，判断该文件占有者
            if (path != null) {

                File fileLoker = new File(path);
                // A path that names no existing file also falls back to online playback, using the
                // song's own file path rather than this one.
                if (!fileLoker.exists()) {
                    // 一般这里不会进入，获取文件不存在，说明没有这个文件
                    mPlayer = new OnlinePlayer(context, sSongInfo,
                            sSongInfo.getFilePath(), mListener);
                } else {
                    mPlayer = new LocalPlayer(context, sSongInfo,
                            path, mListener);
                }

            } else {
                // 没有章节文件，直接进入在线播放
                mPlayer = new OnlinePlayer(context, sSongInfo,
                        sSongInfo.getFilePath(), mListener);
            }
            mBookId = sSongInfo.getBookId();
            // The statistic below runs whenever onPrepare returns without throwing, whether it
            // returned true or false.
            result = mPlayer.onPrepare();
            statPlayUserNumber();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            e.printStackTrace();
            result = false;
        }


        return result;
    }

    /**
     * 增加统计，统计听书播放人数，一天累计1次
     */
    private void statPlayUserNumber() {
        // Example: the last play was stored yesterday, so isToday is false and one event is sent
        // with the book id; the timestamp is then rewritten to now, so a second play today sends
        // nothing.
        boolean isToday = TimeUtils.isToday(BookConfig.getAudioPlayMillis());
        if (!isToday) {
            Map<String, String> map = new HashMap<>();
            map.put("adid", String.valueOf(mBookId));
            RDM.stat("event_XF077", map);
        }
        BookConfig.setAudioPlayMillis(System.currentTimeMillis());
    }

    public void close() {
        if (mPlayer != null) {
            mPlayer.onStop();
            mPlayer = null;
        }
    }

    public void play(boolean bAniRoll) {
        if (mPlayer != null) {
            mPlayer.onPlay(bAniRoll);
        }
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.onStop();
        }
    }

    public void pausing() {
        if (mPlayer != null) {
            mPlayer.onPausing();
        }
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.onPause();
        }
    }

    public void shutDownPausing() {
        if (mPlayer != null) {
            mPlayer.onShutDownPausing();
        }
    }

    public void resume() {
        if (mPlayer != null) {
            mPlayer.onResume();
        }
    }

    public int getPlayState() {
        if (mPlayer != null) {
            return mPlayer.getPlayState();
        }
        // With no player, callers get a fixed state value instead of an exception, both before
        // initPlay and after close.
        return 3;
    }

    /**
     * Exceptions from the player are swallowed and reported as not playing.
     */
    public boolean isPlaying() {
        try {
            if (mPlayer != null)

                return mPlayer.isPlaying();

        } catch (Exception e) {

        }

        return false;
    }

    public long getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    public long getCurrTime() {
        if (mPlayer != null) {
            return mPlayer.getCurrTime();
        }
        return 0;
    }

    public int getBufferPercent() {
        if (mPlayer != null) {
            return mPlayer.getBufferPercent();
        }
        return 0;
    }

    public long seek(int position) {
        if (mPlayer != null) {
            return mPlayer.seek(position);
        }
        return 0;
    }

    public long getBufferLen() {
        if (mPlayer != null) {
            return mPlayer.getBufferLen();
        }
        return 0;
    }

    public long getTotalLen() {
        if (mPlayer != null) {
            return mPlayer.getTotalLen();
        }
        return 0;
    }

    public void setVolume(float leftVolume) {
        if (mPlayer != null) {
            mPlayer.setVolume(leftVolume);
        }
    }

    /**
     * False when there is no player or when the player rejects the speed.
     */
    public boolean setPlaySpeed(float speed) {
        return mPlayer != null && mPlayer.setPlaySpeed(speed);
    }
}
