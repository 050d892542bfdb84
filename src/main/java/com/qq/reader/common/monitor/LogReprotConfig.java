/*
 * Stores report and log-upload bookkeeping as key/value preferences through BaseConfig. Upload
 * timing and the use count live in the "LogConfig" file. Report, backup and counter values live in
 * the "REPORT" file. The day-stamp setters save only the current day of the year, not a full date,
 * so the same value recurs each year.
 */
package com.qq.reader.common.monitor;

import com.qq.reader.core.utils.BaseConfig;

import java.util.Calendar;

public class LogReprotConfig extends BaseConfig {
	public final static String UPLOAD_TIME = "UPLOAD_TIME";

	public final static String USE_NUM = "USE_NUM";

	public final static String REPORT_READER_PAGE_DAY_OF_YEAR = "REPORT_READER_PAGE_DAY_OF_YEAR";

	public final static String REPORT = "REPORT";

	public final static String REPORT_USE_USED = "REPORT_USE_USED";

	public final static String REPORT_USE_DAY_OF_YEAR = "REPORT_USE_DAY_OF_YEAR";

	public final static String REPORT_USE_SUCCESS = "REPORT_USE_SUCCESS";

	public final static String BACKUP_TIME_STORE_BOOSHELF = "BACKUP_TIME_STORE_SHELF";

	public final static String BACKUP_STORE_UNINTERRUPED_TIME = "BACKUP_STORE_UNINTERRUPED_TIME";

	// 上传日志频率 4小时
	public final static int HOUR_OF_UPLOAD_LOG_PULL = 4 * 60 * 60 * 1000;

	public static String getConfigFileName() {
		return "LogConfig";
	}

	public static long getUploadTime() {
		// Returns Long.MIN_VALUE when nothing has been stored, which is earlier than any real
		// timestamp.
		return getLong(getConfigFileName(), UPLOAD_TIME, Long.MIN_VALUE);
	}

	public static void resetUploadTime() {
		long time = System.currentTimeMillis();
		putLong(getConfigFileName(), UPLOAD_TIME, time);
	}

	public static void setUploadTime() {
		// Stores a time 4 hours ahead, whereas resetUploadTime stores the current time itself.
		long time = System.currentTimeMillis() + HOUR_OF_UPLOAD_LOG_PULL;
		putLong(getConfigFileName(), UPLOAD_TIME, time);
	}

	public static int getUseNum() {
		return getInt(getConfigFileName(), USE_NUM, 0);
	}
	
	public static void setUseNum(int useNum) {
		putInt(getConfigFileName(), USE_NUM, useNum);
	}
	
	public static void setReprotSuccess(boolean boo){
		putBoolean(REPORT, REPORT_USE_SUCCESS, boo);
	}
	public static boolean getReprotSuccess(){
		return getBoolean(REPORT, REPORT_USE_SUCCESS,false);	
	}
	public static int getReprotUseDayOfYear(){
		return getInt(REPORT, REPORT_USE_DAY_OF_YEAR,0);
	}
	public static void setReprotUseDayOfYear(){
		// Calendar.DAY_OF_YEAR starts at 1, so the default 0 returned by getReprotUseDayOfYear
		// never equals a stored day.
		putInt(REPORT, REPORT_USE_DAY_OF_YEAR, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
	}
	public static boolean getReprotUsed(){
		return getBoolean(REPORT, REPORT_USE_USED,false);
	
	}
	public static void setReprotUsed(boolean boo){
		putBoolean(REPORT, REPORT_USE_USED, boo);
	}

	public static void setBackUpStore(){
		putInt(REPORT, BACKUP_TIME_STORE_BOOSHELF, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
	}
	public static int getBackUpStore(){
		return getInt(REPORT, BACKUP_TIME_STORE_BOOSHELF,0);	
	}

	public static void resetBackUpStoreInterRupedTime(){
		putInt(REPORT, BACKUP_STORE_UNINTERRUPED_TIME, 0);
	}
	public static int  getBackUpStoreInterRupedTime(){
		return getInt(REPORT, BACKUP_STORE_UNINTERRUPED_TIME, 0);
	}
	public static void  autoaddBackUpStoreInterRupedTime(){
		// Starts from 0 when nothing is stored, so the first call stores 1.
		// resetBackUpStoreInterRupedTime sets it back to 0.
		int time = getBackUpStoreInterRupedTime();
		time++;
		putInt(REPORT, BACKUP_STORE_UNINTERRUPED_TIME, time);
	}
	
	
}
