/*
 * Lets a handler refresh, select or mark a page tab, addressed by a type string and an index.
 */
package com.qq.reader.common.reddot.callback;

public interface PageTabReddotCallback {

    void refreshFragment(String type, int position);

    void setViewPagerCurrentItem(String type, int position);

    void show(String type, int position, boolean isShowReddot);
}
