/*
 * Subclass of Android's Notification that adds no fields or behavior.
 */
package com.qq.reader.common.utils;

import android.app.Notification;

public class CooperateNotification extends Notification {
}
