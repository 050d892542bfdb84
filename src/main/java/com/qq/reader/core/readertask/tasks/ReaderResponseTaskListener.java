/*
 * Callback pair for typed task results; each failure path in ReaderResponseTask reports code -1.
 */
package com.qq.reader.core.readertask.tasks;

public interface ReaderResponseTaskListener<T> {

    int ERROR_CODE_DATA_FAILED = -1;
    String ERROR_CODE_DATA_MSG = "DATA_MSG_ERROR";

    /**
     * 请求成功返回结果
     */
    void onResponse(T result);

    /**
     * 异常返回错误
     */
    void onFailed(int code, String message);
}
