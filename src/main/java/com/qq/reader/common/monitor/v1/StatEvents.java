package com.qq.reader.common.monitor.v1;

import com.qq.reader.common.monitor.v1.event.MonitorEventBuilder;

/**
 * Statistics events of the store cards. ExposureStatBuilder builds a named event (card shown or
 * clicked) with column, data type, data id, time and position, sent like a monitor event.
 */
public final class StatEvents {

    private StatEvents() {
    }

    public static class ExposureStatBuilder extends MonitorEventBuilder {
        public ExposureStatBuilder(String eventName) {
            super(eventName);
        }
    }
}
