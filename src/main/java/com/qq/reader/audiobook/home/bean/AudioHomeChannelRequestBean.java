package com.qq.reader.audiobook.home.bean;

import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

/**
 * Request of one page of the listen-zone home channel: actionId is the channel number, index the page
 * (from 1).
 */
public class AudioHomeChannelRequestBean extends BaseProviderRequestBean {
    public String actionId;
    public int index = 1;
}
