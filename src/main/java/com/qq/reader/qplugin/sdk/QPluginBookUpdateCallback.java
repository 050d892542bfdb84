/*
 * Receives the ids of books that have updates.
 */
package com.qq.reader.qplugin.sdk;

import java.util.List;

public interface QPluginBookUpdateCallback {

    /**
     * 当书更新时的回调
     * @param updateBooks 需要更新的图书Id列表
     */
    public void onBookUpdate(List<Long> updateBooks);
}
