package com.qq.reader.module.readpage;

/**
 * 自动阅读的模式选择: 
 * 1.平移 2.上下滚动
 */
public class AutoReadMode {
	/**
	 * Compared with the type passed to AutoReader.startAutoModel; only SCROLL is tested there.
	 */
	public static final int AUTO_READ_MODE_OVERLAP = 1;//平移
	public static final int AUTO_READ_MODE_SCROLL = 2;//上下滚动
}
