/*
 * Generic callback that receives a success flag and a result value.
 */
package com.qq.reader.core.callback;

public interface ResultCallback<T> {
    public void onGet(boolean isSuccess, T result);
}
