/*
 * Holds mutable static paddings, margins, text size, colors and item height for search word items,
 * each of which can be reassigned at runtime.
 */
package com.qq.reader.common.define;

public class UIDefine {

    public static int SEARCH_WORDS_PADDING_H = 12;

    public static int SEARCH_WORDS_MARGIN_H = 8;

    public static int SEARCH_WORDS_MARGIN_V = 8;

    public static int SEARCH_TEXT_SIZE = 13;

    public static int SEARCH_TEXT_COLOR = 2131101022;

    public static int SEARCH_TEXT_HOT_COLOR = 2131099964;

    public static int SEARCH_CHILD_VIEWHEIG_H = 28;


}
