package com.qq.reader.entity;

/**
 * One text-link ad of a position (parsed with Gson from the ad-link list of the server): its
 * text, image, target URL, end time and the control parameters.
 */
public class AdLinkBean {

    private long id;
    private String content;
    private String resourceUrl;
    private String destUrl;
    /** Start of the campaign, seconds since the epoch. */
    private long beginTime;
    /** End of the campaign, seconds since the epoch. */
    private long endTime;
    /** Among the links of one position the highest priority is shown. */
    private int priority;
    private ControlParams controlParams;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getDestUrl() {
        return destUrl;
    }

    public void setDestUrl(String destUrl) {
        this.destUrl = destUrl;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public ControlParams getControlParams() {
        return controlParams;
    }

    public void setControlParams(ControlParams controlParams) {
        this.controlParams = controlParams;
    }

    /**
     * Display and statistics settings of the link.
     */
    public static class ControlParams {
        private String tagId;
        private String iconUrl;
        /** "1" when the link opens a rewarded ad. */
        private String isRewardAd;
        /** First chapter (as text) from which the link is shown. */
        private String adStartChapter;

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIsRewardAd() {
            return isRewardAd;
        }

        public void setIsRewardAd(String isRewardAd) {
            this.isRewardAd = isRewardAd;
        }

        public String getAdStartChapter() {
            return adStartChapter;
        }

        public void setAdStartChapter(String adStartChapter) {
            this.adStartChapter = adStartChapter;
        }

        /**
         * "tagId=...,isRewardAd=..." for the statistics extra field.
         */
        public String toStatString() {
            return "tagId=" + (tagId == null ? "" : tagId) + ",isRewardAd=" + (isRewardAd == null ? "" : isRewardAd);
        }
    }
}
