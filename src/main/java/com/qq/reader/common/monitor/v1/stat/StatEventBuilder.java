package com.qq.reader.common.monitor.v1.stat;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.StatEvent;

import java.util.Map;

/**
 * Builds a named statistics event of a page with data type, data id and one extra value; the
 * event is sent at once with {@link Event#report()} or with the next batch ({@link Event#commit()}).
 */
public class StatEventBuilder {

    private final String eventName;
    private String pageId;
    private String dataType;
    private String dataId;
    private String extra;

    public StatEventBuilder(String eventName) {
        this.eventName = eventName;
    }

    public StatEventBuilder setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    public StatEventBuilder setDataType(String dataType) {
        this.dataType = dataType;
        return this;
    }

    public StatEventBuilder setDataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    public StatEventBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public Event build() {
        StatEvent.Builder builder = new StatEvent.Builder(eventName, pageId);
        builder.setDataType(dataType).setDataID(dataId).setExtra1(extra);
        return new Event(builder);
    }

    public static class Event extends StatEvent {
        Event(StatEvent.Builder builder) {
            super(builder);
        }

        /**
         * Sends the event right away instead of with the next batch.
         */
        public void report() {
            Map<String, String> params = getParams();
            RDM.onUserAction(getEventName(), true, 0L, 0L, params, true, true);
        }
    }
}
