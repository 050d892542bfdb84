package com.ixlefen.paylibraryunit.pay.channel;

import com.ixlefen.paylibrary.channel.YWPayBaseChannel;

public class YWPaySubChannelSMS extends YWPayBaseChannel {

    @Override
    protected void platformPay(String data) {
    }
}
