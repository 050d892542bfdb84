/*
 * Builds a sorted list of nearby or saved Wi-Fi networks paired with a status code, and limits how
 * often such data may be collected. getWifiScanResults adds the connected network once and folds
 * its matching scan or saved entry into it. It uses saved networks, classified by getSecurityType,
 * only when the scan list is empty. canCollectWifiInfo stamps the report time whenever it returns
 * true.
 */
package com.huawei.openalliance.ad.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.openalliance.ad.AdLogger;
import com.huawei.openalliance.ad.DownloadConfig;
import com.huawei.openalliance.ad.LocationConfigHolder;
import com.huawei.openalliance.ad.SpConfigHandler;
import com.huawei.openalliance.ad.beans.metadata.WifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WifiUtils {

	private static final String TAG = "WifiUtils";

	/**
	 * A connection reporting this BSSID is not added as the connected network.
	 */
	private static final String UNKNOWN_BSSID = "02:00:00:00:00:00";

	/**
	 * Result codes: 0 ok, 1 missing location permission, 2 missing wifi state
	 * permission, 3 wifi disabled, 4 no result, 5 no context, 6 exception
	 */
	public static Pair<Integer, List<WifiInfo>> getWifiScanResults(
			final Context context) {
		List<WifiInfo> list = new ArrayList<WifiInfo>();
		if (null == context) {
			return new Pair<Integer, List<WifiInfo>>(5, list);
		}
		Context ctx = context.getApplicationContext();
		if (!PermissionUtils.hasPermission(ctx,
				"android.permission.ACCESS_FINE_LOCATION")) {
			AdLogger.info(TAG, "missing permissions");
			return new Pair<Integer, List<WifiInfo>>(1, list);
		}
		int errorCode = 0;
		WifiInfo connWifi = null;
		try {
			WifiManager wifiManager = (WifiManager) ctx
					.getSystemService(Context.WIFI_SERVICE);
			// A null WifiManager throws here and ends as code 6 in the catch.
			if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
				AdLogger.info(TAG, "wifi disable");
				return new Pair<Integer, List<WifiInfo>>(3, list);
			}
			String bssid = null;
			android.net.wifi.WifiInfo con = wifiManager.getConnectionInfo();
			if (con != null) {
				bssid = con.getBSSID();
				if (!TextUtils.isEmpty(bssid)
						&& !TextUtils.equals(UNKNOWN_BSSID, bssid)) {
					connWifi = new WifiInfo(con);
					// Frequency is read only on Lollipop and later.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						connWifi.setFrequency(con.getFrequency());
					}
					list.add(connWifi);
				}

			}
			List<ScanResult> srs = wifiManager.getScanResults();
			if (!CollectionUtils.isEmpty(srs)) {
				for (ScanResult sr : srs) {
					if (sr == null) {
						continue;
					}
					// The scan entry for the connected BSSID updates connWifi instead of adding a
					// second entry.
					if (!TextUtils.isEmpty(bssid)
							&& TextUtils.equals(bssid, sr.BSSID)
							&& connWifi != null) {
						connWifi.setCapabilities(sr.capabilities);
						connWifi.setTimestamp(sr.timestamp);
						continue;
					}
					list.add(new WifiInfo(sr));
				}
			} else {
				// Saved networks need ACCESS_WIFI_STATE; without it the code is 2 even if the
				// connected network was added.
				if (!PermissionUtils.hasPermission(ctx,
						"android.permission.ACCESS_WIFI_STATE")) {
					errorCode = 2;
				} else {
					List<WifiConfiguration> configList = wifiManager
							.getConfiguredNetworks();
					if (!CollectionUtils.isEmpty(configList)) {
						for (WifiConfiguration config : configList) {
							if (config == null) {
								continue;
							}
							// con is non-null whenever connWifi is set, so this compare cannot
							// fail on it.
							if (connWifi != null
									&& config.networkId == con.getNetworkId()) {
								connWifi.setSecurityType(getSecurityType(config));
								continue;
							}
							WifiInfo wi = new WifiInfo(config);
							wi.setSecurityType(getSecurityType(config));
							list.add(wi);
						}
					}
				}
			}
			// Code 4 replaces an earlier 2 when the list is empty; otherwise 0 or 2 stands.
			if (CollectionUtils.isEmpty(list)) {
				errorCode = 4;
			} else {
				Collections.sort(list);
			}
		} catch (Throwable ex) {
			AdLogger.warn(TAG, "getWifiScanResults exception: %s", ex.getClass()
					.getSimpleName());
			// The list may still hold entries added before the failure.
			errorCode = 6;
		}
		return new Pair<Integer, List<WifiInfo>>(errorCode, list);
	}

	/**
	 * Yields 1 for WPA-PSK, WPA-EAP or 802.1X key management or a set first WEP key, 0 otherwise,
	 * and null for a null config.
	 */
	public static Integer getSecurityType(WifiConfiguration config) {
		if (config == null) {
			return null;
		}
		if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)
				|| config.allowedKeyManagement
						.get(WifiConfiguration.KeyMgmt.WPA_EAP)
				|| config.allowedKeyManagement
						.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
			return 1;
		} else if (config.wepKeys[0] != null) {
			return 1;
		}
		return 0;
	}

	/**
	 * 是否允许采集Wifi相关信息
	 */
	public static boolean canCollectWifiInfo(Context context) {
		if (!LocationConfigHolder.getInstance(context)
				.isBaseLocationEnabled()) {
			AdLogger.info(TAG, "base location switch off");
			return false;
		}

		DownloadConfig config = SpConfigHandler.getInstance(context);
		if (!config.isCollectDevCntListEnabled()) {
			AdLogger.info(TAG, "collect devCntList switch off");
			return false;
		}
		long minIntervalDays = SpConfigHandler.getInstance(context).getDevCntListLimit();
		// Only the sign of this limit is checked; zero or less disables collection.
		if (minIntervalDays <= 0) {
			return false;
		}
		int interval = config.getReportIntervalMinutes();
		long cur = System.currentTimeMillis();
		// With interval 30, at least 1,800,000 ms must have passed since the last report.
		if ((cur - config.getLastReportTime())
				< 60000 * interval) {
			AdLogger.info(TAG, "The reporting interval is less than %s min",
					interval);
			return false;
		}
		// A true result thus opens a new interval, so a repeat call within that interval returns
		// false.
		config.setLastReportTime(System.currentTimeMillis());
		return true;
	}

}
