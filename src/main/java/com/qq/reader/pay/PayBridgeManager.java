/*
 * Turns a Bundle of payment parameters into a YWPayRequest, sends it to YWPayApi either as a
 * charge or as a contract cancellation, and hands the SDK's response back to the caller as a
 * Bundle. Both entry points follow the same order: choose the SDK environment and logging from the
 * debug flag, fill the request from the Bundle, then launch it. Both routes report through
 * onGoldChargeResult, so callers read the same result keys either way. getErrorMsg separately
 * builds a user-facing failure text from an Intent's "resultMsg" extra.
 */
package com.qq.reader.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qq.reader.appconfig.AppDebug;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.pay.define.PayHotStartConfig;
import com.tencent.mars.xlog.Log;
import com.ixlefen.paylibrary.YWPayCallback;
import com.ixlefen.paylibrary.YWPayResponse;
import com.ixlefen.paylibraryunit.YWPayApi;
import com.ixlefen.paylibraryunit.YWPayRequest;

public class PayBridgeManager {

    /**
     * Shared instance created by the first getInstance call; the class keeps no other state.
     */
    public static PayBridgeManager manager;

    /**
     * Receives the Bundle built by onGoldChargeResult, with keys resultCode, resultMsg, errorCode,
     * errorMsg, productCode and orderNum.
     */
    public interface Callback {
        public void call(Bundle bundle);
    }

    public static PayBridgeManager getInstance() {
        if (manager == null) {
            manager = new PayBridgeManager();
        }
        return manager;
    }

    public void initPayConfig(Context context) {
    }


    /**
     * Returns without ever calling the callback when the activity is null or finishing; map must
     * be non-null because it is read directly.
     */
    public void doGoldCharge(final Activity activity, Bundle map, final Callback callback) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Set on every call, before the launch, so each request goes to environment 0 with logging
        // in debug builds and environment 1 without logging otherwise.
        if (AppDebug.isDebug()) {
            YWPayApi.setEnv(0);
            YWPayApi.setLogEnable(true);
        } else {
            YWPayApi.setEnv(1);
            YWPayApi.setLogEnable(false);
        }

        // 初始化请求
        YWPayRequest request = new YWPayRequest();
        // Bundle getters give null for absent strings and 0 for absent numbers, so missing keys
        // leave empty or zero fields instead of failing here.
        final String token = map.getString("token");
        final String ywkey = map.getString("ywkey");
        request.appId = map.getInt("appId");
        request.areaId = map.getInt("areaId");
        request.openId = map.getString("openId");
        // The user id is read from the key "uid", not "userGuid".
        request.userGuid = map.getString("uid");
        request.accessToken = token;
        request.ywkey = ywkey;
        // "price" is read as a double into amount, while "productCount" is read as an int into
        // ywAmount.
        request.amount = map.getDouble("price");
        request.ywAmount = map.getInt("productCount");
        request.source = map.getString("source");
        request.sdkSource = map.getInt("sdkSource");
        request.productType = map.getInt("productType");
        request.appVersion = map.getString("appVersion");

        // Gear and duration are copied only for product types 2, 3 and 4; for type 1, a gearId of
        // 5 in the Bundle is ignored and the request keeps its own default.
        if (request.productType == 2
                || request.productType == 3
                || request.productType == 4) {
            // 这些商品类型需要档位和时长参数
            request.gearId = map.getInt("gearId");
            request.months = map.getInt("months");
            request.days = map.getInt("days");
        }

        request.imei = map.getString("imei");
        request.deviceType = map.getString("deviceType");
        /********* 请求参数初始化结束 ************/
        YWPayApi.launchPay(activity, request, new com.ixlefen.paylibrary.YWPayCallback() {
            @Override
            public void payCallback(YWPayResponse payResponse) {
                Log.d("ywpay", "responseResult : " + payResponse.toString());
                onGoldChargeResult(payResponse, callback);
            }
        });

        // Set once launchPay returns, whatever the payment's later outcome.
        PayHotStartConfig.setIsRunningBgService(true);

    }


    /**
     * 取消合约
     */
    public void cancelContract(final Activity activity, Bundle map, final Callback callback) {

        // Unlike doGoldCharge, there is no activity check here, and the request carries
        // contractType but no amount or product fields.
        if (AppDebug.isDebug()) {
            YWPayApi.setEnv(0);
            YWPayApi.setLogEnable(true);
        } else {
            YWPayApi.setEnv(1);
            YWPayApi.setLogEnable(false);
        }


        // 初始化请求
        YWPayRequest request = new YWPayRequest();
        final String token = map.getString("token");
        final String ywkey = map.getString("ywkey");
        request.appId = map.getInt("appId");
        request.areaId = map.getInt("areaId");
        request.userGuid = map.getString("uid");
        request.contractType = map.getString("contractType");
        request.accessToken = token;
        request.ywkey = ywkey;
        request.source = map.getString("source");
        request.sdkSource = map.getInt("sdkSource");
        request.imei = map.getString("imei");
        request.deviceType = map.getString("deviceType");

        // 解约
        YWPayApi.cancelContract(activity, request, new YWPayCallback() {
            @Override
            public void payCallback(YWPayResponse payResponse) {
                Log.d("ywpay", "responseResult : " + payResponse.toString());
                // Reuses the charge result path, so cancellation results arrive under the same
                // Bundle keys.
                onGoldChargeResult(payResponse, callback);

            }
        });
    }

    /**
     * Copies six response fields into a fresh Bundle; callback must be non-null, since it is
     * called without a check.
     */
    private void onGoldChargeResult(YWPayResponse payResponse, Callback callback) {
        Log.d("charge", "charge coin onGoldChargeResult resultCode : " + payResponse.resultCode + ",  message : " + payResponse.resultMsg);

        Bundle bundle = new Bundle();

        bundle.putInt("resultCode", payResponse.resultCode);
        bundle.putString("resultMsg", payResponse.resultMsg);
        bundle.putString("errorCode", payResponse.errorCode);
        bundle.putString("errorMsg", payResponse.errorMsg);
        bundle.putInt("productCode", payResponse.productCode);
        bundle.putString("orderNum", payResponse.orderNum);
        callback.call(bundle);

    }

    /**
     * With a null Intent, no extras, or a blank resultMsg, this returns just the charge_failed
     * text; a resultMsg of " timeout " gives that text plus "[ timeout ]", untrimmed.
     */
    public static String getErrorMsg(Intent data) {
        String resultFailedMsg = BaseApplication.Companion.getINSTANCE().getResources().getString(
                R.string.charge_failed);
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String error = extras.getString("resultMsg");
                if (error != null && error.trim().length() > 0) {
                    resultFailedMsg = BaseApplication.Companion.getINSTANCE().getResources().getString(
                            R.string.charge_failed)
                            + "[" + error + "]";
                }
            }

        }
        return resultFailedMsg;
    }

}
