/*
 * Plain holder for an activity's title, image and URL strings; the no-argument constructor leaves
 * all three null.
 */
package com.qq.reader.module.discovery.data;

public class DiscoveryActivityData {
    public String activityTitle;
    public String activityImg;
    public String activityUrl;

    public DiscoveryActivityData(String activityTitle, String activityImg, String activityUrl) {
        this.activityTitle = activityTitle;
        this.activityImg = activityImg;
        this.activityUrl = activityUrl;
    }

    public DiscoveryActivityData() {

    }
}
