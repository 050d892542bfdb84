/*
 * Hot rank search type ids for each audience; the girl and publish entries share the same value.
 */
package com.qq.reader.module.bookstore.search;

public class SearchConstant {
    public static final String SEARCH_TYPE_HOT_RANK_BOY = "515445";//男生
    public static final String SEARCH_TYPE_HOT_RANK_GIRL = "515871";//女生
    public static final String SEARCH_TYPE_HOT_RANK_PUBLISH = "515871";//出版
}
