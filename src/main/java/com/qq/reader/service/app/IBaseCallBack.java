/*
 * Single-method callback that signals success and carries no data.
 */
package com.qq.reader.service.app;

public interface IBaseCallBack {
    void success();
}
