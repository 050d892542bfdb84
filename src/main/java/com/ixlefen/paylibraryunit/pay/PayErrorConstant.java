/*
 * Defines negative result codes: one marks a payment still waiting for the channel callback, and
 * the others report that WeChat, QQ or Alipay is not installed.
 */
package com.ixlefen.paylibraryunit.pay;

public class PayErrorConstant {
    /**
     * 等待渠道回调
     */
    public static final int PENDING_CHANNEL_CALLBACK = -65536;
    /**
     * 未安装微信
     */
    public static final int ERROR_UNINSTALLED_WEIXIN = -65537;
    /**
     * 未安装QQ
     */
    public static final int ERROR_UNINSTALLED_QQ = -65538;
    /**
     * 未安装支付宝
     */
    public static final int ERROR_UNINSTALLED_ALIPAY = -4099;
}
