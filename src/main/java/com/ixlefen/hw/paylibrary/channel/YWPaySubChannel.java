/*
 * Runs a platform payment by parsing the parameter string into a map and copying selected keys
 * into a Bundle. It then starts YWPayChannelActivity with that Bundle plus a result receiver bound
 * to the main thread. The outcome comes back later through hwReceiver, which maps the returned
 * code and Bundle onto the shared result field and reports it with platformPayFinish.
 */
package com.ixlefen.hw.paylibrary.channel;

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

    private static String PK = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhyzAr4GRibidiK2Y64BdHBF0da+mQJu6VQNwUoRTUu9nTvNgSVQnPiLY1E4Vm8KOrIdzDPaRpQc7t6+8yKUSzAYS+GQjKdrQtMKe7fJP/KzZ7ZXqrsXSOZwyJo3Js3Lnpcq3X/WkBjQFiYlh6sQDSUFtylbN7Sf/OM1kXxf02TAhYu1BCEwAXzAnSAVTaaXOCrcf3amzZzSYFFIaYl4CZkie5xf5r42ISpfRUn6Pm3dQY7N+8+Bxa8YqC68DxO4ZNtjft2bGduo4Le8rHe3JtcaWbgp+2RiSFxJZYgk8j0VwwlY9xb1sPducn+rOHOTFon39PJTHqMt4iqc8noLLjwIDAQAB";

    private String TAG = YWPaySubChannel.class.getSimpleName();
    YWPayChannelResult result = new YWPayChannelResult();
    private Map<String, String> params;
    private YWPayChannelReceiver receiver;


    @Override
    protected void platformPay(String payParams) {

        // Parsed by the base class's parseData. A key absent from the map yields null, and
        // putString then stores null under that name.
        params = parseData(payParams);

        gotoHuaweiPay(params);

    }



    private void gotoHuaweiPay(Map<String, String> params) {

        // activity comes from the base class. Anything that is not an Activity reports error -302
        // without launching.
        if (activity != null && activity instanceof Activity) {

            Bundle map = new Bundle();
            map.putString("merchantId", params.get("merchantId"));
            map.putString("applicationID", params.get("applicationID"));
            map.putString("amount", params.get("amount"));
            map.putString("productName", params.get("productName"));
            map.putString("productDesc", params.get("productDesc"));
            map.putString("requestId", params.get("requestId"));
            map.putString("sdkChannel", params.get("sdkChannel"));
            map.putString("merchantName", params.get("merchantName"));
            map.putString("serviceCatalog", params.get("serviceCatalog"));
            map.putString("url", params.get("url"));
            map.putString("extReserved", params.get("extReserved"));
            // The signature is read from the hwSign key but passed on under sign.
            map.putString("sign",  params.get("hwSign"));


            YWLog.d(TAG, "YWPaySubChannel gotoHuaweiPay merchantId : " + params.get("merchantId") + ", amount : " + params.get("amount")
                + ", productName : " + params.get("productName") + ", productDesc : " + params.get("productDesc")
                    + ", requestId : " + params.get("requestId") + ", sdkChannel : " + params.get("sdkChannel")
                    + ", merchantName : " + params.get("merchantName") + ", serviceCatalog : " + params.get("serviceCatalog")
                    + ", url : " + params.get("url") + ", extReserved : " + params.get("extReserved")
                    + ", sign : " + params.get("hwSign") + ", applicationID : " + params.get("applicationID")
           );

            // The receiver posts to a main-looper Handler, so hwReceiver runs on the UI thread
            // whatever thread sends the result.
            receiver = new YWPayChannelReceiver(new Handler(Looper.getMainLooper()));
            receiver.setReceiver(hwReceiver);
            // ResultReceiver is Parcelable, so the launched activity can send the outcome back
            // through this Bundle entry.
            map.putParcelable("resultReceiver", receiver);

            Intent intent = new Intent(activity, YWPayChannelActivity.class);
            intent.putExtras(map);
            activity.startActivity(intent);

        } else {
            result.resultCode = -302;
            // Without an activity there is no Context for the resource lookup, so the raw resource
            // name is used as the message.
            result.resultMsg = activity != null
                    ? YWViewUtil.getString(activity.getApplicationContext(), "ywpay_platform_pay_param_error_activity")
                    : "ywpay_platform_pay_param_error_activity";
            platformPayFinish(result);
        }
    }

    /**
     * Maps callback codes as follows: 3000 becomes resultCode 0, 2000 becomes -23 (cancel) and any
     * other code becomes -21. errorCode and errorMsg are copied whenever a Bundle arrives, even on
     * success.
     */
    YWPayChannelReceiver.YWHwReceiver hwReceiver = new YWPayChannelReceiver.YWHwReceiver() {
        @Override
        public void onReceiveResult(int i, Bundle bundle) {
            YWLog.i(TAG, "hwReceiver code : " + i);

            if (bundle!=null){
                String code = bundle.getString("errorCode");
                result.errorCode = code;
                String msg = bundle.getString("errorMsg");
                result.errorMsg = msg;

            }

            if (i == 3000) {
                // Code 3000 always yields resultCode 0, and the success flag only picks the
                // message. For example, success=false gives the success-and-sign-error text, and a
                // null Bundle also counts as false.
                boolean isSuccess = bundle != null && bundle.getBoolean("success");
                if (bundle != null) {
                    result.orderNum = bundle.getString("orderNum"); //order num
                    result.realRechargeNum = bundle.getString("realRechargeNum");
                    result.userName = bundle.getString("userName");
                    result.time = bundle.getString("time");
                }
                result.resultCode = 0;
                if (isSuccess){

                    result.resultMsg = YWViewUtil.getString(activity.getApplicationContext(), "ywpay_platform_pay_third_success");
                }else {
                    result.resultMsg = YWViewUtil.getString(activity.getApplicationContext(), "ywpay_platform_pay_third_success_and_sign_error");
                }
            } else if (i == 2000) {
                result.resultCode = -23;
                result.resultMsg = YWViewUtil.getString(activity, "ywpay_platform_pay_third_cancel");
            } else {
                result.resultCode = -21;
                result.resultMsg = YWViewUtil.getString(activity, "ywpay_platform_pay_third_error");
            }
            platformPayFinish(result);
            // Clearing the callback after the first result means any later send on the same
            // receiver is only logged by YWPayChannelReceiver.
            if (receiver != null) {
                receiver.setReceiver(null);
            }
        }
    };



}
