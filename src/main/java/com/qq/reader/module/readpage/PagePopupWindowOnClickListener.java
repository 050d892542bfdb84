/*
 * Callback that receives the URI string of a clicked popup item.
 */
package com.qq.reader.module.readpage;

public interface PagePopupWindowOnClickListener {
    void onPagePopClick(String uri);
}
