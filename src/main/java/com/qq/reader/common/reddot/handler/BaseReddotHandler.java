/*
 * Base for page-tab red-dot handlers: subclasses decide which tabs to mark and report through a
 * shared PageTabReddotCallback, which must be set beforehand.
 */
package com.qq.reader.common.reddot.handler;

import android.os.Looper;

import com.qq.reader.common.reddot.callback.PageTabReddotCallback;

public abstract class BaseReddotHandler {
    public PageTabReddotCallback showCallback;

    public abstract void hideReddotByTabPosition(String type, int i);

    public abstract void initPageTabReddot(String type);

    public abstract void refreshTabReddotOnPageSelected(String type, int i);

    public void setPageTabReddotCallback(PageTabReddotCallback callback) {
        this.showCallback = callback;
    }

    /**
     * Drops the request unless it is on the main thread and a callback is set; synchronized, so
     * concurrent calls reach the callback one at a time.
     */
    public synchronized void setTabReddotVisible(String type, int position, boolean visible) {
        if ((Looper.myLooper() == Looper.getMainLooper()) && this.showCallback != null) {
            this.showCallback.show(type, position, visible);
        }
    }
}
