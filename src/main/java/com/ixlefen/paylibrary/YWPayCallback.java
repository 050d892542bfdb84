/*
 * Single method that hands the initiator the final YWPayResponse.
 */
package com.ixlefen.paylibrary;

/**
 * 支付结果回调，交给发起支付的业务方
 */
public interface YWPayCallback {

    void payCallback(YWPayResponse response);
}
