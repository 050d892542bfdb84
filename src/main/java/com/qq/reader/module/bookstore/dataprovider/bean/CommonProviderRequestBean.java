package com.qq.reader.module.bookstore.dataprovider.bean;

/**
 * Request of the information stream (recommend feed) of a store tab: the tab type (5 is the free
 * stream), the reader's sex (3 means use the stored preference) and the page index, -1 when the
 * stream has no more pages.
 */
public class CommonProviderRequestBean extends BaseProviderRequestBean {

    public int tabType;
    public int sex;
    public int index = 0;
}
