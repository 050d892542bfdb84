/*
 * Holds the fixed integer id used for the player notification.
 */
package com.qq.reader.audiobook.player.core;

public class NotificationType {
	public static final int NOTIFICATION_PLAYER_ID = 123;
}
