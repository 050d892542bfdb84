/*
 * Returns the Wi-Fi MAC address string of the device, choosing a lookup by Android version: the
 * WifiManager connection info below API 23 (M), the sysfs file for wlan0 on API 23 and 24, and the
 * wlan0 NetworkInterface from API 24 (N) on. Each lookup falls back to the same fixed default
 * string when it fails, and getMacAddress also returns that string if a lookup throws.
 */
package com.ixlefen.cooperate.adsdk.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

public class MacUtils {

	public static String MAC_ADDRESS = "02:00:00:00:00:00";

	public static String getMacAddress(Context context) {
		String macAddress = "02:00:00:00:00:00";
		try {
			// The three branches cover every SDK level, so exactly one lookup runs.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				macAddress = getMacDefault(context);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				macAddress = getMacFromFile();
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				macAddress = getMacFromHardware();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return macAddress;
	}

	private static String getMacDefault(Context context) {
		if (context == null) {
			return "02:00:00:00:00:00";
		}

		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifi == null) {
			return "02:00:00:00:00:00";
		}
		WifiInfo info = null;
		try {
			info = wifi.getConnectionInfo();
		} catch (Exception e) {
			return "02:00:00:00:00:00";
		}
		if (info == null) {
			// Unlike the other failure paths, this returns null, so getMacAddress can yield null
			// below API 23.
			return null;
		}
		String macAddress = info.getMacAddress();
		if (!TextUtils.isEmpty(macAddress)) {
			macAddress = macAddress.toUpperCase(Locale.ENGLISH);
		}
		return macAddress;
	}

	private static String getMacFromFile() {
		String wifiAddress = "02:00:00:00:00:00";
		// readLine returns null for an empty file, and that null is returned as is; an IOException
		// keeps the default.
		try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
			wifiAddress = reader.readLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return wifiAddress;
	}


	private static String getMacFromHardware() {
		try {
			// If getNetworkInterfaces returns null, Collections.list throws, and the catch below
			// leads to the default.
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!nif.getName().equalsIgnoreCase("wlan0")) {
					continue;
				}

				byte[] macBytes = nif.getHardwareAddress();
				// wlan0 exists but has no hardware address, so this returns an empty string rather
				// than the default.
				if (macBytes == null) {
					return "";
				}

				StringBuilder macBuilder = new StringBuilder();
				for (byte b : macBytes) {
					// %02X prints a negative byte as its unsigned value: the bytes {0x0A, -1} give
					// "0A:FF:", and the trailing colon is then removed to give "0A:FF".
					macBuilder.append(String.format("%02X:", b));
				}

				if (macBuilder.length() > 0) {
					macBuilder.deleteCharAt(macBuilder.length() - 1);
				}
				return macBuilder.toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "02:00:00:00:00:00";
	}
}
