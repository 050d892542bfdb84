package com.huawei.phoneservice.faq.base.network;

/**
 * A request to the FAQ/feedback service that the service answered with an error; errorCode is
 * the HTTP status or the service's result code (401: the access token is no longer valid).
 */
public class FaqWebServiceException extends Exception {
    public final int errorCode;

    public FaqWebServiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
