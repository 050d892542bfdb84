/*
 * Starts a payment in a separate activity and turns that activity's reply into a channel result.
 * platformPay parses the data string into a map. gotoHuaweiPay copies that map into a Bundle
 * together with a receiver bound to the main looper, then launches YWPayChannelActivity with it.
 * The hwReceiver listener maps the returned code and bundle onto the shared result object and
 * passes it to platformPayFinish. That result object is never recreated, so any field that a later
 * reply does not overwrite keeps the value from an earlier payment.
 */
package com.ixlefen.paylibraryunit.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixlefen.paylibrary.channel.YWPayBaseChannel;
import com.ixlefen.paylibrary.channel.YWPayChannelResult;
import com.ixlefen.paylibrary.utils.YWLog;
import com.ixlefen.paylibrary.utils.YWViewUtil;

import java.util.Map;

public class YWPaySubChannel extends YWPayBaseChannel {

    private String TAG = YWPaySubChannel.class.getSimpleName();
    /**
     * Filled in either by the activity check or by hwReceiver, then handed to platformPayFinish.
     * The same instance is reused for every payment.
     */
    YWPayChannelResult result = new YWPayChannelResult();
    private static String PK = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhyzAr4GRibidiK2Y64BdHBF0da+mQJu6VQNwUoRTUu9nTvNgSVQnPiLY1E4Vm8KOrIdzDPaRpQc7t6+8yKUSzAYS+GQjKdrQtMKe7fJP/KzZ7ZXqrsXSOZwyJo3Js3Lnpcq3X/WkBjQFiYlh6sQDSUFtylbN7Sf/OM1kXxf02TAhYu1BCEwAXzAnSAVTaaXOCrcf3amzZzSYFFIaYl4CZkie5xf5r42ISpfRUn6Pm3dQY7N+8+Bxa8YqC68DxO4ZNtjft2bGduo4Le8rHe3JtcaWbgp+2RiSFxJZYgk8j0VwwlY9xb1sPducn+rOHOTFon39PJTHqMt4iqc8noLLjwIDAQAB";
    private YWPayChannelReceiver receiver;
    /**
     * Holds the map from the last platformPay call. It is only read to build the launch extras.
     */
    private Map<String, String> params;

    @Override
    public void platformPay(String data) {
        params = parseData(data);
        gotoHuaweiPay(params);
    }

    private void gotoHuaweiPay(Map<String, String> params) {
        // Starting an activity needs an Activity, so any other case reports -302. The message is
        // null when activity itself is null, because there is no context to read the string from.
        if (activity == null || !(activity instanceof Activity)) {
            result.resultCode = -302;
            result.resultMsg = activity == null ? null : YWViewUtil.getString(activity.getApplicationContext(), "ywpay_platform_pay_param_error_activity");
            platformPayFinish(result);
            return;
        }

        Bundle extras = new Bundle();

        extras.putString("merchantId", params.get("merchantId"));
        extras.putString("applicationID", params.get("applicationID"));
        extras.putString("amount", params.get("amount"));
        extras.putString("productName", params.get("productName"));
        extras.putString("productDesc", params.get("productDesc"));
        extras.putString("requestId", params.get("requestId"));
        extras.putString("sdkChannel", params.get("sdkChannel"));
        extras.putString("merchantName", params.get("merchantName"));
        extras.putString("serviceCatalog", params.get("serviceCatalog"));
        extras.putString("url", params.get("url"));
        extras.putString("extReserved", params.get("extReserved"));
        extras.putString("tradeType", params.get("tradeType"));
        extras.putString("productType", params.get("productType"));
        // The signature is read from the hwSign key but sent under sign, while every other extra
        // keeps its map key. A key missing from the map is put as null.
        extras.putString("sign", params.get("hwSign"));
        YWLog.d(TAG, "YWPaySubChannel gotoHuaweiPay merchantId : " + params.get("merchantId") +
                ", amount : " + params.get("amount") + ", productName : " + params.get("productName")
                + ", productDesc : " + params.get("productDesc") + ", requestId : " + params.get("requestId") +
                ", sdkChannel : " + params.get("sdkChannel") + ", merchantName : " + params.get("merchantName") +
                ", serviceCatalog : " + params.get("serviceCatalog") + ", url : " + params.get("url") +
                ", extReserved : " + params.get("extReserved") + ", tradeType : " + params.get("tradeType") +
                ", productType : " + params.get("productType") + ", sign : " + params.get("hwSign") + ", applicationID : " + params.get("applicationID"));

        // The receiver gets a main-looper Handler and travels to the launched activity as a
        // Parcelable extra, which is how its reply reaches hwReceiver.
        receiver = new YWPayChannelReceiver(new Handler(Looper.getMainLooper()));
        receiver.setResultListener(hwReceiver);
        extras.putParcelable("resultReceiver", receiver);

        Intent intent = new Intent(activity, YWPayChannelActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    YWPayChannelReceiver.ResultListener hwReceiver = new YWPayChannelReceiver.ResultListener() {

        @Override
        public void onResult(int resultCode, Bundle resultData) {
            YWLog.i(TAG, "hwReceiver code : " + resultCode);
            // errorCode and errorMsg are copied whenever a bundle arrives, whatever the code.
            if (resultData != null) {
                String errorCode = resultData.getString("errorCode");
                result.errorCode = errorCode;
                String errorMsg = resultData.getString("errorMsg");
                result.errorMsg =errorMsg;
            }

            // 3000 gives resultCode 0, and a missing bundle or a false success flag picks the
            // sign-error message. 2000 gives -23 (cancel), and any other code gives -21.
            if (resultCode == 3000) {
                result.resultCode = 0;
                if (resultData != null && resultData.getBoolean("success")) {
                    result.resultMsg = YWViewUtil.getString(activity.getApplicationContext(), "ywpay_platform_pay_third_success");
                }else {
                    result.resultMsg = YWViewUtil.getString(activity.getApplicationContext(), "ywpay_platform_pay_third_success_and_sign_error");
                }
                if (resultData != null) {
                    result.orderNum = resultData.getString("orderNum");
                    result.realRechargeNum = resultData.getString("realRechargeNum");
                    result.userName = resultData.getString("userName");
                    result.time = resultData.getString("time");
                }
            } else if (resultCode == 2000) {
                result.resultCode = -23;
                result.resultMsg = YWViewUtil.getString(activity, "ywpay_platform_pay_third_cancel");

            } else {
                result.resultCode = -21;
                result.resultMsg = YWViewUtil.getString(activity, "ywpay_platform_pay_third_error");
            }
            platformPayFinish(result);
            // Clearing the listener after delivery detaches this channel from the receiver.
            if( receiver != null ) {
               receiver.setResultListener(null);
            }
        }
    };
}
