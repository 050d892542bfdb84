/*
 * Static checks on a string: shouldShowTimeLine returns false, and isSearchRank tests for a fixed
 * substring.
 */
package com.qq.reader.module.bookstore.search;

public class SearchHelper {

    public static boolean shouldShowTimeLine(String s) {
        return false;
    }

    public static boolean isSearchRank(String s) {
        return s != null && s.contains("502256");
    }
}
