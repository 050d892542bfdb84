/*
 * Holds bookstore constants: a rank red-dot refresh action string, two show-type codes for book
 * list cards, and an activity code.
 */
package com.qq.reader.module.bookstore.dataprovider.constant;

/**
 * 书城模块常量
 */
public class BookStoreConstant {

    public static String REFRESH_RANK_REDDOT = "com.qq.reader.refresh_rank_reddot";

    // 书单card，随机展示
    public static final int BOOK_STORE_SHOW_TYPE_RANDOM = 1;

    public static final int BOOK_STORE_SHOW_TYPE_ORDER = 2;

    public static final int ACTIVITY_CODE_GENE = 30001;
}
