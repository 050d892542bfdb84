/*
 * Gives a clicked card its host Activity and receives its Bundle requests; the three load
 * callbacks do nothing unless overridden.
 */
package app.facade.click;

import android.app.Activity;
import android.os.Bundle;

/**
 * 卡片/条目点击时的宿主上下文：提供所在页面的Activity，并接收卡片回传的功能请求
 */
public interface ItemClickContext {

    Activity getFromActivity();

    void doFunction(Bundle bundle);

    default void onLoadStarted() {
    }

    default void onLoadSucceeded() {
    }

    default void onLoadFailed() {
    }
}
