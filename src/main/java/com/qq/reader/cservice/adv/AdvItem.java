package com.qq.reader.cservice.adv;

import app.adv.service.AdvInfo;

/**
 * One stored ad of a position as the main screen uses it (title, link, status); wraps the AdvInfo
 * kept by AdvertisementHandle.
 */
public class AdvItem {

    /** Ad position of the book store head tip. */
    public static final String ADV_POSITION = "103747";

    /** Not shown yet. */
    public static final int STATUS_NEW = 1;
    /** Shown / consumed. */
    public static final int STATUS_USED = 0;

    private final AdvInfo mInfo;
    private int mStatus = STATUS_NEW;

    public AdvItem(AdvInfo info) {
        mInfo = info;
    }

    public AdvInfo getAdvInfo() {
        return mInfo;
    }

    public long getId() {
        return mInfo.advId;
    }

    public String getPositionId() {
        return mInfo.pageId;
    }

    public String getTitle() {
        return mInfo.title;
    }

    public String getUrl() {
        return mInfo.href;
    }

    public String getImageUrl() {
        return mInfo.imageUrl;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
