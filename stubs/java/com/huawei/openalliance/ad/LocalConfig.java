// Stand-in for the Huawei PPS ads SDK local (per-app) configuration: promotion channel, whether
// the device id may be collected, and the client info/extra strings sent with collected data.
package com.huawei.openalliance.ad;

public class LocalConfig {
    private String promotionChannel;
    private boolean deviceIdEnabled;
    private String clientInfo;
    private String clientExtra;

    public String getPromotionChannel() { return promotionChannel; }
    public void setPromotionChannel(String promotionChannel) { this.promotionChannel = promotionChannel; }
    public boolean isDeviceIdEnabled() { return deviceIdEnabled; }
    public void setDeviceIdEnabled(boolean deviceIdEnabled) { this.deviceIdEnabled = deviceIdEnabled; }
    public String getClientInfo() { return clientInfo; }
    public void setClientInfo(String clientInfo) { this.clientInfo = clientInfo; }
    public String getClientExtra() { return clientExtra; }
    public void setClientExtra(String clientExtra) { this.clientExtra = clientExtra; }
}
