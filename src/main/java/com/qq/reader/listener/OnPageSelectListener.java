/*
 * Callback for page selection, with an overload that also says whether a click caused it.
 */
package com.qq.reader.listener;

public interface OnPageSelectListener {
    void onPageSelected(boolean isCurr);

    void onPageSelected(boolean isCurr,boolean isFromClick);
}
