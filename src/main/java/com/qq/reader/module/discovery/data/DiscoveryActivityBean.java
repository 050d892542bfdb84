/*
 * Holds the title, image, link and ad id of one discovery activity as public fields with plain
 * getters and setters and no checks or defaults.
 */
package com.qq.reader.module.discovery.data;

import com.qq.reader.common.gsonbean.BaseBean;

public class DiscoveryActivityBean extends BaseBean {
    public String activityAdvId;
    public String activityImg;
    public String activityTitle;
    public String activityUrl;

    /**
     * Arguments run title, image, url, ad id, which is not the field declaration order, so callers
     * passing strings by position must follow this parameter list.
     */
    public DiscoveryActivityBean(String activityTitle, String activityImg, String activityUrl, String activityAdvId) {
        this.activityTitle = activityTitle;
        this.activityImg = activityImg;
        this.activityUrl = activityUrl;
        this.activityAdvId = activityAdvId;
    }

    public String getActivityAdvId() {
        return this.activityAdvId;
    }

    public String getActivityImg() {
        return this.activityImg;
    }

    public String getActivityTitle() {
        return this.activityTitle;
    }

    public String getActivityUrl() {
        return this.activityUrl;
    }

    public void setActivityAdvId(String activityAdvId) {
        this.activityAdvId = activityAdvId;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }
}
