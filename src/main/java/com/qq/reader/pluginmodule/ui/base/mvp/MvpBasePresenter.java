/*
 * Holds its view only through a weak reference, so a view that has been garbage-collected counts
 * as detached. getView can return null, and callers must check for it.
 */
package com.qq.reader.pluginmodule.ui.base.mvp;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.lang.ref.WeakReference;

public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    //持有 view 的引用
    private WeakReference<V> viewRef;

    // 绑定 view
    @Override
    @UiThread
    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    @Nullable
    @UiThread
    public V getView(){
        return viewRef == null ? null : viewRef.get();
    }

    @UiThread
    public final boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    @UiThread
    public void detachView() {
        if (viewRef != null) {
            // Clearing the reference and setting it to null makes both getView and isViewAttached
            // report that no view is present.
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    @UiThread
    public void init() {

    }

    /**
     * 当界面 (Activity, Fragment...) onDestroy 的时候，需要{@link #destroy()},
     * 去取消对 view 的引用，避免内存泄漏，造成 Activity 或 Fragment 不能顺利
     * GC。
     */
    @Override
    @UiThread
    public void destroy() {
        // If the view was already collected, nothing is detached and viewRef stays set but empty.
        if(isViewAttached()){
            detachView();
        }
    }
}
