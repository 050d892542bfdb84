/*
 * Receives show or hide requests for a main tab's red dot by index.
 */
package com.qq.reader.common.reddot.callback;

public interface MainTabReddotCallback {

    void setReddotVisible(int position, boolean isShowReddot);
}
