package com.ixlefen.paylibraryunit.pay.channel;

import com.ixlefen.paylibraryunit.pay.ChannelConstant;

/**
 * QQ wallet channel: the pay page runs the QQ wallet SDK with the order data.
 */
public class YWPaySubChannelQQ extends YWPayBroadcastChannel {

    @Override
    protected int getChannelType() {
        return ChannelConstant.CHANNEL_QQ;
    }
}
