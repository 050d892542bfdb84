/*
 * Connects the shared Huawei Mobile Services API client and then either queries the user's coin
 * balance or opens the wallet screen. Both public entry points replace the static client, register
 * connection callbacks whose onConnected continues the work, and connect only when the client is
 * idle. The private request methods read that same static field, so they must run after an entry
 * point has set it and it is connected. The balance query parses the "hcoin" field from the
 * returned JSON, formats it to two decimals and passes it to the caller. Errors are only logged or
 * ignored, so callers get no failure signal.
 */
package com.qq.reader.module.profile;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.text.TextUtils;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.HwWalletInfoRequest;
import com.huawei.hms.support.api.pay.GetWalletUiIntentResult;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.HwWalletInfoResult;
import com.qq.reader.common.login.HuaweiApiClientUtil;
import com.qq.reader.common.login.define.LoginConfig;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinHelper {
    private static final String TAG = "CoinHelper";
    /**
     * Shared by both flows; each call to readyRequestWalletInfo or gotoHwCoinCenter overwrites it
     * with the client returned for that call's callbacks.
     */
    public static HuaweiApiClient client;

    public interface QueryWalletInfoCallback {
        void onResult(String walletInfo);
    }

    /**
     * The callback fires only when a non-empty balance string was parsed; on connection failure, a
     * null result, empty JSON or a missing key it is never called.
     */
    public static void readyRequestWalletInfo(final Activity activity, final QueryWalletInfoCallback callback) {
        client = HuaweiApiClientUtil.getHuaweiApiClient(activity, new HuaweiApiClient.ConnectionCallbacks() {

            @Override
            public void onConnectionSuspended(int i) {
                Log.i("CoinHelper", "onConnectionSuspended");
            }

            @Override
            public void onConnected() {
                Log.i("CoinHelper", "onConnected");
                // Runs the query on the callback thread once the connect started below completes.
                CoinHelper.requestWalletInfo(callback);

            }
        }, new HuaweiApiClient.OnConnectionFailedListener() {

            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                Log.e("CoinHelper", "onConnectionFailed");

            }
        });
        // When the client is neither connected nor connecting, the query waits for onConnected.
        // When it is already connected the query is issued at once; while connecting, onConnected issues it.
        if (!client.isConnected() && !client.isConnecting()) {
            client.connect(activity);
        } else if (client.isConnected()) {
            requestWalletInfo(callback);
        }
    }

    /**
     * Requires the static client to be set and connected, since the query is issued against it
     * directly.
     */
    private static void requestWalletInfo(final QueryWalletInfoCallback callback) {
        HwWalletInfoRequest request = new HwWalletInfoRequest();
        request.merchantId = "YOUR_MERCHANT_ID";
        // This flag and the key read from the result JSON below are the same "hcoin" name.
        request.queryFlag = "hcoin";
        HuaweiPay.HuaweiPayApi.queryWalletInfo(client, request).setResultCallback(new ResultCallback() {

            @Override
            public void onResult(Object result) {
                // The SDK delivers the result as Object; it is cast to the wallet-info type this
                // query produces.
                onWalletInfoResult((HwWalletInfoResult) result);
            }

            public void onWalletInfoResult(HwWalletInfoResult result) {
                String json;
                String value = "";
                if (result == null) {
                    Log.e("CoinHelper", "result is null");
                    return;
                } else {
                    Log.i("CoinHelper", "result is call:" + result.getResult());
                    json = result.getResult();
                    Log.e("CoinHelper", "json:" + json);
                    try {
                        // Empty JSON skips parsing, leaving value as "" so the callback is
                        // skipped.
                        if (!TextUtils.isEmpty(json)) {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws JSONException when the key is absent; that is
                            // caught and value stays "".
                            value = jsonObject.getString("hcoin");
                        }
                    } catch (JSONException e) {
                    }
                    if (!TextUtils.isEmpty(value)) {
                        // Example: "12.5" becomes 12.5 and then "12.50".
                        value = CoinHelper.formatMoney(Double.valueOf(value));
                        callback.onResult(value);
                        Log.i("CoinHelper", "value:" + value);
                    }
                }
            }
        });
    }

    public static String formatMoney(Double round) {
        // Uses the default locale, so the decimal separator can be a comma, e.g. "12,50".
        return String.format("%.2f", round);
    }

    /**
     * Marks a background service as running before connecting, then opens the wallet UI once
     * connected.
     */
    public static void gotoHwCoinCenter(final Activity activity) {
        LoginConfig.setIsRunningBgService(true);
        client = HuaweiApiClientUtil.getHuaweiApiClient(activity, new HuaweiApiClient.ConnectionCallbacks() {

            @Override
            public void onConnectionSuspended(int i) {
            }

            @Override
            public void onConnected() {
                startToWalletUi(activity);
            }
        }, new HuaweiApiClient.OnConnectionFailedListener() {

            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
            }
        });
        if (!client.isConnected() && !client.isConnecting()) {
            client.connect(activity);
        } else {
            startToWalletUi(activity);
        }
    }

    private static void startToWalletUi(final Activity activity) {
        Log.d("CoinHelper", "startToWalletUi");
        HuaweiPay.HuaweiPayApi.getWalletUiIntent(client, 0).setResultCallback(new ResultCallback() {

            @Override
            public void onResult(Object result) {
                handleWalletUiIntentResult((GetWalletUiIntentResult) result);
            }

            public void handleWalletUiIntentResult(GetWalletUiIntentResult result) {
                Log.i("CoinHelper", "onResult:" + result.toString());
                Status status = result.getStatus();
                if (status == null) {
                    Log.i("startToWalletUi status is null", "false");
                    return;
                }
                int statusCode = status.getStatusCode();
                // Status code 0 means success; any other code is only logged.
                if (statusCode == 0) {
                    try {
                        PendingIntent pendingIntent = result.getPindingIntent();
                        if (pendingIntent != null) {
                            Log.i("startToWalletUi complete", "false");
                            // Launches the wallet screen with request code 0, so its result comes
                            // back to this activity's onActivityResult under code 0.
                            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 0, null, 0, 0, 0);
                        } else {
                            Log.i("startToWalletUi PendingIntent is null", "false");
                        }
                    } catch (IntentSender.SendIntentException e) {
                        Log.i("startToWalletUi PendingIntent SendIntentException", "false");
                    }
                } else {
                    Log.i("startToWalletUi fail error code: " + statusCode, "false");
                }
            }
        });
    }

}
