/*
 * Positions of the main tabs, numbered 0 to 4 from the shelf.
 */
package com.qq.reader.baseui.define;

public interface MainTabConstants {

    int SHELF_INDEX = 0;
    int FEED_INDEX = 1;
    int STACK_INDEX = 2 ;
    int FIND_INDEX = 3;
    int My_INDEX = 4; // 我的

}
