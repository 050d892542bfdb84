/*
 * Contract for a presenter bound to one MvpView: attach, detach, init and destroy. Every method is
 * annotated to run on the UI thread.
 */
package com.qq.reader.pluginmodule.ui.base.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public interface MvpPresenter<V extends MvpView> {

    /**
     * 绑定/关联 视图
     * @param view MvpView
     */
    @UiThread
    void attachView(@NonNull V view);

    /**
     * 解绑view
     */
    @UiThread
    void detachView();

    @UiThread
    void init();

    /**
     * 涉及到Presenter关联的Model资源，可以做一些解绑处理
     */
    @UiThread
    void destroy();
}
