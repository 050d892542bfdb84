package com.huawei.appmarket.service.externalservice.distribution.download.request;

/**
 * Stand-in for the Huawei AppGallery Direct (AGD) SDK, which no registry serves. AppGallery is never installed on this
 * host: a client never connects, and calls made anyway answer NOT_CONNECTED.
 */
public class CancelTaskIPCRequest {
    private String packageName;
    private String mediaPkg;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMediaPkg() {
        return mediaPkg;
    }

    public void setMediaPkg(String mediaPkg) {
        this.mediaPkg = mediaPkg;
    }
}
