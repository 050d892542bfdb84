/*
 * Holds mutable static ints for read-page debug settings, each zero until assigned.
 */
package com.qq.reader.common.define;

public class ReadPageDebugUIConfig {
    public static int feed_head_animation;

    public static int EPUB_PAIN_ELEMENT_LINE_HORIZONTAL;
    public static int EPUB_PAIN_ELEMENT_RECT;

}
