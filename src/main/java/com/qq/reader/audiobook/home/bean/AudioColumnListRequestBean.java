package com.qq.reader.audiobook.home.bean;

import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

/**
 * Request of one listen-zone column list page: the column (actionTag/actionId/actionFlag/action) and the
 * page number, which starts at 1 and grows with each loaded page.
 */
public class AudioColumnListRequestBean extends BaseProviderRequestBean {
    public String actionTag;
    public String actionId;
    public String actionFlag;
    public String action;
    public int pagestamp = 1;
}
