package com.qq.reader.bookhandle.download.audio;

import java.util.HashMap;
import java.util.Map;

/**
 * One request of a split download: the URL, the body (sent as JSON with POST when present) and
 * extra request headers.
 */
public class RequestMsg {

    private String mUrl;
    private String mReqContent;
    private String mContentType = ConnectionConfig.COMMON_CONTENT_TYPE_JSON;
    private final Map<String, String> mHeaders = new HashMap<>();

    public RequestMsg(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getReqContent() {
        return mReqContent;
    }

    public void setReqContent(String reqContent) {
        mReqContent = reqContent;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * POST when there is a body, GET otherwise.
     */
    public String getMethod() {
        return mReqContent != null ? "POST" : "GET";
    }
}
