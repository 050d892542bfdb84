package com.qq.reader.common.monitor.v1.exposure;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.monitor.v1.param.StatParam;

/**
 * Builds an exposure event of a data item on the page of a StatParam, with the time it happened.
 */
public class MonitorEventBuilder {

    private final ExposureEvent.Builder builder;

    public MonitorEventBuilder(StatParam param) {
        builder = new ExposureEvent.Builder(param == null ? null : param.getPageName());
    }

    public MonitorEventBuilder setTimestamp(long timestamp) {
        builder.addExtra("time", String.valueOf(timestamp));
        return this;
    }

    public MonitorEventBuilder setDataType(String dataType) {
        builder.setDataType(dataType);
        return this;
    }

    public MonitorEventBuilder setDataId(String dataId) {
        builder.setDataID(dataId);
        return this;
    }

    /**
     * Position of the item in its list; negative for none.
     */
    public MonitorEventBuilder setPosition(int position) {
        if (position >= 0) {
            builder.setDataPosition(position);
        }
        return this;
    }

    public StatEvent build() {
        return builder.build();
    }
}
