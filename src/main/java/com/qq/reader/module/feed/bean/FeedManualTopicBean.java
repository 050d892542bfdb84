package com.qq.reader.module.feed.bean;

import com.qq.reader.common.gsonbean.BaseBean;

/**
 * A topic picked by the editors for the feed (Gson bean): its id, title, intro, icon and the
 * qurl it opens.
 */
public class FeedManualTopicBean extends BaseBean {
    private String topicId;
    private String title;
    private String intro;
    private String icon;
    private String qurl;

    public String getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getIcon() {
        return icon;
    }

    public String getQurl() {
        return qurl;
    }
}
