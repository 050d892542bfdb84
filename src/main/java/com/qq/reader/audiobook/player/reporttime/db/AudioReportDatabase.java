/*
 * Room database holding listen-time report rows in one file under the app root path, reached
 * through the process-wide getInstance singleton. buildDatabase registers the version 1 to 2
 * migration and falls back to dropping and recreating tables for any version change that has no
 * registered migration.
 */
package com.qq.reader.audiobook.player.reporttime.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import reader.audiobook.listentime.db.ReportInfoDao;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;

public abstract class AudioReportDatabase extends RoomDatabase {
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * database.
     */
    public static volatile AudioReportDatabase instance;
    /**
     * Each added column is NOT NULL DEFAULT 0, so rows from version 1 get 0 in is_month_vip,
     * is_allow_month_pay and timestamp and then match the schema the open helper validates.
     */
    public static final Migration migrationFrom1To2 = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE audio_time_report_table  ADD COLUMN is_month_vip INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE audio_time_report_table  ADD COLUMN is_allow_month_pay INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE audio_time_report_table  ADD COLUMN timestamp INTEGER NOT NULL DEFAULT 0");
        }
    };
    public abstract ReportInfoDao audioTimeReportDao();
    public static AudioReportDatabase buildDatabase(Context context) {
        RoomDatabase.Builder<AudioReportDatabase> builder = Room.databaseBuilder(context,
                AudioReportDatabase.class, AppConstant.ROOT_PATH +  "audio/audiotime.db");
        builder.fallbackToDestructiveMigration();
        builder.addMigrations(migrationFrom1To2);
        return builder.build();
    }
    /**
     * Builds the database on first use with the application context; later calls return the same
     * instance.
     */
    public static synchronized AudioReportDatabase getInstance() {
        if (instance == null) {
            synchronized (AudioReportDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }
}
