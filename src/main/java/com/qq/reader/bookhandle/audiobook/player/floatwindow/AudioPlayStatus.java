/*
 * Int status codes for audio playback: -1 is the default, the others run from 1 to 5, and 0
 * matches no status.
 */
package com.qq.reader.bookhandle.audiobook.player.floatwindow;

public class AudioPlayStatus {
	/**
	 * 默认状态
	 */
	public static final int STATUS_UNSTART = -1;

	public static final int STATUS_LOADING = 1;
	public static final int STATUS_PLAY = 2;
	public static final int STATUS_PAUSE = 3;
	/**
	 * 播放器停止状态
	 */
	public static final int STATUS_STOP = 4;
	public static final int STATUS_CLOSE = 5;
}
