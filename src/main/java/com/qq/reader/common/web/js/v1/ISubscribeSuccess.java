package com.qq.reader.common.web.js.v1;

/**
 * Told when a subscription made from a web page succeeded.
 */
public interface ISubscribeSuccess {
    void doSuccess();
}
