/*
 * A single shared access point to the listening-time DAO, created lazily on the first getInstance
 * call. Insert, update and delete are queued on one background thread and return at once.
 * findReport and getAllReports read synchronously on the caller's thread, so a read can run before
 * a write queued earlier has finished. Every failure is logged and swallowed: a failed write loses
 * its change, and a failed read returns null.
 */
package reader.audiobook.listentime.db;

import com.qq.reader.audiobook.player.reporttime.db.AudioReportDatabase;
import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportInfoRepository {

    /**
     * volatile lets the double-checked creation in getInstance hand a fully built object to other
     * threads.
     */
    public static volatile ReportInfoRepository instance;
    public final ReportInfoDao dao;
    public ExecutorService executor;

    public ReportInfoRepository() {
        dao = AudioReportDatabase.getInstance().audioTimeReportDao();
        // A single thread runs queued writes one at a time, in the order they were queued.
        executor = Executors.newSingleThreadExecutor();
    }

    public static ReportInfoRepository getInstance() {
        if (instance == null) {
            synchronized (ReportInfoRepository.class) {
                if (instance == null) {
                    instance = new ReportInfoRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Returns before the delete runs; synchronized only serialises the queueing calls across
     * threads.
     */
    public synchronized void deleteReport(final ReportInfo reportInfo) {
        executor.execute(() -> {
            try {
                dao.deleteReport(reportInfo);
            } catch (Exception e) {
                Log.printErrStackTrace("PluginRepository", e, null, null);
            }
        });
    }

    public synchronized void updateReport(final ReportInfo reportInfo) {
        executor.execute(() -> {
            try {
                dao.updateReport(reportInfo);
            } catch (Exception e) {
                Log.printErrStackTrace("PluginRepository", e, null, null);
            }
        });
    }

    public ReportInfo findReport(long bid, int chapterId) {
        try {
            return dao.findByBidAndChapter(bid, chapterId);
        } catch (Exception e) {
            Log.printErrStackTrace("PluginRepository", e, null, null);
        }
        return null;
    }

    public List<ReportInfo> getAllReports() {
        try {
            return dao.getAllReports();
        } catch (Exception e) {
            // Null here means the read failed, unlike the empty list returned for an empty table.
            Log.printErrStackTrace("PluginRepository", e, null, null);
        }
        return null;
    }

    public synchronized void insertReport(final ReportInfo reportInfo) {
        executor.execute(() -> {
            try {
                dao.insertReport(reportInfo);
            } catch (Exception e) {
                Log.printErrStackTrace("PluginRepository", e, null, null);
            }
        });
    }
}
