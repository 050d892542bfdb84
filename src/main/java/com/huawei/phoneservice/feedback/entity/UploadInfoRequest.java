/*
 * Request for log upload addresses: besides the device hash and country that DomainRequest holds,
 * it takes file size, log type, name, key, part size, part count and per-file hashes, all through
 * setters. It has no getters.
 */
package com.huawei.phoneservice.feedback.entity;

import java.util.List;

/**
 * Asks the log server where to upload a zipped log (one or several parts).
 */
public class UploadInfoRequest extends DomainRequest {
    /**
     * Sizes and the part count are held as strings, not numbers.
     */
    private String fileSize;
    /**
     * Primitive int, so an unset type stays 0.
     */
    private int logType;
    private String fileName;
    private String encryptKey;
    private String patchSize;
    private String patchNum;
    /**
     * The caller's list is kept as given, not copied.
     */
    private List<UploadFileInfo> fileHashList;

    /**
     * Only the DomainRequest values are set here; every other field starts null or 0.
     */
    public UploadInfoRequest(String shaSN, String countryCode) {
        super(shaSN, countryCode);
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setPatchSize(String patchSize) {
        this.patchSize = patchSize;
    }

    public void setPatchNum(String patchNum) {
        this.patchNum = patchNum;
    }

    public void setFileHashList(List<UploadFileInfo> fileHashList) {
        this.fileHashList = fileHashList;
    }
}
