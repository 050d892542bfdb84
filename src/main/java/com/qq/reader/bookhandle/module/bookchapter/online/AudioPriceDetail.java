/*
 * Holds the whole-book, per-episode and original prices of an audiobook, together with a
 * percentage discount.
 */
package com.qq.reader.bookhandle.module.bookchapter.online;

/**
 * 有声书的售价信息：整本价、单集价、原价与折扣（百分比，100 为不打折）。
 */
public class AudioPriceDetail {
    private int bookPrice;
    private int chapterPrice;
    private int originalPrice;
    /**
     * Starts at 100, which the class comment reads as no discount, so an object whose discount is
     * never set shows the full price.
     */
    private int discount = 100;

    public int getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(int bookPrice) {
        this.bookPrice = bookPrice;
    }

    public int getChapterPrice() {
        return chapterPrice;
    }

    public void setChapterPrice(int chapterPrice) {
        this.chapterPrice = chapterPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }
}
