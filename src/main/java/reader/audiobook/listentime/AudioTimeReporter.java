/*
 * Tracks listening time per book and chapter and gets it to the server. When the network is up,
 * time is sent through an AudioTimeReportTask queued on ReaderTaskHandler; otherwise it is added
 * into a local row through ReportInfoRepository. reportLocalTime later walks the stored rows. It
 * drops invalid or previous-day rows and sends the rest, whole or in 40-minute chunks through
 * sequenceReport, deleting a row once its final send succeeds. All methods are static, shared
 * state lives in the repository and task-handler singletons, and send results arrive later through
 * listener callbacks.
 */
package reader.audiobook.listentime;

import app.util.text.DateUtil;

import audio.bookmark.jump.ChapterJumper;

import com.qq.reader.audiobook.player.reporttime.AudioTimeReportTask;
import com.qq.reader.audiobook.player.reporttime.QueryTodayListenTimeTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.tencent.mars.xlog.Log;

import java.util.List;

import reader.audiobook.listentime.db.ReportInfo;
import reader.audiobook.listentime.db.ReportInfoRepository;

public class AudioTimeReporter {

    /**
     * 删除本地上报记录
     *
     * @param reportInfo : 上报信息
     */
    public static void removeReport(ReportInfo reportInfo) {
        // Same as deleteReport; the delete runs later on the repository's write thread, so the row
        // may still exist when this returns.
        deleteReport(reportInfo);
    }

    /**
     * 上报失败需要做的事
     *
     * @param reportInfo : 上报信息
     */
    public static void mergeLocalReport(ReportInfo reportInfo) {
        // Used when a send fails: the unsent time is folded into a same-day local row for the same
        // book and chapter, or stored as a new row.
        updateOrInsertLocal(reportInfo);
    }


    /**
     * 删除上报信息
     *
     * @param reportInfo : 上报信息
     */
    public static void deleteReport(ReportInfo reportInfo) {
        ReportInfoRepository.getInstance().deleteReport(reportInfo);
    }


    /**
     * 是否不是同一天
     *
     * @param reportInfo : 上报信息
     */
    public static boolean isNotSameDay(ReportInfo reportInfo) {
        // A null record counts as not today.
        if (reportInfo == null) {
            return true;
        }
        // The timestamp is set when the record is built, or restored from the table when it is
        // read back, and DateUtil.isToday checks it against today.
        boolean isSameDay = DateUtil.isToday(reportInfo.getTimestamp());
        Log.i("AudioTimeReportLog", "isSameDay = " + isSameDay);
        return !isSameDay;
    }


    /**
     * 有网络则直接上报,否则保存本地
     *
     * @param reportInfo : 上报信息
     */
    public static void reportOrSaveLocally(ReportInfo reportInfo) {
        // The network is checked only here; a send that fails after this check is saved by the
        // error callback in reportWithRetry instead.
        if (!NetUtils.isNetworkAvaiable()) {
            Log.i("AudioTimeReportLog", "report bad network");
            updateOrInsertLocal(reportInfo);
        } else {
            reportWithRetry(reportInfo);
        }
    }

    /**
     * 上报上传失败或者本地累计的时长,成功后删除本地记录
     *
     * @param reportInfo : 上报信息
     */
    public static void reportCustomTime(final ReportInfo reportInfo) {
        // Sends the record's whole stored time; the row is deleted only after a response arrives,
        // and on a connection error it stays for the next reportLocalTime run.
        if (reportInfo != null && reportInfo.getTime() > 0) {
            sendReport(reportInfo, new ReaderJSONNetTaskListener() {
                @Override
                public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                    Log.i("AudioTimeReportLog", "reportCustomTime Exception = " + e.toString());
                }

                @Override
                public void onConnectionRecieveData(
                        ReaderProtocolTask readerProtocolTask, String result,
                        long time) {
                    Log.i("AudioTimeReportLog", "reportCustomTime s = " + result);
                    removeReport(reportInfo);
                }
            });
        }
    }

    /**
     * 上报,失败则本地保存
     *
     * @param reportInfo : 上报信息
     */
    public static void reportWithRetry(final ReportInfo reportInfo) {
        if (reportInfo == null) {
            return;

        }
        // A record whose bid fails ChapterJumper.isPositiveId, or that holds no time, is dropped
        // silently: nothing is sent and nothing is saved.
        if (ChapterJumper.isPositiveId(reportInfo.getBid()) && reportInfo.getTime() > 0) {
            sendReport(reportInfo, new ReaderJSONNetTaskListener() {
                @Override
                public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                    Log.i("AudioTimeReportLog", "reportWithFailed Exception = " + e.toString());
                    // Only a connection error saves the time locally; any received response counts
                    // as delivered, so nothing is stored.
                    mergeLocalReport(reportInfo);
                }

                @Override
                public void onConnectionRecieveData(
                        ReaderProtocolTask readerProtocolTask, String result,
                        long time) {
                    Log.i("AudioTimeReportLog", "reportWithFailed s = " + result);
                }
            });
        }
    }

    /**
     * 更新本地数据,无则新插入
     *
     * @param reportInfo : 上报信息
     */
    public static void updateOrInsertLocal(ReportInfo reportInfo) {
        if (reportInfo == null) {
            return;
        }
        // The lookup runs synchronously on the calling thread; the chapter id is cast to int
        // because findReport takes an int.
        ReportInfo info = ReportInfoRepository.getInstance().findReport(reportInfo.getBid(), (int) reportInfo.getChapterId());

        // A row from another day would be dropped unsent by reportLocalTime, so it is replaced by
        // a new row rather than added to.
        if (info != null && isNotSameDay(info)) {
            deleteReport(info);
            info = null;
        }
        if (info != null) {
            Log.i("AudioTimeReportLog", "update ReportInfo");
            // Example: a stored row with 300000 ms plus a new record of 120000 ms gives 420000 ms;
            // the stored object is written back because its recordId selects the row to update.
            info.setTime(info.getTime() + reportInfo.getTime());
            updateReportInfo(info);
        } else {
            Log.i("AudioTimeReportLog", "insert ReportInfo");
            // The incoming record is stored with its own timestamp from when it was built, so a
            // replaced previous-day row starts counting from that record.
            ReportInfoRepository.getInstance().insertReport(reportInfo);
        }
    }

    /**
     * 更新
     *
     * @param reportInfo : 上报信息
     */
    public static void updateReportInfo(ReportInfo reportInfo) {
        ReportInfoRepository.getInstance().updateReport(reportInfo);
    }

    /**
     * 查询今日听书时长
     *
     * @param httpCallback : 查询今日听书时长回调
     */
    public static void queryTodayListenTime(final ReaderJSONNetTaskListener httpCallback) {
        // The callback receives the server's answer; nothing here reads or stores it.
        QueryTodayListenTimeTask readerTask = new QueryTodayListenTimeTask(httpCallback);
        ReaderTaskHandler.getInstance().addTask(readerTask);
    }


    /**
     * 分段上报播放时长,每段不超过 40 分钟
     * 最后一段上报成功后删除本地记录
     *
     * @param reportInfo 本地记录的上报信息
     * @param totalTime  需要上报的总时长
     */
    public static void sequenceReport(final ReportInfo reportInfo, long totalTime) {
        Log.i("AudioTimeReportLog", "sequenceReport totalTime = " + totalTime);
        // Chunks are 4*10*60*1000 = 2,400,000, the 40 minutes of the doc comment. For 100 minutes:
        // two 40-minute chunks, then 20 minutes via reportCustomDuration. Each chunk is sent only
        // after the previous one succeeded, and the row keeps the time not yet sent.
        if (totalTime <= 4 * 10 * 60 * 1000) {
            reportCustomDuration(reportInfo, totalTime);
            return;
        }
        // remainTime is fixed before the send, so the success callback can store it and continue
        // the chain with it.
        final long remainTime = totalTime - 4 * 10 * 60 * 1000;
        sendTimeReport(reportInfo, 4 * 10 * 60 * 1000, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask,
                                          Exception e) {
                // A failed chunk ends the chain with no retry; the next reportLocalTime starts
                // again from the stored time, unless the day has changed and the row is dropped.
                Log.i("AudioTimeReportLog", "sequenceReport report failed e = " + e.toString());
            }

            @Override
            public void onConnectionRecieveData(
                    ReaderProtocolTask readerProtocolTask, String result,
                    long time) {
                Log.i("AudioTimeReportLog", "sequenceReport report success result = " + result);
                reportInfo.setTime(remainTime);
                updateReportInfo(reportInfo);
                // Each step reuses the same record object, and the recursion ends once remainTime
                // is at most 40 minutes.
                sequenceReport(reportInfo, remainTime);
            }
        });
    }

    /**
     * 上报本地累计的时长,无效或跨天的记录直接删除
     */
    public static void reportLocalTime() {
        Log.i("AudioTimeReportLog", "reportLocalTime");
        // Rows are read synchronously on the calling thread; a null list means the read failed
        // inside the repository.
        List<ReportInfo> reportInfos = ReportInfoRepository.getInstance().getAllReports();
        if (reportInfos == null || reportInfos.size() == 0) {
            Log.i("AudioTimeReportLog", "reportLocalTime database no data");
            return;
        }
        for (int i = 0; i < reportInfos.size(); i++) {
            ReportInfo reportInfo = reportInfos.get(i);
            if (reportInfo != null) {
                long totalTime = reportInfo.getTime();
                Log.i("AudioTimeReportLog", "totalTime=" + totalTime + " bid=" + reportInfo.getBid() + " chapterId=" + reportInfo.getChapterId());
                // A row is deleted unsent when its bid fails ChapterJumper.isPositiveId, it holds
                // no positive time, or its timestamp is not today.
                if (!ChapterJumper.isPositiveId(reportInfo.getBid()) || totalTime <= 0 || isNotSameDay(reportInfo)) {
                    deleteReport(reportInfo);
                } else {
                    // Sends are only queued here, and the loop moves to the next row without
                    // waiting for any response.
                    if (totalTime <= 4 * 10 * 60 * 1000) {
                        Log.i("AudioTimeReportLog", "reportLocalLTime single report");
                        reportCustomTime(reportInfo);
                    } else {
                        sequenceReport(reportInfo, totalTime);
                    }
                }
            }
        }
    }


    /**
     * 上报自定义接口阅读时长信息
     *
     * @param reportInfo     : 上报信息
     * @param reportDuration : 上报时长
     */
    public static void reportCustomDuration(final ReportInfo reportInfo, long reportDuration) {
        // On success the row is deleted; sequenceReport calls this once the row holds only
        // reportDuration.
        if (reportInfo != null && reportDuration > 0) {
            // Unlike reportCustomTime, this sends reportDuration rather than the record's stored
            // time.
            sendTimeReport(reportInfo, reportDuration, new ReaderJSONNetTaskListener() {
                @Override
                public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                    Log.i("AudioTimeReportLog", "reportCustomTime Exception = " + e.toString());
                }

                @Override
                public void onConnectionRecieveData(
                        ReaderProtocolTask readerProtocolTask, String result,
                        long time) {
                    Log.i("AudioTimeReportLog", "reportCustomTime s = " + result);
                    removeReport(reportInfo);
                }
            });
        }
    }

    /**
     * 上报书籍指定的时长
     *
     * @param reportInfo : 上报信息
     */
    public static void sendTimeReport(ReportInfo reportInfo, long reportDuration,
                                      ReaderJSONNetTaskListener httpCallback) {
        // Applies the same checks as sendReport, but to the passed duration; when a check fails
        // nothing is queued and the callback is never called.
        if (reportInfo != null && ChapterJumper.isPositiveId(reportInfo.getBid()) && reportDuration > 0) {
            AudioTimeReportTask readerTask = new AudioTimeReportTask(reportInfo, reportDuration, httpCallback);
            ReaderTaskHandler.getInstance().addTask(readerTask);
        }
    }

    /**
     * 上报记录中的时长
     *
     * @param reportInfo : 上报信息
     */
    public static void sendReport(ReportInfo reportInfo, ReaderJSONNetTaskListener httpCallback) {
        // The task is built without a duration, unlike sendTimeReport; when a check fails the
        // callback is never called, so neither the caller's success branch nor its failure branch
        // runs.
        if (reportInfo != null && ChapterJumper.isPositiveId(reportInfo.getBid()) && reportInfo.getTime() > 0) {
            AudioTimeReportTask readerTask = new AudioTimeReportTask(reportInfo, httpCallback);
            ReaderTaskHandler.getInstance().addTask(readerTask);
        }
    }
}
