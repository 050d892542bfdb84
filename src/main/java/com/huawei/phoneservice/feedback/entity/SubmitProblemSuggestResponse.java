package com.huawei.phoneservice.feedback.entity;

/**
 * Answer to an attachment upload: the id the attachment is referred to by.
 */
public class SubmitProblemSuggestResponse {
    private String attachId;

    public String getAttachId() {
        return attachId;
    }
}
