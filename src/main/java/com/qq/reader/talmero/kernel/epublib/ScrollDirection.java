/*
 * Paging direction codes; MixedList treats any value other than SCROLL_FORWARD as backward.
 */
package com.qq.reader.talmero.kernel.epublib;

public final class ScrollDirection {
    /**
     * 向前翻页
     */
    public static final int SCROLL_FORWARD = 0;
    
    /**
     * 向后翻页
     */
    public static final int SCROLL_BACKWARD = 1;
}
