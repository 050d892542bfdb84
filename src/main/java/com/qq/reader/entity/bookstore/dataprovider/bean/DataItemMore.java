package com.qq.reader.entity.bookstore.dataprovider.bean;

import com.qq.reader.common.gsonbean.BaseBean;

/**
 * The "more" link of a data item (parsed from the server JSON): its text, target URL, link type
 * and whether a "switch batch" button is shown instead of the more button.
 */
public class DataItemMore extends BaseBean {

    public String text;
    public String url;
    public int linkType;
    public boolean showSwitch;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public boolean isShowSwitch() {
        return showSwitch;
    }

    public void setShowSwitch(boolean showSwitch) {
        this.showSwitch = showSwitch;
    }
}
