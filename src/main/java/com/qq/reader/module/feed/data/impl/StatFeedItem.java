/*
 * Holds exposure statistics for one feed message and writes them out as a pipe-separated string.
 * Fields are filled through setters, and toString joins the message id, exposure count, algorithm
 * and extra info id.
 */
package com.qq.reader.module.feed.data.impl;

import android.text.TextUtils;

public class StatFeedItem {
    private String mAlg;
    private int mExposureCount;
    /**
     * Starts empty, so until it is set, toString writes nothing after the last pipe rather than
     * "null".
     */
    private String mExtInfoId = "";
    private String mMsgId;

    public StatFeedItem(String msgId) {
        this.mMsgId = msgId;
    }

    public StatFeedItem() {
    }

    public void setMsgId(String msgId) {
        this.mMsgId = msgId;
    }

    public int getExposureCount() {
        return this.mExposureCount;
    }

    public void setExposureCount(int exposureCount) {
        this.mExposureCount = exposureCount;
    }

    public String getAlg() {
        return this.mAlg;
    }

    public void setAlg(String alg) {
        this.mAlg = alg;
    }

    public void setExtInfoId(String extInfoId) {
        this.mExtInfoId = extInfoId;
    }

    public String getExtInfoId() {
        return this.mExtInfoId;
    }

    public String toString() {
        String prefix = this.mMsgId + ":" + this.mExposureCount;
        // An empty or null alg drops its field: msgId m1, count 3 and ext x give m1:3|x, while
        // adding alg a gives m1:3|a|x.
        if (TextUtils.isEmpty(this.mAlg)) {
            return prefix + "|" + this.mExtInfoId;
        }
        return (prefix + "|" + this.mAlg) + "|" + this.mExtInfoId;
    }
}
