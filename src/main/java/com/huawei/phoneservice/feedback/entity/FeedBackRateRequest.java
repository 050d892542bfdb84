/*
 * Body of the rating call that FeedbackWebApis postRate serializes with Gson; with no
 * SerializedName here, each JSON key is the field name.
 */
package com.huawei.phoneservice.feedback.entity;

public class FeedBackRateRequest {
    private String accessToken;
    private String problemId;
    /**
     * Kept as text, so it goes out as a JSON string.
     */
    private String score;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
