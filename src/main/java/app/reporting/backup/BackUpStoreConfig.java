/*
 * Keeps backup reporting state in the REPORT config group: the day of year (Calendar field 6) of
 * the last store backup, and a counter under BACKUP_STORE_UNINTERRUPED_TIME that goes up by one or
 * back to zero.
 */
package app.reporting.backup;

import com.qq.reader.core.utils.BaseConfig;

import java.util.Calendar;

public class BackUpStoreConfig extends BaseConfig {

    public static void setBackUpStore() {
        putInt("REPORT", "BACKUP_TIME_STORE_SHELF", Calendar.getInstance().get(6));
    }

    public static int getBackUpStore() {
        // Returns 0 when no value has been stored yet.
        return getInt("REPORT", "BACKUP_TIME_STORE_SHELF", 0);
    }

    public static int getBackUpStoreInterRupedTime() {
        return getInt("REPORT", "BACKUP_STORE_UNINTERRUPED_TIME", 0);
    }

    public static void resetBackUpStoreInterRupedTime() {
        putInt("REPORT", "BACKUP_STORE_UNINTERRUPED_TIME", 0);
    }

    public static void autoaddBackUpStoreInterRupedTime() {
        putInt("REPORT", "BACKUP_STORE_UNINTERRUPED_TIME", getBackUpStoreInterRupedTime() + 1);
    }
}
