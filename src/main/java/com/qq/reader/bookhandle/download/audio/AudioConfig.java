/*
 * Audio settings: ALLOW_MOBILE_PLAY is not final and can change at runtime, while the other two
 * are fixed.
 */
package com.qq.reader.bookhandle.download.audio;

/**
 * 这里有许多的配置
 * 
 */

final public class AudioConfig {

	/**
	 * 是否允许使用移动网络下载和播放音频
	 */
	public static int ALLOW_MOBILE_PLAY = 0;

	public static final boolean PLAYER_FADING_ENABLE = true;

	public static final int MAX_PLAY_ERROR_COUNT=4;
}
