/*
 * Tells whether a login is the first one on the current calendar day. setDayLoginTime stores
 * today's date as "yyyy-MM-dd" in LoginConfig, and isDayFirstLogin compares today's date with it.
 * The date uses the device's default time zone.
 */
package com.qq.reader.common.login.utils;

import com.qq.reader.common.login.define.LoginConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginUtility {
	
	public static void setDayLoginTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = format.format(new Date(System.currentTimeMillis()));
		LoginConfig.setLoginTime(date);
	}
	
	public static boolean isDayFirstLogin() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = format.format(new Date(System.currentTimeMillis()));
		String dateCache = LoginConfig.getLoginTime();
		// Any other stored value, including none, counts as a first login. It stays that way until
		// setDayLoginTime saves today's date.
		if (date.equals(dateCache))
			return false;
		else
			return true;
	}
}
