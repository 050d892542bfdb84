package com.huawei.phoneservice.feedback.mvp.base;

/**
 * Presenter of a feedback screen; the screen drives it from its own start/stop.
 */
public interface BasePresenter {
    void onStart();

    void onStop();
}
