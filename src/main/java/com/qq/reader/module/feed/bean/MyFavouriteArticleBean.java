package com.qq.reader.module.feed.bean;

import com.qq.reader.common.gsonbean.BaseBean;

/**
 * A premium article shown in the feed (Gson bean). type "20001" marks a paid (P) article;
 * publishTime is the time in ms as text.
 */
public class MyFavouriteArticleBean extends BaseBean {
    private String type;
    private String title;
    private String intro;
    private String publishTime;
    private String img;
    private String url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
