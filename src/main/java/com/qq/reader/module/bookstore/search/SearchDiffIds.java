/*
 * Holds the rank ids that goHotSerachRank picks from, one for each reader preference.
 */
package com.qq.reader.module.bookstore.search;

/**
 * 热门搜索排行榜 男-女-出版 对应的id
 */
public class SearchDiffIds {

    public static final String SEARCH_TYPE_HOT_RANK_BOY = "515445";
    public static final String SEARCH_TYPE_HOT_RANK_GIRL = "515871";
    public static final String SEARCH_TYPE_HOT_RANK_PUBLISH = "515871";

}
