/*
 * Setters fill optional fields, and build turns the non-empty ones into a fresh parameter map
 * under the keys colid, aid, dt, did and pos, plus a time value that is always present. The
 * MonitorEvent that build returns owns that map. commit and send pass it to RDM.stat. report goes
 * through RDM.onUserAction as a realtime, immediately committed success, which also adds succ,
 * elapse, size and net values. setTime and setType are other names for setTimestamp and
 * setDataType.
 */
package com.qq.reader.common.monitor.v1.event;

import android.text.TextUtils;

import com.qq.reader.common.monitor.RDM;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a named monitor event with optional time, data type, data id and position.
 */
public class MonitorEventBuilder {
    private final String eventName;
    private long timestamp;
    private String dataType;
    private String dataId;
    /**
     * -1 means no position, and build adds pos only for values of 0 or more.
     */
    private int position = -1;
    private String columnId;
    private String actionId;

    public MonitorEventBuilder(String eventName) {
        this.eventName = eventName;
    }

    public MonitorEventBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public MonitorEventBuilder setDataType(String dataType) {
        this.dataType = dataType;
        return this;
    }

    public MonitorEventBuilder setDataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    public MonitorEventBuilder setTime(long timestamp) {
        return setTimestamp(timestamp);
    }

    public MonitorEventBuilder setType(String dataType) {
        return setDataType(dataType);
    }

    /**
     * Column (card) the event happened in.
     */
    public MonitorEventBuilder setColumnId(String columnId) {
        this.columnId = columnId;
        return this;
    }

    /**
     * Id of what the event acted on (a book id for "bid").
     */
    public MonitorEventBuilder setActionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public MonitorEventBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * The event as an exposure ("shown") of its data.
     */
    public MonitorEvent buildExposure() {
        MonitorEvent event = build();
        // The act key is written into the built event's own map after build, so each buildExposure
        // call yields a new event and plain build results never carry it.
        event.params.put("act", "shown");
        return event;
    }

    public MonitorEvent build() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(columnId)) {
            params.put("colid", columnId);
        }
        if (!TextUtils.isEmpty(actionId)) {
            params.put("aid", actionId);
        }
        // A timestamp of 0 or below, including the default, means the current time, read when
        // build runs. Building an unset builder twice can therefore give two different times.
        params.put("time", String.valueOf(timestamp > 0 ? timestamp : System.currentTimeMillis()));
        if (!TextUtils.isEmpty(dataType)) {
            params.put("dt", dataType);
        }
        if (!TextUtils.isEmpty(dataId)) {
            params.put("did", dataId);
        }
        if (position >= 0) {
            params.put("pos", String.valueOf(position));
        }
        return new MonitorEvent(eventName, params);
    }

    public static class MonitorEvent {
        private final String eventName;
        private final Map<String, String> params;

        MonitorEvent(String eventName, Map<String, String> params) {
            this.eventName = eventName;
            this.params = params;
        }

        public void commit() {
            RDM.stat(eventName, params);
        }

        public void send() {
            commit();
        }

        /**
         * Sends the event right away instead of with the next batch.
         */
        public void report() {
            RDM.onUserAction(eventName, true, 0L, 0L, params, true, true);
        }
    }
}
