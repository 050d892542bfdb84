/*
 * Response holder with an int code, a link string and an item count, kept in public fields with
 * plain getters and setters.
 */
package com.qq.reader.audiobook.home.bean;

import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderResponseBean;

public class AudioHomeGiftResponseBean extends BaseProviderResponseBean {
    public int code;
    public String qurl;
    /**
     * Zero until set; nothing here ties it to any list size.
     */
    public int itemCount;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getQurl() {
        return qurl;
    }

    public void setQurl(String qurl) {
        this.qurl = qurl;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
