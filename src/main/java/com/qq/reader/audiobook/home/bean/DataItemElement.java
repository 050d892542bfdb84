/*
 * One element of a content block, holding six strings (action, bid, icon, intro, qurl and title),
 * each null until set and reached through a getter and setter.
 */
package com.qq.reader.audiobook.home.bean;

import com.qq.reader.common.gsonbean.BaseBean;

public class DataItemElement extends BaseBean{
    /**
     * Free text that this class neither parses nor checks, so whatever form the source sends
     * passes through.
     */
    public String action;
    public String bid;
    public String icon;
    public String intro;
    public String qurl;
    public String title;

    public String getAction() {
        return action;
    }

    public String getBid() {
        return bid;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntro() {
        return intro;
    }

    public String getQurl() {
        return qurl;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setQurl(String qurl) {
        this.qurl = qurl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
