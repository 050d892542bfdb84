package com.qq.reader.module.bookstore.dataprovider.bean;

/**
 * Request of a store channel page: the channel (action) id, its type and sex, the book of a book
 * channel, the paging (index, num) and the channel's extra data.
 */
public class ChannelProviderRequestBean extends BaseProviderRequestBean {

    public int actionId;
    public int type;
    public int tabType;
    public int sex;
    public String bookId;
    public int index = 0;
    public int num = 10;
    public String extra;
}
