package com.qq.reader.module.bookstore.qnative.item;

import app.book.list.BaseCard2;

/**
 * An entry of a store card's item list (an ad, a book...), parsed from one JSON object of the
 * card's block.
 */
public abstract class CardItem extends BaseCard2 {
}
