package com.qq.reader.common.entity;

import java.io.Serializable;

/**
 * One line of a scrolling text advertisement: its text and the icon shown before it.
 */
public class TextAdvBean implements Serializable {
    private String content;
    private String iconUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
