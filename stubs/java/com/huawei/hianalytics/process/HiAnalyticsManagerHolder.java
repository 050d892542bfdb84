package com.huawei.hianalytics.process;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Huawei HiAnalytics SDK, which no registry serves. There is no collection server: events are
 * kept in memory (readable for tests); onReport moves the recorded ones to the reported list.
 * The instances created so far, by tag.
 */
public final class HiAnalyticsManagerHolder {
    private static final Map<String, HiAnalyticsInstance> INSTANCES = new LinkedHashMap<>();

    private HiAnalyticsManagerHolder() {
    }

    static synchronized void put(String tag, HiAnalyticsInstance instance) {
        INSTANCES.put(tag, instance);
    }

    public static synchronized HiAnalyticsInstance getInstance(String tag) {
        return INSTANCES.get(tag);
    }

    public static synchronized void reportAll() {
        for (HiAnalyticsInstance instance : new ArrayList<>(INSTANCES.values())) {
            instance.reportAll();
        }
    }
}
