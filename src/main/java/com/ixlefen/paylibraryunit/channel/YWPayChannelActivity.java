/*
 * Runs one purchase or withholding-agreement request through the HMS pay API and reports its
 * outcome to a ResultReceiver passed in the launching intent. onCreate reads the extras and the
 * receiver, builds the HuaweiApiClient and connects. onConnected calls connectAndPay, which
 * chooses addWithholdingPlan or pay from productType and builds the request from the same extras.
 * PayResultCallback opens the pay screen with request code 4001, and onActivityResult parses that
 * outcome, rebuilds a sorted key=value string, checks its RSA signature and sends a result bundle.
 * Connection errors go through resolveError with request code 1000. The result paths call
 * sendErrorResult or sendResultAndFinish, which set resultSent so that onDestroy reports a cancel
 * only when nothing was sent.
 */
package com.ixlefen.paylibraryunit.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.ixlefen.paylibrary.utils.YWLog;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 华为支付页面
 */

public class YWPayChannelActivity extends Activity {
    public static final String PAY_CHANNEL_TAG = YWPayChannelActivity.class.getSimpleName();
    /**
     * Taken from the "resultReceiver" extra; it receives code 1000 for errors, 2000 for cancels
     * and 3000 for a parsed payment result, each with a Bundle.
     */
    public ResultReceiver resultReceiver;
    /**
     * Intent extras that supply every request field, plus productType and an optional publicKey;
     * onCreate stops early when they are null.
     */
    public Bundle extras;

    /**
     * 默认验签公钥，未传入publicKey时使用
     */
    public static String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhyzAr4GRibidiK2Y64BdHBF0" +
            "da+mQJu6VQNwUoRTUu9nTvNgSVQnPiLY1E4Vm8KOrIdzDPaRpQc7t6+8yKUSzAYS" +
            "+GQjKdrQtMKe7fJP/KzZ7ZXqrsXSOZwyJo3Js3Lnpcq3X/WkBjQFiYlh6sQDSUFt" +
            "ylbN7Sf/OM1kXxf02TAhYu1BCEwAXzAnSAVTaaXOCrcf3amzZzSYFFIaYl4CZkie" +
            "5xf5r42ISpfRUn6Pm3dQY7N+8+Bxa8YqC68DxO4ZNtjft2bGduo4Le8rHe3JtcaW" +
            "bgp+2RiSFxJZYgk8j0VwwlY9xb1sPducn+rOHOTFon39PJTHqMt4iqc8noLLjwID" +
            "AQAB";
    /**
     * 华为支付HuaweiApiClient
     */
    public HuaweiApiClient payClient;
    /**
     * Set by both send methods before sending, so that onDestroy does not add a second "pay
     * canceled" result after a real one.
     */
    private boolean resultSent;
    public HuaweiApiClient.OnConnectionFailedListener connectionFailedListener = new HuaweiApiClient.OnConnectionFailedListener() {

        @Override
        public void onConnectionFailed(final ConnectionResult result) {
            YWLog.i(PAY_CHANNEL_TAG, "HuaweiApiClient连接失败，错误码：" + result.getErrorCode());
            // huaweiApiClient异常连接失败且错误可解决时会提示用户解决
            if (HuaweiApiAvailability.getInstance().isUserResolvableError(result.getErrorCode())) {
                // Request code 1000 routes the resolution outcome to the second branch of
                // onActivityResult, which reconnects if the error was resolved.
                HuaweiApiAvailability.getInstance().resolveError(YWPayChannelActivity.this, result.getErrorCode(), 1000);
            } else {
                // Errors that the user cannot resolve end the flow at once, with the connection
                // error code passed as a string.
                sendErrorResult(1000, "" + result.getErrorCode(), "connection fail");
            }
        }
    };

    public HuaweiApiClient.ConnectionCallbacks connectionCallbacks = new HuaweiApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected() {
            YWLog.i(PAY_CHANNEL_TAG, "HuaweiApiClient 连接成功");
            // Connection is the trigger for the payment, so a reconnect after a suspension or a
            // resolved error starts the request again.
            connectAndPay();
        }

        @Override
        public void onConnectionSuspended(int cause) {
            if (YWPayChannelActivity.this != null && !YWPayChannelActivity.this.isFinishing()) {
                // While the activity is still active, a suspension leads to a reconnect rather
                // than a failure.
                payClient.connect(YWPayChannelActivity.this);
            } else {
                sendErrorResult(1000, "" + cause, "connection Suspended");
            }
            YWLog.i(PAY_CHANNEL_TAG, "HuaweiApiClient 连接断开");
        }
    };

    /**
     * 确认HuaweiApiClient已连接后发起支付或签约
     */
    public final void connectAndPay() {
        // Without a connection this only starts connecting and returns; onConnected then calls
        // this method again.
        if (!payClient.isConnected()) {
            YWLog.i(PAY_CHANNEL_TAG, "支付失败，原因：HuaweiApiClient未连接");
            payClient.connect(this);
            return;
        }

        // productType is compared as the text "3" or "4"; any other value, or a missing one
        // (null), falls through to a plain purchase.
        if (String.valueOf(3).equals(extras.getString("productType"))
                || String.valueOf(4).equals(extras.getString("productType"))) {
            HuaweiPay.HuaweiPayApi.addWithholdingPlan(payClient, buildWithholdRequest())
                    .setResultCallback(new PayResultCallback());
        } else {
            // Both branches use the same callback, so purchases and withholding plans share the
            // 4001 result handling below.
            HuaweiPay.HuaweiPayApi.pay(payClient, buildPayReq()).setResultCallback(new PayResultCallback());
        }
    }

    /**
     * 启动支付页面PayResultCallback
     */
    public class PayResultCallback implements ResultCallback<PayResult> {
        @Override
        public void onResult(PayResult payResult) {
            // 状态码为0时拉起支付页面，否则返回错误
            Status status = payResult.getStatus();
            // Status code 0 means the request was accepted; startResolutionForResult then shows
            // the pay UI, and its outcome returns to onActivityResult with request code 4001.
            if (status.getStatusCode() == 0) {
                try {
                    // 启动支付页面
                    status.startResolutionForResult(YWPayChannelActivity.this, 4001);
                } catch (IntentSender.SendIntentException exp) {
                    YWLog.e(PAY_CHANNEL_TAG, "启动支付失败" + exp.getMessage());
                    // A failure to launch the pay UI is reported as an error carrying the status
                    // code, which is 0 on this path.
                    sendErrorResult(1000, "" + status.getStatusCode(), "status start error");
                }
            } else {
                YWLog.i(PAY_CHANNEL_TAG, "支付失败，原因 :" + status.getStatusCode());
                sendErrorResult(1000, "" + status.getStatusCode(), "status error");
            }
        }
    }

    /**
     * 该方法在拉起支付页面后被调用，调用后表示用户的支付流程结束，开发者可以在该方法中获取支付结果
     *
     * @param requestCode 请求返回码
     * @param resultCode  支付结果状态码
     * @param data        支付结果详细信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 检查requestCode为pay的payResult.startResolutionForResult返回的回调
        if (requestCode == 4001) {
            if (resultCode == Activity.RESULT_OK) {
                // 接口调用成功，解析支付结果详细信息
                PayResultInfo payResultInfo = HuaweiPay.HuaweiPayApi.getPayResultInfoFromIntent(data);
                if (payResultInfo != null) {
                    Map<String, Object> data1 = new HashMap<>();
                    // Return code 0 is a completed payment; the map collects exactly the fields
                    // that make up the signed string.
                    if (payResultInfo.getReturnCode() == 0) {
                        data1.put("returnCode", payResultInfo.getReturnCode());
                        data1.put("userName", payResultInfo.getUserName());
                        data1.put("orderID", payResultInfo.getOrderID());
                        data1.put("amount", payResultInfo.getAmount());
                        data1.put("errMsg", payResultInfo.getErrMsg());
                        data1.put("time", payResultInfo.getTime());
                        // withholdID joins the signed fields only for productType "3" or "4",
                        // matching the kind of request that was sent.
                        if (String.valueOf(3).equals(extras.getString("productType")) || String.valueOf(4).equals(extras.getString("productType"))) {
                            data1.put("withholdID", payResultInfo.getWithholdID());
                        }
                        data1.put("requestId", payResultInfo.getRequestId());
                        // Keys are sorted before joining; for a purchase the result reads
                        // amount=…&errMsg=…&orderID=…&requestId=…&returnCode=0&time=…&userName=….
                        String noSign = buildSignString(data1);

                        // 未传入publicKey时使用默认公钥验签
                        boolean result;
                        String publicKey = extras.getString("publicKey");
                        // An empty or missing publicKey extra falls back to the built-in key.
                        if (TextUtils.isEmpty(publicKey)) {
                            publicKey = PUBLIC_KEY;
                        }
                        // A failed check does not stop the flow; the result is still sent, with
                        // success set to false.
                        if (verifySignature(noSign, payResultInfo.getSign(), publicKey)) {
                            YWLog.i(PAY_CHANNEL_TAG, "支付成功");
                            result = true;
                        } else {
                            YWLog.i(PAY_CHANNEL_TAG, "支付成功，但是签名验证失败");
                            result = false;
                        }

                        YWLog.i(PAY_CHANNEL_TAG, "商户名称: " + payResultInfo.getUserName());
                        YWLog.i(PAY_CHANNEL_TAG, "订单编号: " + payResultInfo.getOrderID());
                        YWLog.i(PAY_CHANNEL_TAG, "支付金额: " + payResultInfo.getAmount());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                        String payTimeStr = payResultInfo.getTime();
                        if (payTimeStr != null) {
                            try {
                                // time is read as epoch milliseconds; a value that is not numeric
                                // is only logged, and the bundle below still carries the raw
                                // string.
                                Long payTime = Long.valueOf(payTimeStr);
                                String payTimeFormat = sdf.format(new Date(payTime));
                                YWLog.i(PAY_CHANNEL_TAG, "交易时间: " + payTimeFormat);
                            } catch (NumberFormatException exception) {
                                YWLog.i(PAY_CHANNEL_TAG, "交易时间解析出错 time: " + payTimeStr);
                            }
                        }

                        YWLog.i(PAY_CHANNEL_TAG, "商户订单号: " + payResultInfo.getRequestId());

                        Bundle resultBundle = new Bundle();
                        // errorCode is "0" here, orderNum holds the merchant requestId, and
                        // realRechargeNum holds the amount string as returned.
                        resultBundle.putString("errorCode", payResultInfo.getReturnCode() + "");
                        resultBundle.putString("errorMsg", payResultInfo.getErrMsg());
                        resultBundle.putString("orderNum", payResultInfo.getRequestId());
                        resultBundle.putString("realRechargeNum", payResultInfo.getAmount());
                        resultBundle.putString("userName", payResultInfo.getUserName());
                        resultBundle.putString("time", payResultInfo.getTime());
                        resultBundle.putBoolean("success", result);
                        // Code 3000 marks a parsed payment result; the receiver has to read
                        // "success" to know whether the signature matched.
                        sendResultAndFinish(3000, resultBundle);
                    } else if (30000 == payResultInfo.getReturnCode()) {
                        // 支付失败，用户取消
                        YWLog.i(PAY_CHANNEL_TAG, "支付失败：用户取消" + payResultInfo.getErrMsg());
                        // Return code 30000 is a user cancel and maps to receiver code 2000; other
                        // nonzero codes map to 1000.
                        sendErrorResult(2000, payResultInfo.getReturnCode() + "", payResultInfo.getErrMsg());
                    } else {
                        YWLog.i(PAY_CHANNEL_TAG, "支付失败：" + payResultInfo.getErrMsg());
                        sendErrorResult(1000, payResultInfo.getReturnCode() + "", payResultInfo.getErrMsg());
                    }
                } else if (resultCode == 1) {
                    YWLog.i(PAY_CHANNEL_TAG, "pay for first");
                } else {
                    YWLog.i(PAY_CHANNEL_TAG, "payResultInfo is null");
                    // Result OK without a parsable PayResultInfo is reported as an error with the
                    // activity result code.
                    sendErrorResult(1000, "" + resultCode, "pay error payResultInfo is null");
                }
            } else {
                // resultCode为0, 用户未登录 开发者可以处理用户不登录事件
                YWLog.i(PAY_CHANNEL_TAG, "resultCode为0, 用户未登录 开发者可以处理用户不登录事件");
                // Any result code other than RESULT_OK from the pay screen ends the flow as an
                // error.
                sendErrorResult(1000, "" + resultCode, "pay error");
            }
            // 检查requestCode未错误处理时解决方案回调
        } else if (requestCode == 1000) {
            // 根据返回的错误码判定用户执行的操作结果
            if (resultCode == Activity.RESULT_OK) {
                // 获取错误码信息
                int errorCode = data.getIntExtra("intent.extra.RESULT", 0);
                // Error code 0 means the problem was resolved; connecting again is skipped if a
                // connection is already in progress or made, to avoid a duplicate connect.
                if (errorCode == 0) {
                    // 表示错误已经被成功解决，重新连接
                    YWLog.i(PAY_CHANNEL_TAG, "错误成功解决");
                    if (!payClient.isConnecting() && !payClient.isConnected()) {
                        payClient.connect(this);
                    }
                } else if (errorCode == 13) {
                    // 解决错误过程被用户取消
                    YWLog.i(PAY_CHANNEL_TAG, "解决错误过程被用户取消");
                    // Code 13 is a user cancel and maps to receiver code 2000, like the pay cancel
                    // above.
                    sendErrorResult(2000, "" + errorCode, "connection resolve fail for cancel");
                } else if (errorCode == 8) {
                    // 表示内部错误，重试可以解决
                    YWLog.i(PAY_CHANNEL_TAG, "发生内部错误，重试可以解决");
                    // Code 8 is reported as an internal error and is not retried here.
                    sendErrorResult(1000, "" + errorCode, "connection resolve fail for internal error");
                } else {
                    YWLog.i(PAY_CHANNEL_TAG, "未知返回码");
                    sendErrorResult(1000, "" + errorCode, "connection resolve fail for no");
                }
            } else {
                // 调用解决方案发生错误
                YWLog.i(PAY_CHANNEL_TAG, "调用解决方案发生错误");
                // A resolution that does not return RESULT_OK ends the flow without a retry.
                sendErrorResult(1000, "" + resultCode, "connection resolve fail");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // The receiver comes from the same intent, so an intent without extras also yields a null
        // receiver.
        resultReceiver = getIntent().getParcelableExtra("resultReceiver");

        // Both values are needed by every later step; finishing here sends nothing, since
        // onDestroy needs a non-null receiver before it reports.
        if (extras == null || resultReceiver == null) {
            YWLog.e(PAY_CHANNEL_TAG, "onCreate Fail to get result receiver from incoming intent! Pay canceled!");
            finish();
            return;
        }

        // The listeners registered here drive the flow: success leads to connectAndPay, and
        // failure leads to resolution or an error result.
        payClient = new HuaweiApiClient.Builder(this).addApi(HuaweiPay.PAY_API)
                .addOnConnectionFailedListener(connectionFailedListener)
                .addConnectionCallbacks(connectionCallbacks)
                .build();

        payClient.connect(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is disconnected on destroy whether or not a result was sent, so any pending
        // SDK callback is dropped.
        if (payClient != null && (payClient.isConnected() || payClient.isConnecting())) {
            payClient.disconnect();
        }
        // Only a destroy that is finishing and has no result yet, such as the user leaving the
        // activity, reports a cancel with an empty errorCode.
        if (resultReceiver != null && !resultSent && isFinishing()) {
            sendErrorResult(2000, "", "pay canceled");
        }
    }

    /**
     * 签约业务构建WithholdRequest
     */
    public final WithholdRequest buildWithholdRequest() {
        // Fills the same fields as buildPayReq and also sets tradeType; every value is read as a
        // String from the extras.
        WithholdRequest withholdRequest = new WithholdRequest();
        withholdRequest.productName = extras.getString("productName");
        withholdRequest.productDesc = extras.getString("productDesc");
        withholdRequest.applicationID = extras.getString("applicationID");
        withholdRequest.requestId = extras.getString("requestId");
        withholdRequest.amount = extras.getString("amount");
        withholdRequest.merchantId = extras.getString("merchantId");
        withholdRequest.serviceCatalog = extras.getString("serviceCatalog");
        withholdRequest.merchantName = extras.getString("merchantName");
        // sdkChannel must be a decimal string; a missing or non-numeric value makes parseInt throw
        // NumberFormatException.
        withholdRequest.sdkChannel = Integer.parseInt(extras.getString("sdkChannel"));
        withholdRequest.url = extras.getString("url");
        withholdRequest.extReserved = extras.getString("extReserved");
        withholdRequest.tradeType = extras.getString("tradeType");
        withholdRequest.sign = extras.getString("sign");
        return withholdRequest;
    }

    /**
     * 支付购买商品构建PayReq
     */
    public final PayReq buildPayReq() {
        // The field values, including sign, are passed through unchanged, so the caller must sign
        // them in advance.
        PayReq payReq = new PayReq();
        payReq.productName = extras.getString("productName");
        payReq.productDesc = extras.getString("productDesc");
        payReq.merchantId = extras.getString("merchantId");
        payReq.applicationID = extras.getString("applicationID");
        payReq.amount = extras.getString("amount");
        payReq.requestId = extras.getString("requestId");
        // The same sdkChannel parsing rule as in buildWithholdRequest applies.
        payReq.sdkChannel = Integer.parseInt(extras.getString("sdkChannel"));
        payReq.sign = extras.getString("sign");
        payReq.url = extras.getString("url");
        payReq.merchantName = extras.getString("merchantName");
        payReq.serviceCatalog = extras.getString("serviceCatalog");
        payReq.extReserved = extras.getString("extReserved");
        return payReq;
    }

    /**
     * The receiver code is the outcome class (1000 error, 2000 cancel), while errorCode and
     * errorMsg carry the detail as strings.
     */
    public final void sendErrorResult(int code, String errorCode, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putString("errorCode", errorCode);
        bundle.putString("errorMsg", errorMsg);
        // The flag is set before sending, so the finish() that follows and the onDestroy it
        // triggers cannot send a second result.
        resultSent = true;
        resultReceiver.send(code, bundle);
        finish();
    }

    /**
     * Used for the 3000 result, whose bundle the caller builds in full.
     */
    public final void sendResultAndFinish(int code, Bundle bundle) {
        resultSent = true;
        resultReceiver.send(code, bundle);
        finish();
    }

    /**
     * 签名字符串
     *
     * @param params 需要签名的参数
     * @return 签名字符串
     */
    public final String buildSignString(Map<String, Object> params) {
        YWLog.d(PAY_CHANNEL_TAG, "getNoSign");
        StringBuffer noSign = new StringBuffer();
        // 对参数进行排序
        List<String> keys = new ArrayList<>(params.keySet());
        // Keys follow natural String order, which is case-sensitive; for example requestId sorts
        // before returnCode because 'q' comes before 't'.
        Collections.sort(keys);

        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            Object valueO = params.get(key);

            String value;
            if (valueO instanceof String) {
                value = (String) valueO;
            } else {
                // Non-string values such as the integer returnCode are turned into text, so 0
                // becomes "0".
                value = String.valueOf(valueO);
            }

            if (value == null) {
                continue;
            }
            // An "&" is placed before every entry except the one at sorted index 0, giving a=1&b=2
            // for keys a and b.
            noSign.append((i == 0 ? "" : "&") + key + "=" + value);
        }
        return noSign.toString();
    }

    /**
     * Verify the signature
     *
     * @param content   Sign string
     * @param signed    String to be verified (Base64 format)
     * @param publicKey Public Key (Base64 format)
     * @return boolean
     */
    public static boolean verifySignature(String content, String signed, String publicKey) {
        YWLog.d(PAY_CHANNEL_TAG, "doCheck");
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The public key is Base64 text that decodes to an X.509 SubjectPublicKeyInfo
            // encoding, which X509EncodedKeySpec expects.
            byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            // The check uses SHA256withRSA over the UTF-8 bytes of content, against the
            // Base64-decoded signature.
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(pubKey);
            signature.update(content.getBytes("utf-8"));
            boolean result = signature.verify(Base64.decode(signed, Base64.DEFAULT));
            return result;
        } catch (NoSuchAlgorithmException exception) {
            YWLog.e(PAY_CHANNEL_TAG, "doCheck NoSuchAlgorithmException" + exception);
        } catch (InvalidKeySpecException exception) {
            YWLog.e(PAY_CHANNEL_TAG, "doCheck InvalidKeySpecException" + exception);
        } catch (InvalidKeyException exception) {
            YWLog.e(PAY_CHANNEL_TAG, "doCheck InvalidKeyException" + exception);
        } catch (SignatureException exception) {
            YWLog.e(PAY_CHANNEL_TAG, "doCheck SignatureException" + exception);
        } catch (UnsupportedEncodingException exception) {
            YWLog.e(PAY_CHANNEL_TAG, "doCheck UnsupportedEncodingException" + exception);
        }

        return false;
    }

}
