/*
 * Receives show or hide requests for a red dot identified by key.
 */
package com.qq.reader.common.reddot.callback;

public interface MineItemReddotCallback {

    void setReddotVisible(String key, boolean isShowReddot);
}
