/*
 * Holds the int constants for the audio player: play states run from 0 to 6, play modes from 10 to
 * 15, and there is one bit-flag file type, so a play-state value never equals a play-mode value.
 */
package com.qq.reader.bookhandle.audiobook.player.core;

/**
 * 播放器的播放状态定义。
 *
 */
public final class PlayerState {
	
	/**
	 * 下面定义常量，关于播放状态-- playstate
	 */
	public static final int PLAY_STATE_PLAY = 0;// 开始播放状态
	public static final int PLAY_STATE_PAUSE = 1; // 暂停状态
	public static final int PLAY_STATE_STOP = 2;// 停止状态
	public static final int PLAY_STATE_CLOSE = 3; // 关闭播放器
	public static final int PLAY_STATE_CONNECTING = 4;// 准备播放状态
	public static final int PLAY_STATE_BUFFERING = 5;// 缓冲状态
	/**
	 * PAUSEING (6) is its own state, separate from PAUSE (1), so a check against PAUSE alone does
	 * not match it.
	 */
	public static final int PLAY_STATE_PAUSEING = 6;// 暂停中状态
	
	/**
	 * 下面定义常量，关于播放模式
	 */
	// 单次播放，
	public static final int PLAY_MODE_ONESHOT = 10; 
	// 单次循环
	public static final int PLAY_MODE_ONESHOT_REPEAT = 11; 
	// 列表播放
	public static final int PLAY_MODE_LIST = 12; 
	// 列表循环
	public static final int PLAY_MODE_LIST_REPEAT = 13; 
	// 列表随机
	public static final int PLAY_MODE_LIST_SHUFFLE = 14; 
	// 列表随机循环
	public static final int PLAY_MODE_LIST_SHUFFLE_REPEAT = 15; 


	/**
	 * 下面的常量定义，文件类型
	 */
	public static final int SONG_BIT_TYPE_NORMAL = 0x01;  // 普通码率文件

}
