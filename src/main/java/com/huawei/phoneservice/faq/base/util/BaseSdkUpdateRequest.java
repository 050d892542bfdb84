package com.huawei.phoneservice.faq.base.util;

/**
 * A request waiting for a renewed SDK parameter: once it is stored, onCallback gets the key, the
 * old and the new value and the request to send again.
 */
public abstract class BaseSdkUpdateRequest<T> implements SdkUpdateListener {
    public T request;

    public BaseSdkUpdateRequest(T request) {
        this.request = request;
    }

    @Override
    public void onSdkUpdate(String key, String oldValue, String newValue) {
        onCallback(key, oldValue, newValue, request);
    }

    public abstract void onCallback(String key, String oldValue, String newValue, T request);
}
