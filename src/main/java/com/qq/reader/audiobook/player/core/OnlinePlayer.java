/*
 * Plays an online audio chapter by downloading it into a local cache file while a MediaPlayer
 * plays that partly filled file. onPrepare creates the cache file, queues a SplitDownloadTask
 * whose listener records the downloaded and total byte counts, and calls start() before the worker
 * loop in run. The loop polls mPlayState under a static lock. While playing, it pauses into
 * buffering when the position comes within one second of the time that the downloaded bytes cover.
 * While buffering, it re-prepares the player once another BLOCK_SIZE bytes have arrived or the
 * download finishes. seek clamps targets to the buffered range in the same way, and onStop
 * releases the player, ends the download, closes the file and zeroes the counters.
 */
package com.qq.reader.audiobook.player.core;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.qq.reader.audiobook.constant.AudioConstant;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.define.BookConfig;
import com.qq.reader.bookhandle.download.audio.AudioConfig;
import com.qq.reader.bookhandle.download.audio.RequestMsg;
import com.qq.reader.bookhandle.download.audio.SplitDownloadListener;
import com.qq.reader.bookhandle.download.audio.SplitDownloadTask;
import com.qq.reader.bookhandle.plugin.audiobook.model.MusicChapter;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.TimeUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mPlayer, mPlayState, mIsInitialized, mSecretKey, mCurSongInfo and notifyEvent are inherited from
 * APlayer and are shared between the worker loop and the caller's control methods.
 */
public class OnlinePlayer extends APlayer {
    /**
     * the tag of this class <br>
     */
    private static final String TAG = "OnlinePlayer";
    /**
     * Static, so every instance shares it. run holds it for the whole loop and releases it only
     * inside lock.wait, so onCompletionLogic can enter only between loop passes.
     */
    private static final Object lock = new Object();
    /**
     * whether the player is prepared <br>
     */
    private boolean mIsPrepared = false;
    /**
     * whether the worker loop keeps running <br>
     */
    private boolean mIsRunning = false;
    /**
     * the percent of download data of doanloading data <br>
     */
    private int mBufferpercent = 0;
    /**
     * the download buffer percent of this life cycle. <br>
     */
    private int mBufferPercent = 0;
    /**
     * Bytes of new data, 100 KB, needed before buffering ends with a re-prepare; it is also the
     * denominator of the buffer percent while buffering.
     */
    private static final int BLOCK_SIZE = 100 * 1024;
    /**
     * Milliseconds between loop passes while playing or buffering; the other states wait five
     * times this, 500 ms.
     */
    private static final int SLEEP_TIME = 100;
    /**
     * One-second margin, in milliseconds, kept between the playback position and the last buffered
     * moment; both run and seek use it.
     */
    private static final int ADJUST_TIME = 1 * 1000;
    /**
     * Opened lazily by preparePlayer on mBufferFile and reused across re-prepares; onStop closes
     * it and sets it back to null.
     */
    private RandomAccessFile mBufferRAFile;
    /**
     * the dowmloading file
     */
    private File mBufferFile;
    /**
     * the total length of the file
     */
    private long mTotalLength;
    /**
     * the length of downloaded data
     */
    private long mDLLength;
    /**
     * the downloaded length when the player was last (re)prepared; the player
     * is prepared again once BLOCK_SIZE more data has been downloaded<br>
     */
    private long mLastRealizeSize;
    /**
     * this flag is true when the download finished successfully <br>
     */
    private boolean mFinishDownload;
    /**
     * the remote path <br>
     */
    private String mPlayUri;
    /**
     * the download task
     */
    private SplitDownloadTask sdt;
    /**
     * the estimate total time of this resource <br>
     */
    private long estimateDuration;
    /**
     * the estimate BitRate of this resource <br>
     */
    private long estimateBitRate;
    /**
     * Set when the player's duration differs from the estimate by more than 10%. While it is set,
     * buffering waits for the whole download and does not start playback after a prepare.
     */
    private boolean durationTimeError = false;
    /**
     * this flag indicate the player pause under buffering, if true, then when
     * buffering finished, is will play.<br>
     */
    private boolean mPlay2CacheAtBufferingState;
    /**
     * the current time when player running or stop
     */
    private int mCurrTime;
    /**
     * the total time of this resource
     */
    private int mDurationTime;
    /**
     * download listener callback
     */
    private SplitDownloadListener mDownloadListener = new SplitDownloadListener() {
        // These byte counts are written from the download side and read without locking by run,
        // seek and setPercent.
        @Override
        public boolean onDownloading(Bundle msg, long dlLen, long totalLen) {
            mDLLength = dlLen;
            mTotalLength = totalLen;
            return true;
        }

        @Override
        public void onUnFinish(int errCode, Bundle msg) {
            // Each listed error code maps to its own notifyEvent detail, and -2 also checks
            // whether any network is available. Other codes send no event, but the player is
            // stopped in every case.
            if (errCode == -8) {
                notifyEvent(2, 3, msg);
            } else if (errCode == -9) {
                notifyEvent(2, 5, msg);
            } else if (errCode == -2) {
                if (!NetUtils.isNetworkAvaiable()) {
                    notifyEvent(2, 1, null);
                } else {
                    notifyEvent(2, 6, msg);
                }
            }
            OnlinePlayer.this.onStop();
        }

        @Override
        public void onFinish(int errCode, Bundle msg) {
            // Only errCode 0 marks the download complete. That flag lets buffering prepare with
            // all data and stops run and seek from holding playback at the download edge.
            if (errCode == 0) {
                mFinishDownload = true;
            } else {
                mFinishDownload = false;
            }
        }

        @Override
        public void saveParam(long time, long bitRate) {
            // The time is later multiplied by 1000 and compared with MediaPlayer's millisecond
            // duration, so it is taken in seconds.
            estimateBitRate = bitRate;
            estimateDuration = time;
        }

        @Override
        public void handleState(int state) {
            // only while nothing is downloaded yet and the player is neither stopped nor paused
            if (mDLLength <= 0 && (mPlayState != 2 && mPlayState != 1)) {
                // Maps download states onto player states: -8 sets 2 (the stop state onStop uses),
                // 11 sets 4 (the state onPrepare sets) and 12 or 13 set 5 (buffering).
                switch (state) {
                    case -8: {
                        mPlayState = 2;
                        break;
                    }
                    case 11: {
                        mPlayState = 4;
                        break;
                    }
                    case 12:
                    case 13: {
                        mPlayState = 5;
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };
    /**
     * when first into player<br>
     */
    private boolean firstInit = true;
    private int seekPos = 0;
    /**
     * Sent as the "adid" parameter of the daily listening statistic.
     */
    private long mBookId;

    /**
     * the constructor of this class. <br>
     *
     * @param context  Android Context
     * @param curInfo  the info of this play resource
     * @param backUri  the remote path, the file path of curInfo is used if null <br>
     * @param listener the callback of this player status <br>
     */
    public OnlinePlayer(Context context, SongInfo curInfo, String backUri, PlayerListener listener) {
        super(context, curInfo, listener, 1);
        if (backUri == null) {
            mPlayUri = curInfo.getFilePath();
        } else {
            mPlayUri = backUri;
        }
        // The loop in run continues only while this is true; stopping, a mobile-network refusal or
        // a pause failure clear it, and nothing in this class sets it back.
        mIsRunning = true;

        // Kept so onPrepare can hand the key to the download task.
        mSecretKey = curInfo.mSecretKey;

        firstInit = true;
        mBookId = curInfo.getBookId();
    }

    /**
     * Construct the player with the file path of the play resource. <br>
     *
     * @param listener: the callback when play end or fail. <br>
     */
    public OnlinePlayer(Context context, SongInfo curInfo, PlayerListener listener) {
        this(context, curInfo, null, listener);
    }

    @Override
    protected long getBufferLen() {
        return mDLLength;
    }

    @Override
    public boolean isPlaying() {
        // Only state 0 counts as playing; buffering (5) and the state 6 set by onPausing do not.
        return mPlayState == 0;
    }

    @Override
    protected long getTotalLen() {
        return mTotalLength;
    }

    @Override
    protected long getCurrTime() {
        try {
            // Returns 0 whenever the player is not actively playing or throws, not the last known
            // position; that value is kept in mCurrTime.
            if (mPlayer != null && mPlayer.isPlaying()) {
                return mPlayer.getCurrentPosition();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * the handle the current time event when playing music <br>
     */
    private synchronized void setCurrTime(boolean isSeek) {
        // Keeps the previous time if the player throws, for example when mPlayer was released and
        // is null.
        int lastTime = mCurrTime;
        try {
            int pos = mPlayer.getCurrentPosition();
            // After a seek, 0 is accepted so that seeking to the start works; otherwise a 0 while
            // a non-zero time is held is treated as bogus and ignored.
            if (!isSeek && pos == 0 && mCurrTime != 0) {// music not stop, but
                // return 0 pos
                return;
            }
            mCurrTime = pos;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            mCurrTime = lastTime;
        }
    }

    /**
     * 在线听书用户量统计，自然日内代表一个用户，客户端完成统计 <br>
     */
    private void statOnlinePlayUserNumber() {
        // Sends the statistic only when the stored timestamp is not today, so at most once per
        // calendar day. run calls this on every 100 ms pass while playing, and each call refreshes
        // the timestamp.
        if (!TimeUtils.isToday(BookConfig.getAudioOnlinePlayMillis())) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("adid", String.valueOf(mBookId));
            RDM.stat("event_XF075", params);
        }

        BookConfig.setAudioOnlinePlayMillis(System.currentTimeMillis());
    }

    /**
     * get the total time of this resource
     */
    @Override
    protected long getDuration() {
        // Stays 0 until preparePlayer accepts a duration, and goes back to 0 after onStop.
        return mDurationTime;
    }

    @Override
    protected boolean onPrepare() {
        // Deleting any old cache file makes byte offsets in the file line up with mDLLength from
        // zero.
        mFinishDownload = false;
        mPlayState = 4;
        mBufferFile = new File(getRealPath());
        if (mBufferFile.exists()) {
            mBufferFile.delete();
        }

        // 创建文件夹
        String desFolderPath = getRealPath().substring(0,
                getRealPath().lastIndexOf('/') + 1);
        File desFolderFile = new File(desFolderPath);
        if (!desFolderFile.exists()) {
            desFolderFile.mkdir();// 创建缓存目录
        }
        try {
            // If the file cannot be created, the method returns false before any download is
            // queued.
            mBufferFile.createNewFile();
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
        RequestMsg rm = new RequestMsg(mPlayUri);
        String body = buildRequest(mCurSongInfo);
        Log.i("onPrepare", "body = " + body);
        rm.setReqContent(body);
        MusicChapter chapter = (MusicChapter) mCurSongInfo.relatedChapter;
        sdt = new SplitDownloadTask(getRealPath(), rm, mDownloadListener,
                mCurSongInfo.mIsNeedDecrypt, String.valueOf(mCurSongInfo
                .getBookId()), String.valueOf(chapter.getAcid()), true);
        sdt.setKey(mSecretKey);
        // The task is queued before start(), so the listener may already be updating lengths when
        // the loop runs its first pass.
        ReaderTaskHandler.getInstance().addTask(sdt);
        start();
        return true;
    }

    /**
     * Builds the JSON body from the book id, the chapter id as a string and an autoBuy flag; on a
     * JSONException it returns the fields added so far.
     */
    private String buildRequest(SongInfo curSongInfo) {
        JSONObject object = new JSONObject();
        try {
            object.put("adid", curSongInfo.getBookId());
            int cid = curSongInfo.relatedChapter.getChapterId();
            object.put("indexIds", String.valueOf(cid));
            Mark mark = BookmarkHandle.getInstance().getAutoBookMark(String.valueOf(curSongInfo.getBookId()), true);
            // autoBuy is false when the book has no auto bookmark.
            boolean autoBuy = (mark != null && mark.getAutoPay());
            object.put("autoBuy", mark != null && mark.getAutoPay());
            Log.i(TAG, "cid = " + cid + " adid = " + curSongInfo.getBookId() + " autoBuy = " + autoBuy);
        } catch (JSONException e) {
            Log.i(TAG, "buildRequest e = " + e.toString());
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public void run() {
        synchronized (lock) {
            try {
                while (mIsRunning) {
                    Log.d(TAG, "player=state===" + mPlayState);
                    int state = mPlayState;
                    if (state == 0) {
                        mBufferPercent = 100;
                        // 在线播放状态下，需要保存播放点。
                        setCurrTime(false);
                        statOnlinePlayUserNumber();
                        // Runs only while the download is unfinished and its total size is known,
                        // since the size is the divisor below.
                        if (!mFinishDownload && mTotalLength > 0) {
                            long dlLength = mDLLength;
                            long tatolTime = 0L;
                            if (mDurationTime < 0) {
                                tatolTime = 0;
                            } else {
                                tatolTime = mDurationTime;
                            }
                            // Maps downloaded bytes to playable time, e.g. 300000 ms total with
                            // 1000000 of 3000000 bytes downloaded gives 100000 ms.
                            int reachEndTime = (int) ((tatolTime * dlLength) / mTotalLength);
                            // 当前时间差的数据不到1s时暂停播放，进入缓冲状态。
                            if (mCurrTime + ADJUST_TIME >= reachEndTime) {
                                try {
                                    mPlayer.pause();
                                } catch (Exception e) {
                                    Log.printErrStackTrace(TAG, e, null, null);
                                    mIsRunning = false;
                                    onStop();
                                    Log.e(TAG, e.getMessage());
                                }
                                // Switching to buffering and recording dlLength as the baseline
                                // means the next re-prepare waits for BLOCK_SIZE more bytes beyond
                                // this point.
                                mPlayState = 5;
                                mLastRealizeSize = dlLength;
                                mPlay2CacheAtBufferingState = true;
                                this.notifyEvent(4, 0, null);
                            }
                        }
                        try {
                            lock.wait(SLEEP_TIME);
                        } catch (InterruptedException e) {
                            Log.printErrStackTrace(TAG, e, null, null);
                            Log.e(TAG, e.getMessage());
                        }
                    } else if (state == 2) {
                        // Ending the loop lets run return; state 2 is what onStop and a failed
                        // prepare set.
                        mIsRunning = false;
                    } else if (state == 4 || state == 5) {
                        // Cleared so that onPause does not call pause on a player that is being
                        // reset and prepared again.
                        mIsInitialized = false;
                        try {
                            // 下载完成或新下载的数据达到BLOCK_SIZE时，重新设置mediaplayer
                            boolean ready = true;
                            if (mFinishDownload) {
                                // With the download complete, the percent is computed as len/len,
                                // which always reports 100.
                                setPercent(mDLLength, mDLLength);
                                durationTimeError = false;
                            } else {
                                long realized = mDLLength - mLastRealizeSize;
                                // The percent covers progress toward the next block, e.g. 51200
                                // new bytes gives 51200*1000/102400 = 500, reported as 50.
                                setPercent(realized, BLOCK_SIZE);
                                if (durationTimeError
                                        || (realized < BLOCK_SIZE)) {
                                    ready = false;
                                }
                            }
                            if (ready) {
                                mLastRealizeSize = mDLLength;

                                mPlay2CacheAtBufferingState = false;
                                mBufferPercent = 100;
                                // preparePlayer seeks to mCurrTime, so playback resumes where
                                // buffering began.
                                preparePlayer();

                                // On a duration mismatch the state stays at 5, and the loop
                                // re-checks until the download finishes.
                                if (!durationTimeError) {
                                    onPlay(false);
                                }
                            }
                        } catch (Exception e) {
                            Log.printErrStackTrace(TAG, e, null, null);
                            Log.e(TAG, e.getMessage());
                        }
                        try {
                            lock.wait(SLEEP_TIME);
                        } catch (Exception e) {
                            Log.printErrStackTrace(TAG, e, null, null);
                            Log.e(TAG, e.getMessage());
                        }
                    } else {
                        try {
                            // Other states, such as the pause states 1 and 6, only idle here, for
                            // 500 ms per pass.
                            lock.wait(SLEEP_TIME * 5);
                        } catch (InterruptedException e) {
                            Log.printErrStackTrace(TAG, e, null, null);
                            Log.e(TAG, e.getMessage());
                        }
                    }
                }

            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * this changed the RandomAccessFile, and tell mediaplay to finished
     * initialized.<br>
     */
    private void preparePlayer() {
        try {
            if (mPlayer != null) {
                mPlayer.reset();
                if (mBufferRAFile == null) {
                    mBufferRAFile = new RandomAccessFile(mBufferFile, "rw");
                }
                // Sizing the file to the full total lets the player see the whole track; bytes not
                // yet downloaded read as zeros.
                mBufferRAFile.setLength(mTotalLength);
                try {
                    // 长度不够的时候,下半部分的data是0
                    mPlayer.setDataSource(mBufferRAFile.getFD());
                    mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mPlayer.prepare();
                    mPlayer.seekTo(mCurrTime);
                    // Marks the player usable again, which lets onPause act; it is set before the
                    // duration check, so a mismatch still leaves the player initialized.
                    mIsInitialized = true;
                    int time = mPlayer.getDuration();
                    if (estimateDuration > 0 && time > 0) {
                        // Example: an estimate of 200 s against a player duration of 180000 ms
                        // gives 20000/180000 ≈ 0.11, which is over 0.1, so the duration is flagged
                        // as an error and mDurationTime is kept.
                        if (Math.abs(time - estimateDuration * 1000)
                                * 1.0f / time > 0.1) {
                            durationTimeError = true;
                        } else {
                            mDurationTime = time;
                            durationTimeError = false;
                        }
                    } else {
                        mDurationTime = time;
                        durationTimeError = false;
                    }
                    mIsPrepared = true;
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    // A failed prepare sets state 2, so the loop ends on its next pass.
                    mPlayState = 2;
                }
            }

        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    private String getRealPath() {
        // The same path serves as the cache file, and onPrepare also derives its parent folder
        // from it.
        return AccountConstant.USERDISKCACHE_AUDIOBOOK;
    }

    /**
     * this used to tell the caller the
     * current downloading actual percent. <br>
     */
    private void setPercent(long dlLen, long totalLen) {
        // Negative lengths count as 0 and a zero total gives 0. The per-mille value is capped at
        // 1000, then divided by 10 into a whole percent.
        if (dlLen < 0) {
            dlLen = 0;
        }
        int result = 0;
        if (totalLen == 0) {
            result = 0;
        } else {
            result = (int) (dlLen * 1000 / totalLen);
        }
        if (result > 1000) {
            result = 1000;
        }
        mBufferPercent = result / 10;
    }

    @Override
    protected void onPause() {
        if (mPlayer != null) {
            // While a re-prepare is in progress mIsInitialized is false, so a pause request is
            // dropped and the state is unchanged.
            if (mIsInitialized) {
                mPlayer.pause();
                setState(1);
                this.notifyEvent(4, 0, null);
            }
        }
    }


    @Override
    protected void onPausing() {
        if (mPlayer != null) {
            // State 6 only marks a pending pause: the media keeps playing, and the loop idles
            // instead of watching the buffer edge.
            mPlayState = 6;
        }
    }

    @Override
    protected void onPlay(boolean isFirstPlay) {
        if (mPlayer != null && mIsPrepared) {
            // On a mobile network with ALLOW_MOBILE_PLAY at 0, playback is refused: the player is
            // stopped, an event is sent and the loop ends.
            if (NetUtils.isMobile()
                    && AudioConfig.ALLOW_MOBILE_PLAY == 0) {
                this.onStop();
                notifyEvent(2, 4, null);
                mIsRunning = false;
            } else {
                mPlayer.start();
                Log.d(TAG, "startplay");

                // Returning to state 0 makes the loop watch the buffer edge again.
                mPlayState = 0;
                this.notifyEvent(12, 0, null);
            }
        } else {
            Log.e(TAG, "prepare not ready");
        }
    }

    @Override
    protected void onShutDownPausing() {
        if (mPlayer != null) {
            // Cancels the state 6 set by onPausing without touching the media player.
            mPlayState = 0;
        }
    }

    @Override
    protected void onResume() {
        if (mPlayer != null && mIsPrepared) {
            // 下载未完成且已停止时，重新创建下载任务
            if (!sdt.isRunning()) {
                if (!mFinishDownload) {
                    RequestMsg rm = new RequestMsg(mPlayUri);
                    String body = buildRequest(mCurSongInfo);
                    Log.i(TAG, "onResume body = " + body);
                    rm.setReqContent(body);
                    sdt = new SplitDownloadTask(getRealPath(), rm, mDownloadListener);
                    ReaderTaskHandler.getInstance().addTask(sdt);
                }
            }
            mPlayer.start();
            mPlayState = 0;
        }
    }

    @Override
    protected void onStop() {
        // Setting state 2 first ends the worker loop on its next pass, even if releasing the
        // resources below fails.
        mPlayState = 2;
        this.notifyEvent(4, 0, null);
        // The player is released whenever it exists. After that mPlayer is null, and onPlay,
        // onPause and onResume skip it.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            mIsInitialized = false;
        }
        if (sdt != null) {
            sdt.terminate();
        }
        if (mBufferRAFile != null) {
            try {
                mBufferRAFile.close();
            } catch (IOException e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
            mBufferRAFile = null;
        }
        // 保存断点信息
        AudioConstant.PLAYER_SAVE_CUR_TIME = this.mCurrTime;
        // Zeroing the lengths makes getBufferLen, getTotalLen and getDuration report 0 after a
        // stop.
        mDurationTime = 0;
        mCurrTime = 0;
        mDLLength = 0;
        mTotalLength = 0;
    }

    @Override
    protected long seek(int pos) {
        Log.d(TAG, "seek===pos===" + pos);
        seekPos = pos;
        // A negative target, or an unknown total size, returns 0 without seeking.
        if (pos < 0 || mTotalLength <= 0) {
            pos = 0;
        } else {
            // Buffering counts as seekable only after playback has advanced past 0.
            boolean mayReplayProcess = (mPlayState == 5 && mCurrTime > 0);
            if (mPlayState == 0 || mPlayState == 6
                    || mPlayState == 1 || mayReplayProcess) {
                long dlLength = mDLLength;
                long tatolTime = mDurationTime;
                int reachEndTime = (int) ((tatolTime * dlLength) / mTotalLength);
                // 只有未下载完成的才需要拉回到已缓冲的位置
                if (pos + ADJUST_TIME >= reachEndTime && !mFinishDownload) {
                    pos = reachEndTime - ADJUST_TIME;
                    mPlayer.seekTo(pos);
                    setCurrTime(false);
                    try {
                        mPlayer.pause();
                        mIsInitialized = false;
                    } catch (Exception e) {
                        Log.printErrStackTrace(TAG, e, null, null);
                        mIsRunning = false;
                        onStop();
                    }
                    mPlayState = 5;
                    mLastRealizeSize = dlLength;
                    mPlay2CacheAtBufferingState = true;
                    notifyEvent(4, 0, null);
                    Log.d(TAG, "seek===距离超过了目前最大的缓冲距离");
                } else {
                    mPlayer.seekTo(pos);
                    // Passing true lets a seek to 0 be recorded instead of ignored.
                    setCurrTime(true);
                    mIsInitialized = true;
                    mLastRealizeSize = dlLength;
                    Log.d(TAG, "seek===完成缓冲");
                    notifyEvent(4, 0, null);
                }
            } else {
                // In any other state, such as freshly prepared or stopped, seek returns 0 and does
                // not move the player.
                pos = 0;
            }
        }
        return pos;
    }

    @Override
    protected int getBufferPercent() {
        return mBufferPercent;
    }


    @Override
    protected void onCompletionLogic(MediaPlayer mp) {
        synchronized (lock) {
            Log.e(TAG, "call onCompletionLogic:" + mCurrTime + "/"
                    + mDurationTime);
            final int defTime = 1 * 1000;
            // Completion counts as the real end only within one second of the known duration.
            // Otherwise the player likely ran out of downloaded data, so buffering resumes unless
            // the player was already stopped.
            if (mDurationTime > 0 && mCurrTime + defTime >= mDurationTime) {
                onStop();
                notifyEvent(1, 0, null);
            } else if (mPlayState != 2) {
                mPlayState = 5;
            }
        }

    }
}
