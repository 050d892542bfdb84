/*
 * Shares one process-wide holder of the current audiobook's Mark between the player and reading
 * progress. Each progress update changes currentMark, writes it to the local auto bookmark store,
 * and reports it to the cloud through CloudProxy, most of the time only when the book already has
 * a row in the bookmark store. Each cloud push first releases and reinitializes the proxy with the
 * current handler, so setHandler should be called before syncing. release clears the mark and
 * handler and shuts the proxy down.
 */
package com.qq.reader.audiobook.player.model;

import android.content.Intent;
import android.os.Handler;

import app.bookinfo.PlayerDataModel;
import audio.player.control.AudioPlayController;
import app.reader.base.book.util.ReaderLauncher;
import app.util.text.ResourceUtil;
import app.cloud.proxy.CloudProxy;

import com.qq.reader.bookhandle.R;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

public class AudioPlaySyncModel implements PlayerDataModel {
    /**
     * Declared volatile so the double-checked lock in getInstance does not publish a half-built
     * instance.
     */
    public volatile static AudioPlaySyncModel instance = null;
    public Mark currentMark;

    //云同步
    public Handler handler;

    public static AudioPlaySyncModel getInstance() {
        if (instance == null) {
            synchronized (AudioPlaySyncModel.class) {
                if (instance == null) {
                    instance = new AudioPlaySyncModel();
                }
            }
        }
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Uses CloudProxy.update, unlike commitBookToCloud's report, and does nothing for books with
     * no stored bookmark.
     */
    public void updateBookToCloud(Mark audioMark) {
        if (isBookmarkExists(audioMark)) {
            final long bid = audioMark.getBookId();
            Log.d("AudioPlaySyncModel", "doCloudSynUpdateBook bid = " + bid + " chapterId = " + audioMark.getCurChapterId());
            final String rfile = audioMark.getReadFileName(audioMark.getCurChapterId());
            prepareCloudSync(audioMark);
            CloudProxy.update(BaseApplication.getInstance(), bid, rfile, audioMark);
        }
    }

    public void resetStartPoint() {
        Log.i("AudioPlaySyncModel", "resetStartPoint");
        // A start point of 0 also passes this check and is rewritten with a fresh time stamp.
        if (currentMark != null && currentMark.getStartPoint() >= 0) {
            currentMark.setStartPoint(0);
            currentMark.setOperateTime(System.currentTimeMillis());
            BookmarkHandle.getInstance().addAutoBookMark(currentMark, true);
            if (isBookmarkExists(currentMark)) {
                Mark mark = currentMark.clone();
                commitBookToCloud(mark);
            }
        }
    }

    public final boolean isBookmarkExists(Mark audioMark) {
        if (audioMark != null) {
            Mark mark = BookmarkHandle.getInstance().queryMarkByBookId(audioMark.getBookId() + "");
            return mark != null;
        } else {
            return false;
        }
    }

    public void setCurrentMark(Mark mark) {
        // The mark must be non-null because the log line dereferences it.
        Log.i("AudioPlaySyncModel", "setCurAudioMark audioMark = " + mark.getBookId());
        currentMark = mark;
    }

    public void syncFromMark(Mark mark) {
        Log.i("AudioPlaySyncModel", "syncAudioBook");
        // Marks for another book are ignored, so a late sync from a previous book cannot overwrite
        // the current one.
        if (mark == null || currentMark == null || mark.getBookId() != currentMark.getBookId()) {
            return;
        }
        Log.d("AudioPlaySyncModel", "syncAudioBook bid = " + mark.getBookId() + " startPoint = " + mark.getStartPoint());
        Log.d("AudioPlaySyncModel", "syncAudioBook curbid = " + currentMark.getBookId() + " curStartPoint = " + currentMark.getStartPoint());
        currentMark.setOperateTime(System.currentTimeMillis());
        currentMark.setCurChapterId(mark.getCurChapterId());
        currentMark.setPercentStr(mark.getPercentStr());
        currentMark.setLastReadChapterName(mark.getLastReadChapterName());
        currentMark.setStartPoint(mark.getStartPoint());
        BookmarkHandle.getInstance().addAutoBookMark(currentMark, true);
        if (isBookmarkExists(currentMark)) {
            commitBookToCloud(currentMark.clone());
        }
    }

    public Mark getCurrentMark() {
        return currentMark;
    }

    /**
     * Changes only the in-memory mark; nothing is saved until a later sync call.
     */
    public void setCurChapterId(int cid) {
        if (currentMark != null) {
            Log.d("AudioPlaySyncModel", "setChapterId bid= " + currentMark.getBookId() + " curChapterId = " + currentMark.getCurChapterId() + " chapterid=" + cid);
            currentMark.setCurChapterId(cid);
        }
    }

    public void syncChapterProgress(long cid, String cname, long current) {

        if (currentMark != null) {
            Log.d("AudioPlaySyncModel", "syncAudioBook bid = " + currentMark.getBookId() + " startPoint = " + current + " chapterName = " + cname);
            currentMark.setOperateTime(System.currentTimeMillis());
            currentMark.setStartPoint(current);
            // The chapter id is narrowed to int; the progress text is the episode_n resource
            // formatted with the same id, for example cid 5 gives the episode 5 text.
            currentMark.setCurChapterId((int) cid);
            currentMark.setPercentStr(ResourceUtil.getFormattedString(R.string.episode_n, cid));
            currentMark.setLastReadChapterName(cname);
            BookmarkHandle.getInstance().addAutoBookMark(currentMark, true);
            if (isBookmarkExists(currentMark)) {
                commitBookToCloud(currentMark.clone());
            }
        }
    }


    public void release() {
        Log.i("AudioPlaySyncModel", "release");
        currentMark = null;
        handler = null;
        CloudProxy.release(BaseApplication.getInstance());
    }

    //云同步
    public final void prepareCloudSync(Mark mark) {
        CloudProxy.release(BaseApplication.getInstance());
        CloudProxy.initialize(BaseApplication.getInstance(), handler);
        CloudProxy.submit(BaseApplication.getInstance(), mark);
    }

    /**
     * Unlike the other sync paths, this one also updates the stored mark and reports to the cloud
     * without checking that a bookmark row exists.
     */
    public void commitMarkProgress(Mark mark) {
        if (mark == null || currentMark == null) {
            return;
        }
        currentMark.setOperateTime(System.currentTimeMillis());
        currentMark.setStartPoint(mark.getStartPoint());
        currentMark.setCurChapterId(mark.getCurChapterId());
        currentMark.setPercentStr(mark.getPercentStr());
        currentMark.setLastReadChapterName(mark.getLastReadChapterName());
        BookmarkHandle.getInstance().addAutoBookMark(currentMark.clone(), true);
        BookmarkHandle.getInstance().updateMark(currentMark);
        commitBookToCloud(currentMark.clone());
    }

    public void launchReader(final Intent intent) {
        ReaderShortTask readerShortTask = new ReaderShortTask() {
            @Override
            public void run() {
                // Only intents that already carry read_type are launched, and the value is set to
                // 1 before launching.
                if (intent == null || !intent.hasExtra("read_type")) {
                    return;
                }
                intent.putExtra("read_type", 1);
                ReaderLauncher.launch(intent, BaseApplication.getInstance());
            }
        };
        ReaderTaskHandler.getInstance().addTask(readerShortTask);

    }

    public void commitBookToCloud(Mark audioMark) {
        final long bid = audioMark.getBookId();
        Log.d("AudioPlaySyncModel", "doCloudSynCommitBook bid = " + bid + " chapterId = " + audioMark.getCurChapterId());
        final String rfile = audioMark.getReadFileName(audioMark.getCurChapterId());
        prepareCloudSync(audioMark);
        CloudProxy.report(BaseApplication.getInstance(), bid, rfile, audioMark);
    }

    /**
     * Takes the chapter id and name from the song the controller is playing now; if nothing is
     * playing, nothing is saved.
     */
    public void syncPlayProgress(long current) {
        SongInfo info = AudioPlayController.getInstance().getCurrentSong();
        if (info != null) {
            Log.d("AudioPlaySyncModel", "syncPlayProgress chapterid=" + info.getId());
            getInstance().syncChapterProgress(info.getId(), info.getSongName(), current);
        }

    }
}
