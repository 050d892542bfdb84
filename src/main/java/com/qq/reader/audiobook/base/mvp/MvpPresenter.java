/*
 * Lifecycle contract for presenters: attach a view, later detach it, then destroy, with each call
 * made on the UI thread.
 */
package com.qq.reader.audiobook.base.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public interface MvpPresenter<V extends MvpView> {

    @UiThread void init();

    /**
     * 连接View层
     * @param view
     */
    @UiThread void attachView(@NonNull V view);

    /**
     * 断开view
     */
    @UiThread void detachView();

    /**
     * 销毁
     */
    @UiThread void destroy();

}
