/*
 * Collects the shared keys and codes for a payment: string keys for the result receiver, channel
 * type, result, pay data, request and step type, plus a result broadcast name. It also defines
 * step numbers, where 0 is the default and 1 then 2 cover calling the channel and its callback,
 * and product type numbers for charge, monthly, monthly with auto-renew, and auto-renew alone.
 */
package com.ixlefen.paylibraryunit.pay;

public class PayConstant {

    /**
     * 支付结果回调接收器对象关键字
     */
    public static final String PAY_RESULTRECEIVER_KEY = "result_receiver";

    /**
     * 支付广播器对象
     */
    public static final String PAY_BROADCAST_RECEIVER = "com.ixlefen.paylibrary.result";

    /**
     * 支付渠道对象关键字
     */
    public static final String PAY_CHANNELTYPE_KEY = "channelType";

    /**
     * 支付结果回调数据对应关键字
     */
    public static final String PAY_RESULT_KEY = "result";

    /**
     * 支付数据对应关键字
     */
    public static final String PAY_PAYDATA_KEY = "payDataStr";

    /**
     * 支付请求数据对应关键字
     */
    public static final String PAY_REQUEST_KEY = "request";

    /**
     * 支付步骤类型关键字
     */
    public static final String PAY_STEP_TYPE = "pay_step_type";

    /**
     * 默认支付步骤
     */
    public static final int PAY_STEP_DEFAULT = 0;

    /**
     * 支付第一步：调用支付渠道
     */
    public static final int PAY_STEP_CALL_CHANNEL = 1;

    /**
     * 支付第二步：支付渠道回调
     */
    public static final int PAY_STEP_CHANNEL_CALLBACK = 2;

    /**
     * 支付产品类型：支付充值
     */
    public static final int PRODUCTTYPE_CHARGE = 1;

    /**
     * 支付产品类型：开通包月
     */
    public static final int PRODUCTTYPE_OPEN_MONTH = 2;

    /**
     * 支付产品类型：开通包月+自动续订
     */
    public static final int PRODUCTTYPE_OPEN_MONTH_AND_SIGN = 3;

    /**
     * 支付产品类型：开通自动续订
     */
    public static final int PRODUCTTYPE_SIGN = 4;
}
