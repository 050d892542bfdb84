/*
 * Payment channel for the SMS type, whose platformPay returns without acting on its data.
 */
package com.ixlefen.paylibraryunit.pay.channel;

import com.ixlefen.paylibrary.channel.YWPayBaseChannel;

public class YWPaySubChannelSMS extends YWPayBaseChannel {

    @Override
    public void platformPay(String data) {
    }
}
