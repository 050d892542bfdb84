/*
 * Declares which red-dot keys a listener watches, and receives changes to their show flag.
 */
package com.qq.reader.common.reddot.callback;

import java.util.HashSet;

public interface OnRedDotFlagChangeListener {

    HashSet<String> getWatchedRedDotKeyList();

    // 实现监听的回调
    void redDotFlagChange(String keyName, boolean isShow);
}
