package com.qq.reader.common.monitor;

import android.text.TextUtils;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.utils.BaseConfig;

/**
 * Settings of the statistics pipeline: the Beacon app key, the upload server and the upload
 * delay the server asked for (kept in preferences).
 */
public class StatisticsConfig extends BaseConfig {
    private static final String SETTING = "SETTING";
    private static final String KEY_STATISTIC_DELAY = "STATISTIC_DELAY";
    /** Upload every three minutes until the server says otherwise. */
    public static final long DEFAULT_DELAY = 3 * 60 * 1000L;

    private final String beaconAppKey;
    private final String serverUrl;

    private StatisticsConfig(Builder builder) {
        this.beaconAppKey = builder.beaconAppKey;
        this.serverUrl = builder.serverUrl;
    }

    public String getBeaconAppKey() {
        return beaconAppKey;
    }

    /**
     * The statistics server (ending in "/"); the domain's statistics host unless the builder set
     * one.
     */
    public String getServerUrl() {
        return TextUtils.isEmpty(serverUrl) ? ServerUrl.STATICIS_SERVER_URL : serverUrl;
    }

    public static long getStatisicDelay() {
        return getLong(SETTING, KEY_STATISTIC_DELAY, DEFAULT_DELAY);
    }

    public static void setStatisicDelay(long delay) {
        putLong(SETTING, KEY_STATISTIC_DELAY, delay);
    }

    public static class Builder {
        private String beaconAppKey;
        private String serverUrl;

        public Builder setBeaconAppKey(String beaconAppKey) {
            this.beaconAppKey = beaconAppKey;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public StatisticsConfig build() {
            return new StatisticsConfig(this);
        }
    }
}
