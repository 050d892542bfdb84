/*
 * Reads and writes the stored offline version number in the named settings group through the base
 * config helpers.
 */
package com.qq.reader.web.offline.resource.config;

import com.qq.reader.core.utils.BaseConfig;

@SuppressWarnings("unused")
public class WebConfig extends BaseConfig {
    public static final String SETTING = "WEB_CONFIG_SETTING";
    public static final String OFFLINE_VERSION = "OFFLINE_VERSION";

    /**
     * Returns -1 when no version has been stored yet.
     */
    public static long getOfflineVersion() {
        return getLong(SETTING, OFFLINE_VERSION, -1L);
    }

    public static void setOfflineVersion(long version) {
        putLong(SETTING, OFFLINE_VERSION, version);
    }
}
