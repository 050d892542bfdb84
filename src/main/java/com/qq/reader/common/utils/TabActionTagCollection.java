package com.qq.reader.common.utils;

/**
 * 管理tab 的 uri的 url对应赋值
 *
 */
public class TabActionTagCollection {


    public final static String MY_COLLECTION_BOOK_LIST = "myCollection_bookList"; //我的收藏页 点击我创建的书单
    public final static String MY_COLLECTION_SUBJECT = "myCollection_subject"; //我的收藏页 点击我收藏的专题
    public final static String BOOK_LIST_SQUARE_HOT = "most_hot"; //点击编辑力荐 大家都在看
    public final static String BOOK_LIST_SQUARE_NEW = "most_new"; //点击编辑力荐 新书追读
    /**
     * The constant names differ from their string values (for example, BOOK_LIST_SQUARE_HOT is
     * "most_hot"), so trace uses by value as well as by name.
     */
    public final static String BOOK_LIST_SQUARE_RECOMMEND = "classics";

    public final static String ACTION_TAG_VIRTUAL_RECOMMEND = "editorrec"; //推荐
    public final static String ACTION_TAG_VIRTUAL_EDITOR = "editorList"; //编辑力荐
    public final static String ACTION_TAG_MY_RED_PACKET_SENT = "sent"; // 我的红包 - 我的发出
    public final static String ACTION_TAG_MY_RED_PACKET_RECEIVED = "received"; // 我的红包 - 我的收到

}
