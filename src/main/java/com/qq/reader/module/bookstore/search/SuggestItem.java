package com.qq.reader.module.bookstore.search;

/**
 * One row of the search suggestion drop-down. type tells what it opens (0 book, 1 author,
 * 2 category, 3 topic, 4 publisher, 5 local book, 6 audio book, 7 folder of local books,
 * 8 monthly, 9 free); data is the id (or the Mark / the folder's rows) behind it.
 */
public class SuggestItem {
    public String title;
    public int type = 0;
    public Object data;
}
