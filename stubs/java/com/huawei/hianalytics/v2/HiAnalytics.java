package com.huawei.hianalytics.v2;

import com.huawei.hianalytics.process.HiAnalyticsManagerHolder;

/**
 * Stand-in for the Huawei HiAnalytics SDK, which no registry serves. There is no collection server: events are
 * kept in memory (readable for tests); onReport moves the recorded ones to the reported list.
 */
public class HiAnalytics {

    /**
     * Reports everything recorded by every instance.
     */
    public static void onReport() {
        HiAnalyticsManagerHolder.reportAll();
    }
}
