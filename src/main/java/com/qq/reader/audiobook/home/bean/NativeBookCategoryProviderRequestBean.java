/*
 * Request for the category provider, carrying only the audioFrom string, which starts empty rather
 * than null.
 */
package com.qq.reader.audiobook.home.bean;

import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

public class NativeBookCategoryProviderRequestBean extends BaseProviderRequestBean {
    public String audioFrom = "";

    public String getAudioFrom() {
        return audioFrom;
    }

    public void setAudioFrom(String audioFrom) {
        this.audioFrom = audioFrom;
    }
}
