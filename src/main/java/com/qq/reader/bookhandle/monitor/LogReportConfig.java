/*
 * Keeps two integers in the "REPORT" group of BaseConfig storage: the day of the year when the
 * bookshelf backup was last marked, and a counter that is reset to zero or raised by one. Each
 * getter returns 0 when nothing has been stored yet.
 */
package com.qq.reader.bookhandle.monitor;

import com.qq.reader.core.utils.BaseConfig;

import java.util.Calendar;

public class LogReportConfig extends BaseConfig {
    public static final String REPORT = "REPORT";
    public static final String BACKUP_TIME_STORE_BOOSHELF = "BACKUP_TIME_STORE_SHELF";
    public static final String BACKUP_STORE_UNINTERRUPED_TIME = "BACKUP_STORE_UNINTERRUPED_TIME";

    public static void setBackUpStore() {
        Calendar cal = Calendar.getInstance();
        // Only the day of the year is stored (1 to 366), with no year, so the same calendar day in
        // a later year reads back as the same value.
        putInt(REPORT, BACKUP_TIME_STORE_BOOSHELF, cal.get(Calendar.DAY_OF_YEAR));
    }

    public static int getBackUpStore() {
        return getInt(REPORT, BACKUP_TIME_STORE_BOOSHELF, 0);
    }

    public static void resetBackUpStoreInterRupedTime() {
        putInt(REPORT, BACKUP_STORE_UNINTERRUPED_TIME, 0);
    }

    public static void autoaddBackUpStoreInterRupedTime() {
        int time = getBackUpStoreInterRupedTime();
        // Increments by reading the stored value and writing it back plus one, so a counter that
        // was never set becomes 1.
        putInt(REPORT, BACKUP_STORE_UNINTERRUPED_TIME, time + 1);
    }

    public static int getBackUpStoreInterRupedTime() {
        return getInt(REPORT, BACKUP_STORE_UNINTERRUPED_TIME, 0);
    }
}
