package com.huawei.phoneservice.feedback.entity;

/**
 * One uploaded log part: its file name and the address it was uploaded to.
 */
public class FeedbackZipBean {
    private String fileName;
    private String uploadUrl;

    public FeedbackZipBean(String fileName, String uploadUrl) {
        this.fileName = fileName;
        this.uploadUrl = uploadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }
}
