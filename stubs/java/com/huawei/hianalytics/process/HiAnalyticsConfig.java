/*
 * Immutable holder of a channel, a collect URL and four enable flags, filled through the nested
 * builder, whose setters each return the builder so that calls chain.
 */
package com.huawei.hianalytics.process;

/**
 * Stand-in for the Huawei HiAnalytics SDK, which no registry serves. There is no collection server: events are
 * kept in memory (readable for tests); onReport moves the recorded ones to the reported list.
 */
public class HiAnalyticsConfig {
    public final String channel;
    public final String collectURL;
    public final boolean enableUDID;
    public final boolean enableImei;
    public final boolean enableSN;
    public final boolean enableUUID;

    private HiAnalyticsConfig(Builder b) {
        this.channel = b.channel;
        this.collectURL = b.collectURL;
        this.enableUDID = b.enableUDID;
        this.enableImei = b.enableImei;
        this.enableSN = b.enableSN;
        this.enableUUID = b.enableUUID;
    }

    public static class Builder {
        private String channel;
        private String collectURL;
        private boolean enableUDID;
        private boolean enableImei;
        private boolean enableSN;
        private boolean enableUUID;

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setCollectURL(String collectURL) {
            this.collectURL = collectURL;
            return this;
        }

        public Builder setEnableUDID(boolean enable) {
            this.enableUDID = enable;
            return this;
        }

        public Builder setEnableImei(boolean enable) {
            this.enableImei = enable;
            return this;
        }

        public Builder setEnableSN(boolean enable) {
            this.enableSN = enable;
            return this;
        }

        public Builder setEnableUUID(boolean enable) {
            this.enableUUID = enable;
            return this;
        }

        public HiAnalyticsConfig build() {
            return new HiAnalyticsConfig(this);
        }
    }
}
