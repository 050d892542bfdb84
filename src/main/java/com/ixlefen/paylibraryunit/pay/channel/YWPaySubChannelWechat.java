package com.ixlefen.paylibraryunit.pay.channel;

import com.ixlefen.paylibraryunit.pay.ChannelConstant;

/**
 * WeChat pay channel: the pay page runs the WeChat pay SDK with the order data.
 */
public class YWPaySubChannelWechat extends YWPayBroadcastChannel {

    @Override
    protected int getChannelType() {
        return ChannelConstant.CHANNEL_WECHAT;
    }
}
