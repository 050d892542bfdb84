package com.qq.reader.audiobook.home.bean;

import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

/**
 * Request of the recommendations shown under an audio book: adid is the book id they are for.
 */
public class AudioDetailRecommendListRequestBean extends BaseProviderRequestBean {
    public String adid;
}
