/*
 * Wraps android.util.Log so every message goes out under the single tag "ywpay" with the caller's
 * tag prefixed, gated by two switches set at run time. Nothing prints until showLog(true) sets
 * openState. After that, each method prints only when level is below its Android priority. With
 * the default level VERBOSE (2), d and higher print but v does not, while setLevel(Log.ASSERT)
 * silences them all.
 */
package com.ixlefen.paylibrary.utils;

import android.util.Log;

public class YWLog {
	public static final String TAG = "ywpay";
	/**
	 * These match the values of Log.VERBOSE through Log.ERROR, but the logging methods compare
	 * against the Log constants directly.
	 */
	public static final int V = 2;
	public static final int D = 3;
	public static final int I = 4;
	public static final int W = 5;
	public static final int E = 6;
	/** 是否使用打印 */
	public static boolean openState;
	/** 打印级别 */
	public static int level = Log.VERBOSE;
	/**
	 * 是否用local的log
	 */
	public static final boolean logFlag = true;

	/**
	 * Defers to Android's per-tag check and ignores both openState and level.
	 */
	public static boolean isLoggable(String tag, int level) {
		return Log.isLoggable(tag, level);
	}

	public static void showLog(boolean state) {
		openState = state;
	}

	/**
	 * 设置日志级别
	 */
	public static void setLevel(int loglevel) {
		level = loglevel;
	}

	public static void v(String tag, String msg) {
		if (logFlag) {
			if (!openState)
				return;
			if (level < Log.VERBOSE) {
				 Log.v(TAG, tag + ":" + msg);
			}
		}

	}

	public static void d(String tag, String msg) {
		if (logFlag) {
			if (!openState)
				return;
			if (level < Log.DEBUG) {
				 Log.d(TAG, tag + ":" + msg);
			}
		}

	}

	public static void i(String tag, String msg) {
		if (logFlag) {
			if (!openState)
				return;
			if (level < Log.INFO) {
				 Log.i(TAG, tag + ":" + msg);
			}
		}

	}

	public static void w(String tag, String msg) {
		if (logFlag) {
			if (!openState)
				return;
			if (level < Log.WARN) {
				 Log.w(TAG, tag + ":" + msg);
			}
		}

	}

	public static void wtf(String tag, String msg) {
		if (logFlag) {
			if (!openState)
				return;
			if (level < Log.ASSERT) {
				Log.wtf(TAG, tag + ":" + msg);
			}
		}

	}

	public static void e(String tag, String msg) {
		if (logFlag) {
			if (!openState)
				return;
			if (level < Log.ERROR) {
				 Log.e(TAG, tag + ":" + msg);
			}
		}

	}

	public static void e(String tag, String msg, Throwable tr) {
		if (logFlag) {
			if (!openState)
				return;
			if (level < Log.ERROR) {
				 Log.e(TAG, tag + ":" + msg, tr);
			}
		}

	}

	public static void wtf(String tag, String msg, Throwable tr) {
		if (logFlag) {
			if (!openState)
				return;
			if (level < Log.ASSERT) {
				Log.wtf(TAG, tag + ":" + msg, tr);
			}
		}

	}

}
