package com.qq.reader.module.discovery.premiumcontent;

import com.qq.reader.common.gsonbean.BaseBean;

/**
 * One premium article of the discovery list (Gson bean): title, intro, cover, publish time (ms),
 * the article id and its page.
 */
public class PremiumContentBean extends BaseBean {
    private String title;
    private String intro;
    private String introImg;
    private long publishTime;
    private String articleOuterId;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getIntroImg() {
        return introImg;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getArticleOuterId() {
        return articleOuterId;
    }

    public String getUrl() {
        return url;
    }
}
