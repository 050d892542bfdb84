package com.huawei.phoneservice.feedback.entity;

/**
 * Answer to a submitted feedback: the new problem's id.
 */
public class FeedBackInfoResultResponse {
    public String problemId;
}
