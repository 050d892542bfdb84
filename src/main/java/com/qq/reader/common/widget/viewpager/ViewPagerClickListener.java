/*
 * Callback pair for a pager: a click at a position, and close.
 */
package com.qq.reader.common.widget.viewpager;

public interface ViewPagerClickListener {
    public  void doClick(int pos);
    public void close();
}
