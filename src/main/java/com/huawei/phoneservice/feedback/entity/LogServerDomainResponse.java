/*
 * Log server answer to the domain query built by FeedbackWebApis getServerDomain: a result code
 * and reason, a server domain and an access token.
 */
package com.huawei.phoneservice.feedback.entity;

public class LogServerDomainResponse {
    /**
     * Primitive int, so it reads 0 when the JSON leaves it out.
     */
    private int resCode;
    private String reason;
    private String serverDomain;
    private String accessToken;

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

    public String getServerDomain() {
        return serverDomain;
    }

    public void setServerDomain(String serverDomain) {
        this.serverDomain = serverDomain;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
