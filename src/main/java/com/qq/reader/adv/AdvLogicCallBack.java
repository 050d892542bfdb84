/*
 * Receives an ad operation's outcome: a typed value, or error code plus exception.
 */
package com.qq.reader.adv;

public interface AdvLogicCallBack<T> extends app.adv.service.AdvLogicCallback<T> {

    void onAdLogicSuccess(T value);

    void onAdLogicError(int errCode, Exception exception);
}
