package com.huawei.phoneservice.feedback.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A feedback category the user can choose (from the service's problem type list).
 */
public class FeedBackStyle {
    @SerializedName("code")
    public String styleCode;
    @SerializedName("name")
    public String styleName;
}
