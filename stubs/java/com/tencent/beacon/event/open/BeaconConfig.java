package com.tencent.beacon.event.open;

/**
 * Stand-in for the Tencent Beacon statistics SDK, which no registry serves. There is no beacon server: events are
 * kept in a small in-memory queue (readable for tests) and logged, and no QIMEI device id is ever issued (empty).
 */
public class BeaconConfig {
    private final boolean realtimeUpload;

    private BeaconConfig(Builder builder) {
        this.realtimeUpload = builder.realtimeUpload;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isRealtimeUpload() {
        return realtimeUpload;
    }

    public static class Builder {
        private boolean realtimeUpload = true;

        public Builder setRealtimeUpload(boolean realtimeUpload) {
            this.realtimeUpload = realtimeUpload;
            return this;
        }

        public BeaconConfig build() {
            return new BeaconConfig(this);
        }
    }
}
