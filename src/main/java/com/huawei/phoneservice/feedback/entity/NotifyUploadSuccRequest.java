package com.huawei.phoneservice.feedback.entity;

/**
 * Tells the log server that every part of an upload has arrived.
 */
public class NotifyUploadSuccRequest extends DomainRequest {
    private String fileUniqueFlag;
    private String uploadTime;

    public NotifyUploadSuccRequest(String shaSN, String countryCode) {
        super(shaSN, countryCode);
    }

    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
