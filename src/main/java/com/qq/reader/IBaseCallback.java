/*
 * Single-method callback that reports a successful result to the caller.
 */
package com.qq.reader;

/**
 * 需要返回给外部的调用的接口
 */
public interface IBaseCallback {
    void success();
}
