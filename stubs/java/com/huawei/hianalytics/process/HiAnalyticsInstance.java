/*
 * Records events in memory: onEvent copies the given data (an empty map for null) into the pending
 * list, and onReport(type) moves the pending events of that type, keeping their order, into the
 * reported list; both lists are read as snapshot copies. create registers the new instance by tag
 * in HiAnalyticsManagerHolder, replacing any earlier instance with that tag.
 */
package com.huawei.hianalytics.process;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for the Huawei HiAnalytics SDK, which no registry serves. There is no collection server: events are
 * kept in memory (readable for tests); onReport moves the recorded ones to the reported list.
 */
public class HiAnalyticsInstance {
    private final String tag;
    private final HiAnalyticsConfig operConf;
    private final List<Event> pending = new ArrayList<>();
    private final List<Event> reported = new ArrayList<>();
    private String handsetManufacturer;
    private String handsetBrandId;
    private String accountBrandId;
    private String appBrandId;

    private HiAnalyticsInstance(String tag, HiAnalyticsConfig operConf) {
        this.tag = tag;
        this.operConf = operConf;
    }

    public String getTag() {
        return tag;
    }

    public HiAnalyticsConfig getOperConf() {
        return operConf;
    }

    public void setHandsetManufacturer(String manufacturer) {
        this.handsetManufacturer = manufacturer;
    }

    public void setHansetBrandId(String brandId) {
        this.handsetBrandId = brandId;
    }

    public void setAccountBrandId(String accountBrandId) {
        this.accountBrandId = accountBrandId;
    }

    public void setAppBrandId(String appBrandId) {
        this.appBrandId = appBrandId;
    }

    public synchronized void onEvent(int type, String eventId, LinkedHashMap<String, String> data) {
        pending.add(new Event(type, eventId, data == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(data)));
    }

    public synchronized void onReport(int type) {
        for (int i = 0; i < pending.size(); ) {
            Event e = pending.get(i);
            if (e.type == type) {
                reported.add(e);
                pending.remove(i);
            } else {
                i++;
            }
        }
    }

    synchronized void reportAll() {
        reported.addAll(pending);
        pending.clear();
    }

    public synchronized List<Event> getReportedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(reported));
    }

    public synchronized List<Event> getPendingEvents() {
        return Collections.unmodifiableList(new ArrayList<>(pending));
    }

    public static final class Event {
        public final int type;
        public final String eventId;
        public final LinkedHashMap<String, String> data;

        Event(int type, String eventId, LinkedHashMap<String, String> data) {
            this.type = type;
            this.eventId = eventId;
            this.data = data;
        }

        @Override
        public String toString() {
            return "Event{type=" + type + ", eventId='" + eventId + "', data=" + data + '}';
        }
    }

    public static class Builder {
        private final Context context;
        private HiAnalyticsConfig operConf;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOperConf(HiAnalyticsConfig config) {
            this.operConf = config;
            return this;
        }

        public Builder setMaintConf(HiAnalyticsConfig config) {
            return this;
        }

        public HiAnalyticsInstance create(String tag) {
            HiAnalyticsInstance instance = new HiAnalyticsInstance(tag, operConf);
            HiAnalyticsManagerHolder.put(tag, instance);
            return instance;
        }

        public HiAnalyticsInstance refresh(String tag) {
            return create(tag);
        }
    }
}
