package com.tencent.beacon.event.open;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tencent Beacon statistics SDK, which no registry serves. There is no beacon server: events are
 * kept in a small in-memory queue (readable for tests) and logged, and no QIMEI device id is ever issued (empty).
 * One event: code (event name), type, app key, success flag and parameters.
 */
public class BeaconEvent {
    private final String code;
    private final EventType type;
    private final String appKey;
    private final boolean succeed;
    private final Map<String, String> params;

    private BeaconEvent(Builder builder) {
        this.code = builder.code;
        this.type = builder.type;
        this.appKey = builder.appKey;
        this.succeed = builder.succeed;
        this.params = Collections.unmodifiableMap(new HashMap<>(builder.params));
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCode() {
        return code;
    }

    public EventType getType() {
        return type;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "BeaconEvent{code='" + code + "', type=" + type + ", succeed=" + succeed + ", params=" + params + '}';
    }

    public static class Builder {
        private String code;
        private EventType type = EventType.NORMAL;
        private String appKey;
        private boolean succeed = true;
        private final Map<String, String> params = new HashMap<>();

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder withIsSucceed(boolean succeed) {
            this.succeed = succeed;
            return this;
        }

        public Builder withParams(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public Builder withParams(String key, String value) {
            this.params.put(key, value);
            return this;
        }

        public BeaconEvent build() {
            return new BeaconEvent(this);
        }
    }
}
