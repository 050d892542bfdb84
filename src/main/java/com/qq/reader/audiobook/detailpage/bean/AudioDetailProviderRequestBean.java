package com.qq.reader.audiobook.detailpage.bean;

import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

/**
 * Request of the audio book detail (intro) page: the media book id.
 */
public class AudioDetailProviderRequestBean extends BaseProviderRequestBean {
    public String mediaBookId;
}
