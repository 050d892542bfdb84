package com.ixlefen.paylibraryunit.pay.channel;

import com.ixlefen.paylibraryunit.pay.ChannelConstant;

/**
 * Alipay channel: the pay page runs the Alipay SDK with the order data.
 */
public class YWPaySubChannelAlipay extends YWPayBroadcastChannel {

    @Override
    protected int getChannelType() {
        return ChannelConstant.CHANNEL_ALIPAY;
    }
}
