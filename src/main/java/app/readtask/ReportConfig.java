/*
 * Stores in preferences the day of year the reader-page report was last made. The getter returns 0
 * when nothing is saved, which no real day matches.
 */
package app.readtask;

import com.qq.reader.core.utils.BaseConfig;

import java.util.Calendar;

public class ReportConfig extends BaseConfig {
    public static int getReportDayOfYear() {
        return getInt("REPORT", "REPORT_READER_PAGE_DAY_OF_YEAR", 0);
    }
    public static void saveReportDayOfYear() {
        // Saves today's day of year, 1 to 366, from the default-zone calendar. The same number
        // comes back every year.
        putInt(
                "REPORT",
                "REPORT_READER_PAGE_DAY_OF_YEAR",
                Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        );
    }


}
