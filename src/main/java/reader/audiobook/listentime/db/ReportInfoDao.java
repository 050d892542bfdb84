/*
 * Storage operations for listening-time records: writes are keyed by row id, and the lookup uses
 * bid plus chapter.
 */
package reader.audiobook.listentime.db;

import java.util.List;

public interface ReportInfoDao {

    void insertReport(ReportInfo reportInfo);

    void updateReport(ReportInfo reportInfo);

    void deleteReport(ReportInfo reportInfo);

    List<ReportInfo> getAllReports();

    ReportInfo findByBidAndChapter(long bid, int chapterId);

}
