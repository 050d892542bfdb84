package com.ixlefen.paylibraryunit.pay.channel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.ixlefen.paylibrary.channel.YWPayBaseChannel;
import com.ixlefen.paylibrary.channel.YWPayChannelResult;
import com.ixlefen.paylibrary.utils.YWLog;
import com.ixlefen.paylibraryunit.pay.PayConstant;

/**
 * A third-party pay channel run by the pay page (AbsPayActivity): the order data goes to the page in the
 * pay broadcast (step "call channel") with the channel type, and the page's result (code 3000, the
 * channel result under "result") ends this channel's payment.
 */
public abstract class YWPayBroadcastChannel extends YWPayBaseChannel {

    /** ChannelConstant.CHANNEL_* of this channel. */
    protected abstract int getChannelType();

    @Override
    public void platformPay(String data) throws Exception {
        YWLog.d(TAG, "platformPay channelType : " + getChannelType());
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode != 3000 || resultData == null) {
                    return;
                }
                YWPayChannelResult result = (YWPayChannelResult) resultData.getSerializable(PayConstant.PAY_RESULT_KEY);
                if (result != null) {
                    platformPayFinish(result);
                }
            }
        };
        Intent intent = new Intent(PayConstant.PAY_BROADCAST_RECEIVER);
        intent.setPackage(activity.getPackageName());
        intent.putExtra(PayConstant.PAY_STEP_TYPE, PayConstant.PAY_STEP_CALL_CHANNEL);
        intent.putExtra(PayConstant.PAY_RESULTRECEIVER_KEY, receiver);
        intent.putExtra(PayConstant.PAY_PAYDATA_KEY, data);
        intent.putExtra(PayConstant.PAY_CHANNELTYPE_KEY, getChannelType());
        activity.sendBroadcast(intent);
    }
}
