/*
 * Answer filled from the log server's JSON by field name, with getters only: a result code and
 * reason, the fileUniqueFlag that NewUploadInfoRequest and NotifyUploadSuccRequest send back, and
 * one UploadInfo per upload address.
 */
package com.huawei.phoneservice.feedback.entity;

import java.util.List;
import java.util.Map;

/**
 * Log server answer with one upload address (url, method, headers) per file part.
 */
public class UploadInfoResponse {
    private int resCode;
    private String reason;
    private String fileUniqueFlag;
    private List<UploadInfo> uploadInfoList;
    private UploadPatchPoly patchPolicyList;

    public int getResCode() {
        return resCode;
    }

    public String getReason() {
        return reason;
    }

    public String getFileUniqueFlag() {
        return fileUniqueFlag;
    }

    public List<UploadInfo> getUploadInfoList() {
        return uploadInfoList;
    }

    public UploadPatchPoly getPatchPolicyList() {
        return patchPolicyList;
    }

    /**
     * One upload target: url, HTTP method and headers, the same three values
     * getFileUploadToService takes.
     */
    public static class UploadInfo {
        private String uploadUrl;
        private String method;
        private Map<String, String> headers;

        public String getUploadUrl() {
            return uploadUrl;
        }

        public String getMethod() {
            return method;
        }

        /**
         * Null when the JSON carries no headers.
         */
        public Map<String, String> getHeaders() {
            return headers;
        }
    }
}
