/*
 * Log server answer to the upload-complete notice built by getNotifyUploadSucc: a result code, 0
 * if absent, and a reason.
 */
package com.huawei.phoneservice.feedback.entity;

public class NotifyUploadSuccResponse {
    private int resCode;
    private String reason;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
