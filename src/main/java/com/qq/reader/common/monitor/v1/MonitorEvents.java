package com.qq.reader.common.monitor.v1;

/**
 * Monitor events under the name the store cards use: MonitorEvents.MonitorEventBuilder is the
 * builder of {@link com.qq.reader.common.monitor.v1.event.MonitorEventBuilder}.
 */
public final class MonitorEvents {

    private MonitorEvents() {
    }

    public static class MonitorEventBuilder extends com.qq.reader.common.monitor.v1.event.MonitorEventBuilder {
        public MonitorEventBuilder(String eventName) {
            super(eventName);
        }
    }
}
