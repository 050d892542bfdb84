/*
 * Integer codes for third-party payment outcomes: 0 means success, and the negative values
 * separate general error, user cancel, unknown, network, expired token and failed contract
 * cancellation.
 */
package com.qq.reader.pay;

public class PayConstant {

    /**
     * 支付成功
     */
    public static final int THIRD_PAYRESULT_SUCC = 0;
    /**
     * 支付出错
     */
    public static final int THIRD_PAYRESULT_ERROR = -1;
    /**
     * 用户取消支付
     */
    public static final int THIRD_PAYRESULT_CANCEL = -3;
    /**
     * 未知错误
     */
    public static final int THIRD_PAYRESULT_UNKOWN = -4;
    /**
     * 网络错误
     */
    public static final int THIRD_PAYRESULT_NET_ERROR = -5;

    /**
     * 取消合约失败
     */
    public static final int THIRD_CANCELCONTRACT_ERROR = -50;

    /**
     * token过期
     */
    public static final int THIRD_TOKEN_ERROR = -6;
}
