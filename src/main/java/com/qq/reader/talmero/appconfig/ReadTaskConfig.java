/*
 * Persists a reading-time task's id, threshold and show time in the read_task_setting store
 * through BaseConfig's long and string helpers. Each getter returns a default when nothing is
 * stored, 0 for the id and threshold and an empty string for the show time, and each setter
 * overwrites one entry on its own, so callers update related values together.
 */
package com.qq.reader.talmero.appconfig;

import com.qq.reader.core.utils.BaseConfig;

/**
 * 阅读任务配置类
 *
 */

public class ReadTaskConfig extends BaseConfig {

	/**
	 * 阅读时长任务的id
	 */
	private static final String READ_TASK_ID = "read_task_id";
	/**
	 * 阅读时长任务的阅读时长
	 */
	private static final String READ_TASK_THRESHOLD = "read_task_threshold";

	/**
	 * 阅读任务的展示时间
	 */
	private static final String READ_TASK_SHOWTIME = "read_task_showtime";

	private static String getConfigFileName(){
		return "read_task_setting";
	}
	
	public static long getReaderTaskId(){
		return getLong(getConfigFileName(), READ_TASK_ID, 0);
	}
	
	public static String getReaderTaskShowTime(){
		return getString(getConfigFileName(), READ_TASK_SHOWTIME, "");
	}

	public static long getReaderTaskThreshold(){
		return getLong(getConfigFileName(), READ_TASK_THRESHOLD, 0);
	}
	
	
	public static void setReaderTaskId(long readerid){
		putLong(getConfigFileName(), READ_TASK_ID, readerid);
	}
	
	public static void setReaderTaskShowTime(String value){
		putString(getConfigFileName(), READ_TASK_SHOWTIME, value);
	}
	public static void setReaderTaskThreshold(long value){
		putLong(getConfigFileName(), READ_TASK_THRESHOLD, value);
	}

}
