/*
 * Records the day of the year (1 to 366, from a default Calendar) on which the reader page was
 * used, through BaseConfig's int helpers under the REPORT store; the getter returns 0 until a day
 * has been recorded.
 */
package com.qq.reader.talmero.appconfig;

import com.qq.reader.core.utils.BaseConfig;

import java.util.Calendar;

public class LogReportConfig extends BaseConfig {
	public static final String REPORT = "REPORT";
	/**
	 * 记录阅读页使用时是一年中的第几天
	 */
	public static final String REPORT_READER_PAGE_DAY_OF_YEAR = "REPORT_READER_PAGE_DAY_OF_YEAR";
	public static void setReprotReaderPageUseDayOfYear() {
		Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DAY_OF_YEAR);
		putInt(REPORT, REPORT_READER_PAGE_DAY_OF_YEAR, day);
	}
	public static int getReprotReaderPageUseDayOfYear() {
		return getInt(REPORT, REPORT_READER_PAGE_DAY_OF_YEAR, 0);
	}
	private static String getConfigFileName() {
		return "LogConfig";
	}
}
