package com.huawei.phoneservice.feedback.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An attachment (picture or video) of a feedback problem or answer, as the service lists it.
 */
public class FeedMedia {
    @SerializedName("attachId")
    private String attachId;
    @SerializedName("downloadURL")
    private String downloadURL;
    @SerializedName("size")
    private String size;

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
