/*
 * Base activity that starts a payment through the Alipay, WeChat or QQ wallet SDK and returns the
 * outcome through a ResultReceiver. On create it registers a receiver for the library's result
 * action; a broadcast with pay_step_type 1 supplies the ResultReceiver and the channel data, and
 * dispatchPayType picks the SDK by channel number. Alipay is run on a worker thread and its result
 * string is parsed here, while WeChat and QQ hand control to their own apps; onNewIntent accepts a
 * result carried in a "result" extra. Each outcome goes through sendResult, which forwards the
 * shared channelResult only once a receiver has been set.
 */
package com.ixlefen.paylibraryunit.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import pay.state.PayInfo;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.ixlefen.paylibrary.channel.YWPayChannelResult;
import com.ixlefen.paylibrary.utils.YWLog;
import com.ixlefen.paylibraryunit.R;
import com.ixlefen.paylibraryunit.YWPayRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页面基类
 */
public abstract class AbsPayActivity extends Activity {

    /**
     * Null when the intent has no "request" extra; onNewIntent then keeps the incoming
     * realRechargeNum.
     */
    public YWPayRequest payRequest;
    public BroadcastReceiver payResultReceiver;
    /**
     * Set by the broadcast or by setResultReceiver; sendResult does nothing while it is null.
     */
    public ResultReceiver resultReceiver;
    /**
     * One result object that each pay path mutates; onNewIntent replaces it whole.
     */
    public YWPayChannelResult channelResult = new YWPayChannelResult();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPayResultReceiver();
        payRequest = (YWPayRequest) getIntent().getSerializableExtra("request");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        unregisterReceiver(payResultReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YWPayChannelResult newResult = (YWPayChannelResult) intent.getSerializableExtra("result");
        if (newResult != null) {
            channelResult = newResult;
            if (payRequest != null) {
                // Overrides the incoming value with the requested amount as text, for example 6.0
                // becomes "6.0".
                channelResult.realRechargeNum = String.valueOf(payRequest.amount);
            }
            sendResult(channelResult);
        }
    }

    public final void registerPayResultReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.ixlefen.paylibrary.result");
        payResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as 0, so only step type 1 starts a payment.
                if (intent.getIntExtra("pay_step_type", 0) == 1) {

                    resultReceiver = intent.getParcelableExtra("result_receiver");

                    String payData = intent.getStringExtra("payDataStr");
                    int payChannel = intent.getIntExtra("channelType", 0);

                    // 选择支付渠道
                    dispatchPayType(payChannel, payData);
                }
            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the flag exists from
        // API 33, so older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }
    }

    public void dispatchPayType(int payChannel, String payData) {
        // 1 is Alipay, 2 WeChat and 4 QQ; any other value starts nothing and sends no result.
        switch (payChannel) {
            case 1:
                payByAlipay(payData);
                break;
            case 2:
                payByWeChat(payData);
                break;
            case 4:
                payByQQ(payData);
                break;
        }
    }

    /**
     * qq扣款
     */
    public final void payByQQ(String payDataStr) {
        // An empty TokenId or a failed checkParams returns without sending a result, and a JSON
        // parse error is only printed.
        try {
            PayApi api = new PayApi();
            JSONObject jsonObject = new JSONObject(payDataStr);
            // The chained assignment also stores the appid in PayInfo.fallbackText.
            api.appId = PayInfo.fallbackText = jsonObject.optString("Appid");
            api.serialNumber = jsonObject.optString("TokenId");
            api.callbackScheme = "com.ixlefen.pay.library.qwallet";
            api.tokenId = jsonObject.optString("TokenId");
            if (TextUtils.isEmpty(api.tokenId)) {
                return;
            }
            api.pubAcc = ""; // 可选参数
            api.pubAccHint = ""; // 可选参数
            api.nonce = jsonObject.optString("Nonce");
            // Seconds, not milliseconds: 1234567 ms gives 1234.
            api.timeStamp = System.currentTimeMillis() / 1000L;
            api.bargainorId = jsonObject.optString("BargainorId");
            api.sig = jsonObject.optString("Sig");
            api.sigType = "HMAC-SHA1";
            IOpenApi openApi = OpenApiFactory.getInstance(this, api.appId);
            // A missing or too-old QQ app reports -1 at once.
            if (!(openApi.isMobileQQInstalled() && openApi
                    .isMobileQQSupportApi("pay"))) {
                channelResult.resultMsg = "请安装最新版QQ客户端";
                channelResult.resultCode = -1;
                sendResult(channelResult);
                return;
            }
            if (api.checkParams()) {
                openApi.execApi(api);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信扣款
     */
    public final void payByWeChat(String payDataStr) {

        try {
            JSONObject jsonObject = new JSONObject(payDataStr);
            // The appid is kept in PayInfo.text and used both to create the API and to register
            // the app before sendReq.
            PayInfo.text = jsonObject.optString("appid");
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, PayInfo.text);
            //判断是否安装了微信
            if (!msgApi.isWXAppInstalled()) {
                channelResult.resultMsg = "请安装最新版微信客户端";
                channelResult.resultCode = -1;
                sendResult(channelResult);
            } else {
                PayReq request = new PayReq();
                msgApi.registerApp(PayInfo.text); // 将该app注册到微信
                request.appId = PayInfo.text;
                request.partnerId = jsonObject.optString("partnerid");
                request.prepayId = jsonObject.optString("prepayid");
                request.packageValue = "Sign=WXPay";
                //随机的生成码
                request.nonceStr = jsonObject.optString("noncestr");
                request.timeStamp = jsonObject.optString("timestamp");
                request.sign = jsonObject.optString("sign");
                //调用微信支付
                msgApi.sendReq(request); // 调起微信进行支付
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends code 3000 with the result under the "result" key.
     */
    public final void sendResult(YWPayChannelResult channelResult) {
        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", channelResult);
            resultReceiver.send(3000, bundle);
        }
    }

    public final void payByAlipay(final String payData) {

        // PayTask.pay blocks until Alipay returns, so it runs on a new thread; true asks the SDK
        // to show its loading view.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                String decodeInfo = null;
                try {
                    // A decode failure leaves decodeInfo null.
                    decodeInfo = URLDecoder.decode(payData, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                PayTask alipay = new PayTask(AbsPayActivity.this);
                String result = alipay.pay(decodeInfo, true);
                YWLog.d("YWPaySubChannelAlipay", result);
                try {
                    // The result has the form resultStatus={9000};result={...};memo={...}. A
                    // resultStatus piece also passes the "result" prefix test, so resultContent
                    // comes from the last matching piece, and the result piece must come after
                    // resultStatus.
                    String[] resutltArr = result.split(";");
                    String resultStatus = "";
                    String resultContent = "";
                    for (String str : resutltArr) {
                        if (str.startsWith("resultStatus")) {
                            resultStatus = extractResultField(AbsPayActivity.this, str, "resultStatus");
                        }
                        if (str.startsWith("result")) {
                            resultContent = extractResultField(AbsPayActivity.this, str, "result");
                        }
                        if (str.startsWith("memo")) {
                            extractResultField(AbsPayActivity.this, str, "memo");
                        }
                    }
                    // Status mapping: 9000 gives 0 with order number and amount, 6001 gives -3
                    // with only the message, and anything else gives -1. A non-numeric status
                    // ends in the catch, and no result is sent. Unparsable content or a missing
                    // response object leaves the order fields empty.
                    int resultCode = Integer.valueOf(resultStatus);
                    // Unparsable content falls back to an empty object, so the optString calls
                    // below return "".
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(resultContent);
                    } catch (JSONException e) {
                        jsonObject = new JSONObject();
                    }
                    JSONObject rechargeJson = jsonObject.optJSONObject("alipay_trade_app_pay_response");
                    if (rechargeJson == null) {
                        rechargeJson = new JSONObject();
                    }
                    // The channel name is set whatever the status.
                    channelResult.payChannel = getString(R.string.yw_pay_alipay_name);
                    if (resultCode == 9000) {
                        channelResult.resultCode = 0;
                        channelResult.orderNum = rechargeJson.optString("out_trade_no");
                        channelResult.realRechargeNum = rechargeJson.optString("total_amount");
                        channelResult.resultMsg = rechargeJson.optString("msg");
                    } else if (resultCode == 6001) {
                        channelResult.resultCode = -3;
                        channelResult.resultMsg = rechargeJson.optString("msg");
                    } else {
                        channelResult.resultCode = -1;
                        channelResult.orderNum = rechargeJson.optString("out_trade_no");
                        channelResult.realRechargeNum = rechargeJson.optString("total_amount");
                        channelResult.resultMsg = rechargeJson.optString("msg");
                    }
                    // Sent from the worker thread.
                    notifyResult(AbsPayActivity.this, channelResult);
                } catch (Exception e) {
                    // Any failure here, such as a non-numeric status or a piece without "}", is
                    // only logged, and no result is sent.
                    YWLog.e("AbsPayActivity", e.getMessage());
                }
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Static helper that sets the receiver and returns it.
     */
    public static ResultReceiver setResultReceiver(AbsPayActivity absPayActivity, ResultReceiver resultReceiver) {
        absPayActivity.resultReceiver = resultReceiver;
        return absPayActivity.resultReceiver;
    }

    public static String extractResultField(AbsPayActivity absPayActivity, String str, String field) {
        return absPayActivity.extractValue(str, field);
    }

    /**
     * Returns the text between "field={" and the last "}". Example: "resultStatus={9000}" gives
     * begin 14 and end 18, so "9000". If "field={" is absent, begin becomes the key length minus
     * one; with no "}", substring throws.
     */
    public final String extractValue(String str, String field) {
        StringBuilder key = new StringBuilder();
        key.append(field).append("={");
        int beginIndex = str.indexOf(key.toString()) + key.length();
        int endIndex = str.lastIndexOf("}");
        return str.substring(beginIndex, endIndex);
    }

    /**
     * Static accessors to the shared result and to sendResult.
     */
    public static YWPayChannelResult getChannelResult(AbsPayActivity absPayActivity) {
        return absPayActivity.channelResult;
    }

    public static void notifyResult(AbsPayActivity absPayActivity, YWPayChannelResult result) {
        absPayActivity.sendResult(result);
    }
}
