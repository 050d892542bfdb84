/*
 * Hashes and size of one file for the fileHashList of UploadInfoRequest; the values are whatever
 * the caller computed, stored without checks.
 */
package com.huawei.phoneservice.feedback.entity;

public class UploadFileInfo {
    private String fileMd5;
    private String fileSha256;
    /**
     * Defaults to 0 until set.
     */
    private long fileSize;

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFileSha256() {
        return fileSha256;
    }

    public void setFileSha256(String fileSha256) {
        this.fileSha256 = fileSha256;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
