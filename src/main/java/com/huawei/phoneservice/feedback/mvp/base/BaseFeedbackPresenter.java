package com.huawei.phoneservice.feedback.mvp.base;

/**
 * Base of the feedback presenters: keeps the view it drives.
 */
public abstract class BaseFeedbackPresenter<V> implements BasePresenter {
    public V view;

    public BaseFeedbackPresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
