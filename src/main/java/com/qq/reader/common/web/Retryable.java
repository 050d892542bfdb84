package com.qq.reader.common.web;

/**
 * A page (or loader) that can load its content again after a failure.
 */
public interface Retryable {
    void retry();
}
