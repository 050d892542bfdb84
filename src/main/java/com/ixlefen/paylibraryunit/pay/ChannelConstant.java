/*
 * Holds the WeChat and QQ app IDs, which are mutable and empty by default, and the integer code
 * for each payment channel type.
 */
package com.ixlefen.paylibraryunit.pay;

public class ChannelConstant {

    public static String WX_APPID = "";
    public static String QQ_APPID = "";

    /**
     * 支付channel类型
     */
    public static final int CHANNEL_ALIPAY = 1;//支付宝
    public static final int CHANNEL_WECHAT = 2;//微信支付
    public static final int CHANNEL_SMS = 3;//短代专用
    public static final int CHANNEL_QQ = 4;//手机QQ支付
}
