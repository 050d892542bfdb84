package com.huawei.appmarket.service.externalservice.distribution.download.request;

/**
 * Stand-in for the Huawei AppGallery Direct (AGD) SDK, which no registry serves. AppGallery is never installed on this
 * host: a client never connects, and calls made anyway answer NOT_CONNECTED.
 */
public class StartDownloadV2IPCRequest {
    private String packageName;
    private String downloadParams;
    private int advPlatform;
    private String referrer;
    private String advInfo;
    private String installType;
    private int downloadFlag;
    private int supportFunction;
    private String appInfo;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getDownloadParams() { return downloadParams; }
    public void setDownloadParams(String downloadParams) { this.downloadParams = downloadParams; }
    public int getAdvPlatform() { return advPlatform; }
    public void setAdvPlatform(int advPlatform) { this.advPlatform = advPlatform; }
    public String getReferrer() { return referrer; }
    public void setReferrer(String referrer) { this.referrer = referrer; }
    public String getAdvInfo() { return advInfo; }
    public void setAdvInfo(String advInfo) { this.advInfo = advInfo; }
    public String getInstallType() { return installType; }
    public void setInstallType(String installType) { this.installType = installType; }
    public int getDownloadFlag() { return downloadFlag; }
    public void setDownloadFlag(int downloadFlag) { this.downloadFlag = downloadFlag; }
    public int getSupportFunction() { return supportFunction; }
    public void setSupportFunction(int supportFunction) { this.supportFunction = supportFunction; }
    public String getAppInfo() { return appInfo; }
    public void setAppInfo(String appInfo) { this.appInfo = appInfo; }
}
