package com.qq.reader.common.monitor.v1.click;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.monitor.v1.param.StatParam;

/**
 * Builds a click event of a data item on the page of a StatParam, with the time it happened.
 */
public class ExposureStatBuilder {

    private final ClickEvent.Builder builder;

    public ExposureStatBuilder(StatParam param) {
        builder = new ClickEvent.Builder(param == null ? null : param.getPageName());
    }

    public ExposureStatBuilder setTimestamp(long timestamp) {
        builder.addExtra("time", String.valueOf(timestamp));
        return this;
    }

    public ExposureStatBuilder setDataType(String dataType) {
        builder.setDataType(dataType);
        return this;
    }

    public ExposureStatBuilder setDataId(String dataId) {
        builder.setDataID(dataId);
        return this;
    }

    /**
     * Position of the item in its list; negative for none.
     */
    public ExposureStatBuilder setPosition(int position) {
        if (position >= 0) {
            builder.setDataPosition(position);
        }
        return this;
    }

    public StatEvent build() {
        return builder.build();
    }
}
