package com.huawei.openalliance.ad.beans.metadata;

import java.util.List;

// Stand-in for the Huawei PPS ads SDK app data collection report bean.
public class AppCollection {
    private long timestamp;
    private String country;
    private String emuiVersion;
    private String osVersion;
    private String promotionChannel;
    private String utcOffset;
    private String deviceId;
    private String eventCode;
    private String networkType;
    private String carrierCode;
    private String carrierName;
    private String clientInfo;
    private String clientExtra;
    private String reportType;
    private List<AppCollectInfo> appInfos;
    private String requestId;
    private String randomId;

    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getEmuiVersion() { return emuiVersion; }
    public void setEmuiVersion(String emuiVersion) { this.emuiVersion = emuiVersion; }
    public String getOsVersion() { return osVersion; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public String getPromotionChannel() { return promotionChannel; }
    public void setPromotionChannel(String promotionChannel) { this.promotionChannel = promotionChannel; }
    public String getUtcOffset() { return utcOffset; }
    public void setUtcOffset(String utcOffset) { this.utcOffset = utcOffset; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getEventCode() { return eventCode; }
    public void setEventCode(String eventCode) { this.eventCode = eventCode; }
    public String getNetworkType() { return networkType; }
    public void setNetworkType(String networkType) { this.networkType = networkType; }
    public String getCarrierCode() { return carrierCode; }
    public void setCarrierCode(String carrierCode) { this.carrierCode = carrierCode; }
    public String getCarrierName() { return carrierName; }
    public void setCarrierName(String carrierName) { this.carrierName = carrierName; }
    public String getClientInfo() { return clientInfo; }
    public void setClientInfo(String clientInfo) { this.clientInfo = clientInfo; }
    public String getClientExtra() { return clientExtra; }
    public void setClientExtra(String clientExtra) { this.clientExtra = clientExtra; }
    public String getReportType() { return reportType; }
    public void setReportType(String reportType) { this.reportType = reportType; }
    public List<AppCollectInfo> getAppInfos() { return appInfos; }
    public void setAppInfos(List<AppCollectInfo> appInfos) { this.appInfos = appInfos; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getRandomId() { return randomId; }
    public void setRandomId(String randomId) { this.randomId = randomId; }
}
