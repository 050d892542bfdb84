package com.qq.reader.module.feed.data.impl;

import android.text.TextUtils;

public class StatFeedItem {
    private String mAlg;
    private int mExposureCount;
    /**
     * Defaults to "" so toString prints nothing rather than "null" when unset.
     */
    private String mExtInfoId = "";
    private String mMsgId;

    public StatFeedItem(String str) {
        this.mMsgId = str;
    }

    public StatFeedItem() {
    }

    public void setMsgId(String str) {
        this.mMsgId = str;
    }

    public int getExposureCount() {
        return this.mExposureCount;
    }

    public void setExposureCount(int i) {
        this.mExposureCount = i;
    }

    public String getAlg() {
        return this.mAlg;
    }

    public void setAlg(String str) {
        this.mAlg = str;
    }

    public void setExtInfoId(String str) {
        this.mExtInfoId = str;
    }

    public String getExtInfoId() {
        return this.mExtInfoId;
    }

    /**
     * Format is "msgId:count|alg|extInfoId", with the alg part left out when empty. Example: id
     * "a", count 3, no alg, default ext gives "a:3|".
     */
    public String toString() {
        String str = this.mMsgId + ":" + this.mExposureCount;
        if (TextUtils.isEmpty(this.mAlg)) {
            return str + "|" + this.mExtInfoId;
        }
        return (str + "|" + this.mAlg) + "|" + this.mExtInfoId;
    }
}
