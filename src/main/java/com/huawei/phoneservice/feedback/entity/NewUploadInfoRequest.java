package com.huawei.phoneservice.feedback.entity;

/**
 * Asks the log server for fresh upload addresses of an upload already begun (by its unique flag).
 */
public class NewUploadInfoRequest extends DomainRequest {
    private String fileUniqueFlag;

    public NewUploadInfoRequest(String shaSN, String countryCode) {
        super(shaSN, countryCode);
    }

    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }
}
