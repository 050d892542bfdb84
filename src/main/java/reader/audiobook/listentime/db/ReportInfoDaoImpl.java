/*
 * Maps ReportInfo objects to rows of audio_time_report_table through Room's RoomDatabase with
 * hand-written statements. Inserts, updates and deletes each run inside their own transaction
 * through Room's entity adapters. Both queries build ReportInfo objects from a cursor the same
 * way, restoring the row id and the stored timestamp after construction. Update and delete locate
 * their row by recordId alone.
 */
package reader.audiobook.listentime.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ReportInfoDaoImpl implements ReportInfoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public ReportInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        // Bind positions 1 to 7 follow the column list in the INSERT text, so changing one means
        // changing the other.
        this.insertAdapter = new EntityInsertionAdapter<ReportInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ReportInfo value) {
                // Records built in code have no recordId, so _id is bound as NULL; insert does not
                // write the new id back, and the object keeps a null recordId afterwards.
                if (value.recordId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.recordId.intValue());
                }
                stmt.bindLong(2, value.getBid());
                stmt.bindLong(3, value.getChapterId());
                stmt.bindLong(4, value.getTime());
                stmt.bindLong(5, value.getIsJalteZa());
                stmt.bindLong(6, value.getIsAllowMonthPay());
                stmt.bindLong(7, value.getTimestamp());
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint clash fails the statement, which throws out of
                // insertReport and rolls back its transaction.
                return "INSERT OR ABORT INTO `audio_time_report_table`(`_id`,`bid`,`chapter_id`,`time`,`is_month_vip`,`is_allow_month_pay`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ReportInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ReportInfo value) {
                // Only _id selects the row, and `_id = NULL` matches no row in SQL, so deleting a
                // record whose recordId is null removes nothing.
                if (value.recordId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.recordId.intValue());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `audio_time_report_table` WHERE `_id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReportInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ReportInfo value) {
                // Position 1 rewrites _id with its current value and position 8 is the WHERE key;
                // both come from recordId, so a null recordId updates no row.
                if (value.recordId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.recordId.intValue());
                }
                stmt.bindLong(2, value.getBid());
                stmt.bindLong(3, value.getChapterId());
                stmt.bindLong(4, value.getTime());
                stmt.bindLong(5, value.getIsJalteZa());
                stmt.bindLong(6, value.getIsAllowMonthPay());
                stmt.bindLong(7, value.getTimestamp());
                if (value.recordId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.recordId.intValue());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `audio_time_report_table` SET `_id` = ?,`bid` = ?,`chapter_id` = ?,`time` = ?,`is_month_vip` = ?,`is_allow_month_pay` = ?,`timestamp` = ? WHERE `_id` = ?";
            }
        };
        // 清空表的语句,创建后未保存引用
        new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM audio_time_report_table";
            }
        };
    }

    @Override
    public void insertReport(ReportInfo reportInfo) {
        // setTransactionSuccessful is reached only if the adapter call returns; if it throws,
        // endTransaction in finally rolls the write back and the exception goes to the caller.
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(reportInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void updateReport(ReportInfo reportInfo) {
        // Same commit-or-rollback pattern as insertReport.
        this.database.beginTransaction();

        try {
            // The count of changed rows returned by handle is ignored, so updating a record with
            // no matching row succeeds silently.
            this.updateAdapter.handle(reportInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void deleteReport(ReportInfo reportInfo) {
        this.database.beginTransaction();

        try {
            this.deleteAdapter.handle(reportInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public List<ReportInfo> getAllReports() {
        // The query takes no bound arguments; it comes from Room's pool and goes back to it
        // through release in finally.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM audio_time_report_table", 0);
        Cursor query = this.database.query(sqlQuery);

        List result;
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws before any row is read.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("bid");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("chapter_id");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("time");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("is_month_vip");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("is_allow_month_pay");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("timestamp");
            // Sized from the row count; an empty table yields an empty list, not null.
            List reports = new ArrayList(query.getCount());

            while (query.moveToNext()) {
                long getBid = query.getLong(columnIndexOrThrow2);
                long getChapterId = query.getLong(columnIndexOrThrow3);
                long getTime = query.getLong(columnIndexOrThrow4);
                int getIsJalteZa = query.getInt(columnIndexOrThrow5);
                int getIsAllowMonthPay = query.getInt(columnIndexOrThrow6);
                // The constructor stamps the current time, so the stored timestamp is restored
                // below; without that, every loaded row would look like today's and would never be
                // pruned as a previous day's.
                ReportInfo reportInfo = new ReportInfo(getBid, getChapterId, getTime, getIsJalteZa, getIsAllowMonthPay);
                if (query.isNull(columnIndexOrThrow)) {
                    reportInfo.recordId = null;
                } else {
                    reportInfo.recordId = query.getInt(columnIndexOrThrow);
                }

                reportInfo.setTimestamp(query.getLong(columnIndexOrThrow7));
                reports.add(reportInfo);
            }

            result = reports;
        } finally {
            // The cursor and the pooled query are released even when reading throws.
            query.close();
            sqlQuery.release();
        }

        return result;
    }

    @Override
    public ReportInfo findByBidAndChapter(long bid, int chapterId) {
        // Binds bid first, then chapterId widened back to long.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM audio_time_report_table WHERE bid = ? AND chapter_id = ?", 2);
        sqlQuery.bindLong(1, bid);
        sqlQuery.bindLong(2, chapterId);
        Cursor query = this.database.query(sqlQuery);

        ReportInfo result;
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("bid");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("chapter_id");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("time");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("is_month_vip");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("is_allow_month_pay");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("timestamp");
            ReportInfo reportInfo;
            // Only the first matching row is read, and any further rows with the same bid and
            // chapter are ignored; with no match the result is null.
            if (query.moveToFirst()) {
                long getBid = query.getLong(columnIndexOrThrow2);
                long getChapterId = query.getLong(columnIndexOrThrow3);
                long getTime = query.getLong(columnIndexOrThrow4);
                int getIsJalteZa = query.getInt(columnIndexOrThrow5);
                int getIsAllowMonthPay = query.getInt(columnIndexOrThrow6);
                reportInfo = new ReportInfo(getBid, getChapterId, getTime, getIsJalteZa, getIsAllowMonthPay);
                if (query.isNull(columnIndexOrThrow)) {
                    reportInfo.recordId = null;
                } else {
                    reportInfo.recordId = query.getInt(columnIndexOrThrow);
                }

                // Restored after construction, as in getAllReports.
                reportInfo.setTimestamp(query.getLong(columnIndexOrThrow7));
            } else {
                reportInfo = null;
            }

            result = reportInfo;
        } finally {
            query.close();
            sqlQuery.release();
        }

        return result;
    }
}
