package com.qq.reader.module.bookstore.search;

/**
 * A row of a search drop-down list, as the listen zone search names it; the same row as
 * {@link SuggestItem} (title, type, data).
 */
public class SearchItem extends SuggestItem {
}
