package com.qq.reader.common.utils;

/**
 * The statistics manager under the name the older screens import. It is the one of
 * {@link com.qq.reader.common.monitor.StatisticsManager}: getInstance() and Node are inherited, so
 * both names reach the same singleton.
 */
public class StatisticsManager extends com.qq.reader.common.monitor.StatisticsManager {
    private StatisticsManager() {
        super();
    }
}
