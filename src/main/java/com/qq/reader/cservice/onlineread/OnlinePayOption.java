/*
 * Holds one process-wide auto-purchase flag that is read when chapter fetches succeed.
 */
package com.qq.reader.cservice.onlineread;

public class OnlinePayOption {
	public static boolean autoPay = false; // 自动购买本书和后续需要付费的书
}
