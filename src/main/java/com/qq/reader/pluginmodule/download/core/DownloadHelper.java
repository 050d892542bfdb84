/*
 * Entry point that hands out a fresh DownloadBuilder; TAG is the log tag the download classes
 * share.
 */
package com.qq.reader.pluginmodule.download.core;

public class DownloadHelper {
	public static final String TAG = "DownloadHelper";

	public static DownloadBuilder init() {
		DownloadBuilder downloadBuilder = new DownloadBuilder();
		return downloadBuilder;		// 返回DownloadBuilder 实现建造者模式
	}
}
