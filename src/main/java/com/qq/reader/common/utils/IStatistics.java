/*
 * Lets each implementing page name itself for statistics and opt in or out.
 */
package com.qq.reader.common.utils;

/**
 * 由具体实现类决定页面统计名称以及是否需要打点
 */
public interface IStatistics {
    String getStatisticsPageName();

    boolean isNeedStatistics();
}
