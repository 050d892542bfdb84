/*
 * Receives show or hide requests for a setting item's dot by key.
 */
package com.qq.reader.common.reddot.callback;

public interface MineSettingItemReddotCallback {

    void setReddotVisible(String key, boolean isShowReddot);
}
