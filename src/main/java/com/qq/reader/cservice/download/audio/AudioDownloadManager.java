/*
 * Runs a single process-wide queue of audio chapter downloads, one at a time: addChapters queues
 * chapters whose files are missing, next starts the head of the queue as a ReaderDownloadTask, and
 * that task's onDone clears mRunning and calls next again. Finished chapter ids collect in
 * mFinished and go to the attached handler only when the queue runs dry, so a screen gets one
 * message per batch. A paused flag stops next from starting more work without touching the chapter
 * in flight. A separate sleep timer posts a runnable on the main looper that pauses the player
 * once the chosen minutes pass.
 */
package com.qq.reader.cservice.download.audio;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.config.AppConfig;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTask;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTaskListener;
import com.qq.reader.cservice.onlineread.OnlineTag;
import com.qq.reader.plugin.audiobook.core.PlayerServiceHolder;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Downloads audio book chapters one after another into the book's download folder and tells the
 * screen's handler when a batch is done (MSG_DOWNLOAD_OK with the downloaded chapter ids). Also
 * keeps the player's sleep timer ("clock").
 */
public class AudioDownloadManager {

    private static final String TAG = "AudioDownloadManager";

    /** Chapters of the current batch downloaded; obj: ArrayList of chapter ids. */
    public static final int MSG_DOWNLOAD_OK = 21007;

    /** Sleep timer choices in minutes; 0 switches the timer off. */
    public static final int[] CLOCK_MINUTES = {0, 15, 30, 60, 90};

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AudioDownloadManager sInstance;

    private final LinkedList<Item> mQueue = new LinkedList<>();
    /**
     * Chapter ids done since the last MSG_DOWNLOAD_OK, including chapters whose files were already
     * on disk.
     */
    private final ArrayList<Integer> mFinished = new ArrayList<>();
    /**
     * The item being downloaded, or null when idle; next checks it to keep to one download at a
     * time.
     */
    private Item mRunning;
    private boolean mPaused = false;
    private Handler mHandler;
    private long mBookId;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Wall-clock time at which the timer fires; 0 or a past time means the timer is off.
     */
    private long mClockEndTime = 0L;
    private final Runnable mClockRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared first, so isClockOn reports off even if pausing the player throws.
            mClockEndTime = 0L;
            try {
                if (PlayerServiceHolder.PlayerServiceProxy != null) {
                    PlayerServiceHolder.PlayerServiceProxy.pause();
                }
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    };

    private static class Item {
        final String bookId;
        final OnlineChapter chapter;
        final String path;

        Item(String bookId, OnlineChapter chapter, String path) {
            this.bookId = bookId;
            this.chapter = chapter;
            this.path = path;
        }
    }

    public interface OnClockSelectedListener {
        void onClockSelected();
    }

    public static AudioDownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (AudioDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new AudioDownloadManager();
                }
            }
        }
        return sInstance;
    }

    /** Handler of the screen that shows the downloads; null detaches it. */
    public synchronized void setHandler(Handler handler) {
        mHandler = handler;
    }

    /** Book shown by the download screen. */
    public synchronized void setBookId(long bookId) {
        mBookId = bookId;
    }

    public synchronized long getBookId() {
        return mBookId;
    }

    /**
     * Queues the chapters of tag that are not downloaded yet and starts downloading.
     */
    public synchronized void addChapters(OnlineTag tag, java.util.List<OnlineChapter> chapters) {
        if (tag == null || chapters == null) {
            return;
        }
        String dir = tag.getDownloadPath(AppConfig.DOWNLOAD_DIR);
        for (OnlineChapter chapter : chapters) {
            String path = dir + chapter.getUUID();
            // A chapter already on disk counts as finished without a download, so it appears in
            // the next batch message.
            if (new File(path).exists()) {
                mFinished.add(chapter.getChapterId());
                continue;
            }
            mQueue.add(new Item(tag.getBookId(), chapter, path));
        }
        // Adding chapters always resumes a paused queue.
        mPaused = false;
        next();
    }

    /** Whether the chapter's file is in its book's download folder, where addChapters puts it. */
    public static boolean isDownloaded(OnlineChapter chapter) {
        return new File(AppConfig.DOWNLOAD_DIR + chapter.getBookId() + File.separator + chapter.getUUID()).exists();
    }

    public synchronized boolean isDownloading(String bookId) {
        // While paused this reports false, even if a chapter started before the pause is still in
        // flight.
        return !mPaused && mRunning != null && mRunning.bookId.equals(bookId);
    }

    public synchronized boolean hasDownloadTask(String bookId) {
        // Unlike isDownloading, this ignores the paused flag, so a paused book with queued
        // chapters still counts.
        if (mRunning != null && mRunning.bookId.equals(bookId)) {
            return true;
        }
        for (Item item : mQueue) {
            if (item.bookId.equals(bookId)) {
                return true;
            }
        }
        return false;
    }

    /** Stops after the chapter being downloaded; the rest stays queued. */
    public synchronized void pauseAll() {
        mPaused = true;
    }

    public synchronized void startAll() {
        mPaused = false;
        next();
    }

    private synchronized void next() {
        // Returning while a chapter is in flight keeps downloads serial; onDone calls back here
        // once that chapter ends.
        if (mPaused || mRunning != null) {
            return;
        }
        if (mQueue.isEmpty()) {
            if (!mFinished.isEmpty()) {
                // The ids are copied and the list cleared before sending, so the message owns its
                // list; with no handler attached the batch is dropped.
                ArrayList<Integer> done = new ArrayList<>(mFinished);
                mFinished.clear();
                if (mHandler != null) {
                    Message.obtain(mHandler, MSG_DOWNLOAD_OK, done).sendToTarget();
                }
            }
            return;
        }
        final Item item = mQueue.poll();
        mRunning = item;
        // The chapter is fetched by book id and chapter id, and the file is written to the path
        // worked out in addChapters.
        String url = ServerUrl.MUSIC_BOOK_DOWNLOAD_URL + "bid=" + item.bookId + "&cid=" + item.chapter.getChapterId();
        ReaderDownloadTask task = new ReaderDownloadTask(BaseApplication.getInstance(), item.path, url);
        task.setStrongRefListener(new ReaderDownloadTaskListener() {
            @Override
            public void onDone(boolean isSussess) {
                synchronized (AudioDownloadManager.this) {
                    // mRunning is cleared under the lock so the next call can start the following
                    // item.
                    mRunning = null;
                    if (isSussess) {
                        mFinished.add(item.chapter.getChapterId());
                    } else {
                        Log.e(TAG, "chapter download failed " + item.bookId + "/" + item.chapter.getChapterId());
                    }
                }
                // Called after the lock is released; next takes the lock itself.
                next();
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    // ------------------------------------------------------------------ sleep timer

    public boolean isClockOn() {
        return mClockEndTime > System.currentTimeMillis();
    }

    /**
     * Pauses the player after minutes; 0 switches the timer off.
     */
    public void setClock(int minutes) {
        // Any earlier timer is cancelled first, so only the latest choice fires.
        mMainHandler.removeCallbacks(mClockRunnable);
        if (minutes <= 0) {
            mClockEndTime = 0L;
            return;
        }
        // The long literals keep the product in long arithmetic; 30 minutes gives 1,800,000 ms.
        long delay = minutes * 60L * 1000L;
        mClockEndTime = System.currentTimeMillis() + delay;
        mMainHandler.postDelayed(mClockRunnable, delay);
    }

    /**
     * A list of the timer choices; tapping one sets the timer and calls the listener.
     */
    public View createClockView(Activity activity, final OnClockSelectedListener listener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp turned into pixels; at density 2.0 that is 32 px on each side.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (final int minutes : CLOCK_MINUTES) {
            TextView item = new TextView(activity);
            // The 0 choice gets the off label; the others show their minute count.
            item.setText(minutes == 0 ? "不开启" : minutes + "分钟");
            item.setTextSize(16);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClock(minutes);
                    if (listener != null) {
                        listener.onClockSelected();
                    }
                }
            });
            layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }
}
