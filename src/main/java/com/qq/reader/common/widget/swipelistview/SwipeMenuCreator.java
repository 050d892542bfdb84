/*
 * Single callback through which a caller fills a given SwipeMenu.
 */
package com.qq.reader.common.widget.swipelistview;

public interface SwipeMenuCreator {

    public void create(SwipeMenu menu);
}
