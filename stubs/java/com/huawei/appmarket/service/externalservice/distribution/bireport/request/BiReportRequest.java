package com.huawei.appmarket.service.externalservice.distribution.bireport.request;

/**
 * Stand-in for the Huawei AppGallery Direct (AGD) SDK, which no registry serves. AppGallery is never installed on this
 * host: a client never connects, and calls made anyway answer NOT_CONNECTED.
 */
public class BiReportRequest {
    private int requestType;
    private String errorCode;
    private String callType;
    private String packageName;
    private String channelId;
    private String referrer;
    private String cardId;
    private String layoutId;
    private String detailId;
    private String installType;
    private String exposureType;
    private int area;
    private long time;

    public int getRequestType() { return requestType; }
    public void setRequestType(int requestType) { this.requestType = requestType; }
    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getCallType() { return callType; }
    public void setCallType(String callType) { this.callType = callType; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getReferrer() { return referrer; }
    public void setReferrer(String referrer) { this.referrer = referrer; }
    public String getCardId() { return cardId; }
    public void setCardId(String cardId) { this.cardId = cardId; }
    public String getLayoutId() { return layoutId; }
    public void setLayoutId(String layoutId) { this.layoutId = layoutId; }
    public String getDetailId() { return detailId; }
    public void setDetailId(String detailId) { this.detailId = detailId; }
    public String getInstallType() { return installType; }
    public void setInstallType(String installType) { this.installType = installType; }
    public String getExposureType() { return exposureType; }
    public void setExposureType(String exposureType) { this.exposureType = exposureType; }
    public int getArea() { return area; }
    public void setArea(int area) { this.area = area; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
