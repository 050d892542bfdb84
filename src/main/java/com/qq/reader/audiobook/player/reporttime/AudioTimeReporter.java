/*
 * Sends listening time for a book and chapter to the server as queued network tasks, and keeps in
 * a local table any time that could not be sent. report sends the time at once when the network is
 * up, and stores it when the network is down or the request fails; stored times for the same book
 * and chapter are added together. reportLocalTime later reads all stored rows, drops invalid ones,
 * and sends each row whole or, above the 40-minute cap, in capped chunks one after another. A row
 * is deleted only after its last piece is accepted, so a failed send leaves it for the next run.
 */
package com.qq.reader.audiobook.player.reporttime;

import com.qq.reader.audiobook.player.reporttime.db.AudioReportInfo;
import com.qq.reader.audiobook.player.reporttime.db.AudioTimeReportRepository;
import com.qq.reader.audiobook.player.utils.AudioPlayerUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.tencent.mars.xlog.Log;

import java.util.List;

/**
 * @function : 上报听书时长类
 */

public class AudioTimeReporter {
    public static final String TAG = "AudioTimeReporterLog";
    /**
     * 单次上报的最大时长（40min），超过则分成几次上报
     */
    public static final int MAX_REPORT_TIME = 40 * 1000 * 60;
    //上报的最小时长间隔
    public static final int MIN_REPORT_TIME_INTERVAL = 1000 * 60;

    /**
     * 查询今日听书时长
     */
    public static void queryTodayListenTime(ReaderJSONNetTaskListener listener) {
        // The task is handed to the shared task queue and runs later; the listener receives the
        // server's reply or the error.
        QueryTodayListenTimeTask task = new QueryTodayListenTimeTask(listener);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * 对外提供上报单次时长的上报入口
     */
    public static void report(long bid, int cid, long time) {
        // Offline, the time goes straight to the local table without a request; online, it is
        // stored only if the request fails (see reportWithFailed).
        if (!NetUtils.isNetworkAvaiable()) {
            Log.i(TAG, "report bad network");
            saveReportInfoToLocal(bid, cid, time);
            return;
        }
        reportWithFailed(bid, cid, time);
    }

    /**
     * 上报本地保存的时长
     */
    public static void reportLocalTime() {
        Log.i(TAG, "reportLocalTime");
        // 取出本地所有的
        final List<AudioReportInfo> allReportInfo = AudioTimeReportRepository.getInstance().getAllReportInfo();
        // A null list means the repository's query threw; an empty table gives an empty list. Both
        // end the run.
        if (allReportInfo == null || allReportInfo.size() == 0) {
            Log.i(TAG, "reportLocalTime database no data");
            return;
        }
        for (int i = 0; i < allReportInfo.size(); i++) {
            final AudioReportInfo info = allReportInfo.get(i);
            if (info != null) {
                long totalTime = info.getTime();
                Log.i(TAG, "totalTime=" + totalTime + " bid=" + info.getBid() + " chapterId=" + info.getChapterId());
                // 不合理的场景
                if (!AudioPlayerUtils.isValidBid(info.getBid()) || totalTime <= 0) {
                    //  首先删除此无效的数据
                    deleteReportInfo(info);
                    continue;
                }
                // 无需分次上报
                if (totalTime <= MAX_REPORT_TIME) {
                    Log.i(TAG, "reportLocalLTime single report");
                    // Example: a stored 30 minutes is 1,800,000 ms, which is not above
                    // MAX_REPORT_TIME (2,400,000 ms), so it is sent in one request and the row is
                    // deleted on success.
                    reportCustomTime(info, totalTime);
                } else {
                    //分次上报
                    sequenceReport(info, totalTime);
                }
            }
        }
    }

    /**
     * 分多次上报
     *
     * @param totalTime 总的时间
     */
    private static void sequenceReport(final AudioReportInfo info, long totalTime) {
        Log.i(TAG, "sequenceReport totalTime = " + totalTime);
        // Times are in milliseconds. For example, 100 minutes is sent as 40 + 40 + 20. Each
        // 40-minute chunk is sent only after the previous one succeeded. The last 20
        // minutes go through reportCustomTime, whose success deletes the row.
        if (totalTime <= MAX_REPORT_TIME) {
            reportCustomTime(info, totalTime);
            return;
        }
        // After a chunk succeeds, the remainder is stored in the row and the next chunk is sent.
        final long remainTime = totalTime - MAX_REPORT_TIME;
        // The remainder is computed before the request, so a failed chunk changes nothing: the row
        // keeps its last stored time and the next reportLocalTime run resends from there. Example:
        // 100 minutes (6,000,000 ms) succeeds once and stores 3,600,000; if the next chunk fails,
        // a later run sends 40 then 20 minutes.
        realReport(info, MAX_REPORT_TIME, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long l) {
                Log.i(TAG, "sequenceReport report success result = " + s);
                info.setTime(remainTime);
                // The update is queued on the repository's writer thread and matches the row by
                // its id, so a chunk already accepted is not sent again if a later chunk fails.
                updateReportInfo(info);
                sequenceReport(info, remainTime);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.i(TAG, "sequenceReport report failed e = " + e.toString());
            }
        });
    }

    /**
     * 上报自定义的时长
     *
     */
    private static void reportCustomTime(final AudioReportInfo info, long customTime) {
        if (info == null || customTime <= 0) {
            return;
        }
        // The chapter id is narrowed to int for the request. On success the row is deleted by its
        // id; on error it stays as it was for the next reportLocalTime.
        realReport(info.getBid(), (int) info.getChapterId(), customTime, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long l) {
                //  如果第二次上报成功了，那么要将之前本地失败的情况删除
                Log.i(TAG, "reportCustomTime s = " + s);
                deleteReportInfo(info);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                Log.i(TAG, "reportCustomTime Exception = " + e.toString());
            }
        });
    }

    /**
     * 单次上报，如果失败要保存信息到本地
     */
    private static void reportWithFailed(long bid, int cid, long time) {
        // An invalid book id or a non-positive time is dropped here without being stored.
        if (!AudioPlayerUtils.isValidBid(bid) || time <= 0) {
            return;
        }
        // On success nothing is stored; on error the time is added to the local row for this book
        // and chapter.
        realReport(bid, cid, time, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long l) {
                Log.i(TAG, "reportWithFailed s = " + s);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                Log.i(TAG, "reportWithFailed Exception = " + e.toString());
                // 上报失败，保存信息到本地
                saveReportInfoToLocal(bid, cid, time);
            }
        });
    }

    /**
     * 保存时长到本地
     */
    private static void saveReportInfoToLocal(long bid, int cid, long time) {
        // The lookup runs at once on the calling thread, while the insert or update is queued on
        // the repository's writer thread. Times accumulate in one row per book and chapter, so 5
        // minutes already stored plus 3 minutes passed in gives 8 minutes.
        AudioReportInfo reportInfo = AudioTimeReportRepository.getInstance().getReportInfo(bid, cid);
        // 如果数据已经存在，更新之
        if (reportInfo != null) {
            Log.i(TAG, "update ReportInfo");
            long preTime = reportInfo.getTime();
            reportInfo.setTime(preTime + time);
            updateReportInfo(reportInfo);
        } else {
            // 数据不存在
            Log.i(TAG, "insert ReportInfo");
            AudioReportInfo info = new AudioReportInfo(bid, cid, time);
            AudioTimeReportRepository.getInstance().insertReportInfo(info);
        }
    }

    // 删除本地的数据
    private static void deleteReportInfo(AudioReportInfo info) {
        AudioTimeReportRepository.getInstance().deleteReportInfo(info);
    }

    // 更新本地的数据
    private static void updateReportInfo(AudioReportInfo info) {
        AudioTimeReportRepository.getInstance().updateReportInfo(info);
    }


    private static void realReport(AudioReportInfo info, long time, ReaderJSONNetTaskListener listener) {
        // This overload checks the row's stored time rather than the time argument, then sends the
        // time argument as the amount for that book and chapter.
        if (info == null || !AudioPlayerUtils.isValidBid(info.getBid()) || info.getTime() <= 0) {
            return;
        }
        AudioTimeReportTask task = new AudioTimeReportTask(info.getBid(), (int) info.getChapterId(), time, listener);
        ReaderTaskHandler.getInstance().addTask(task);
    }


    private static void realReport(long bid, int cid, long time, ReaderJSONNetTaskListener listener) {
        // Invalid bid or non-positive time sends nothing, and the listener is then never called.
        if (!AudioPlayerUtils.isValidBid(bid) || time <= 0) {
            return;
        }
        AudioTimeReportTask task = new AudioTimeReportTask(bid, cid, time, listener);
        ReaderTaskHandler.getInstance().addTask(task);
    }
}
