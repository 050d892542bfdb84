/*
 * Gives shared access to the report table. Writes are queued on one background thread and run in
 * the order they were queued, and each write logs its own exception. Reads run synchronously on
 * the caller's thread and return null when the query throws, so a write queued just before a read
 * may not yet be visible to it.
 */
package com.qq.reader.audiobook.player.reporttime.db;

import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioTimeReportRepository {
    public static final String TAG = "PluginRepository";
    private final AudioReportDao mReportDao;
    private volatile static AudioTimeReportRepository sInstance;
    private ExecutorService mExecutor;

    /**
     * The volatile field lets later calls return without locking once the instance exists. The
     * synchronized block with its second check stops two first callers from each building an
     * instance.
     */
    public static AudioTimeReportRepository getInstance() {
        if (sInstance == null) {
            synchronized (AudioTimeReportRepository.class) {
                if (sInstance == null) {
                    sInstance = new AudioTimeReportRepository();
                }
            }
        }
        return sInstance;
    }

    private AudioTimeReportRepository() {
        mReportDao = AudioReportDatabase.getInstance().getAudioReportDao();
        // A single thread runs queued writes one at a time, in the order they were queued.
        mExecutor = Executors.newSingleThreadExecutor();
    }

    public synchronized void insertReportInfo(AudioReportInfo info) {
        // Errors from the insert are caught and logged inside the task, and the executor goes on
        // to the next queued write.
        mExecutor.execute(() -> {
            try {
                mReportDao.insertReportInfo(info);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null,null);
            }
        });
    }

    public synchronized void updateReportInfo(AudioReportInfo info) {
        mExecutor.execute(() -> {
            try {
                mReportDao.updateReportInfo(info);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null,null);
            }
        });
    }

    public synchronized void deleteReportInfo(AudioReportInfo info) {
        mExecutor.execute(() -> {
            try {
                mReportDao.deleteReportInfo(info);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null,null);
            }
        });
    }

    public AudioReportInfo getReportInfo(long bid, int chapterId) {
        try {
            return mReportDao.getReportInfo(bid, chapterId);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null,null);
            // Null here means either no matching row or a failed query; saveReportInfoToLocal
            // treats both as a reason to insert a new row.
            return null;
        }
    }

    public List<AudioReportInfo> getAllReportInfo() {
        try {
            return mReportDao.getAllReportInfo();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null,null);
            return null;
        }
    }

    /**
     *  删除所有本地的上报记录
     */
    public synchronized void deleteAllInfo() {
        // Queued behind any earlier writes, so rows inserted or updated before this call are
        // cleared too.
        mExecutor.execute(mReportDao::deleteAll);
    }

}
