package com.huawei.phoneservice.feedback.entity;

/**
 * Log server answer to {@link NewUploadInfoRequest}; same shape as {@link UploadInfoResponse}.
 */
public class NewUploadInfoResponse extends UploadInfoResponse {
}
