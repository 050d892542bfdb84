/*
 * Body of the list and detail queries: FeedbackWebApis getFeedBackList and getDataFromDetail both
 * serialize it with Gson under the SerializedName keys shown, which decide the JSON keys even if a
 * field is renamed.
 */
package com.huawei.phoneservice.feedback.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Query of the user's feedback problems: one problem (problemId) or a page of the list that
 * starts after startWith.
 */
public class FeedBackRequest {
    @SerializedName("accessToken")
    private String accessToken;
    /**
     * Used for the detail query; when it is left null, Gson's default drops the key from the JSON.
     */
    @SerializedName("problemId")
    private String problemId;
    @SerializedName("startWith")
    private String startWith;
    /**
     * Primitive int, so a size never set still goes out as 0 instead of being left out.
     */
    @SerializedName("pageSize")
    private int pageSize;
    /**
     * Same key name as in SubmitInfoRequest, where it is also a plain string.
     */
    @SerializedName("problemSourceCode")
    private String problemSourceCode;
    /** 1 newest first. */
    @SerializedName("orderType")
    private int orderType;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getProblemId() {
        return problemId;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public String getStartWith() {
        return startWith;
    }

    public void setStartWith(String startWith) {
        this.startWith = startWith;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getProblemSourceCode() {
        return problemSourceCode;
    }

    public void setProblemSourceCode(String problemSourceCode) {
        this.problemSourceCode = problemSourceCode;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
