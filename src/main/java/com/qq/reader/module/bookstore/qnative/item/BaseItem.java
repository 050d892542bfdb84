package com.qq.reader.module.bookstore.qnative.item;

import app.util.text.WordCountFormatter;

/**
 * Base of the store list items that cards create and fill from their JSON.
 */
public abstract class BaseItem extends Item {

    /**
     * Word count as shown on a card: the number, or in units of 10 thousand / 100 million with one
     * decimal (the caller appends the "words" suffix).
     */
    public static String countTransform(long count) {
        return WordCountFormatter.formatWordCount(count);
    }
}
