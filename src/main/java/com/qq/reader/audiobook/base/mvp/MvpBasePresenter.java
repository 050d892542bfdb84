package com.qq.reader.audiobook.base.mvp;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.lang.ref.WeakReference;

/**
 * Base presenter that holds its view only through a weak reference, so getView can return null
 * after detachView or once the view is collected. Callers should check isViewAttached, or check
 * for null, before using the view.
 */
public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private WeakReference<V> viewRef;

    @Override @UiThread public void init() {

    }

    @UiThread @Override public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @UiThread
    @Nullable
    public V getView(){
        return viewRef == null ? null : viewRef.get();
    }

    @UiThread
    public final boolean isViewAttached(){
        return viewRef != null && viewRef.get() != null;
    }

    @UiThread @Override public void detachView() {
        if (viewRef != null){
            viewRef.clear();
            viewRef = null;
        }
    }

    @UiThread @Override public void destroy() {
        // Detaches only while the view is still reachable.
        if (isViewAttached()){
            detachView();
        }
    }
}
