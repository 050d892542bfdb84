/*
 * Holds a chapter count and a discount, both defaulting to zero.
 */
package com.qq.reader.bookhandle.module.bookchapter.online;

public class OnlineChapterDiscountInfo {
    public int chapterCount = 0;
    public int discount = 0;
}
