/*
 * Bridges web-page payment requests to VipPayProxy: charge buys a positive coin amount, openVip
 * pays for a VIP package described by JSON, and openMonthActivity hands a gear id and discount to
 * JsOpenVipHelper. Replies are sent asynchronously through jsListener.onCustomCallback as
 * callback('json'), with code 0 for success, -2 for cancel and -1 for failure. jsListener is
 * captured only in call, so the bridge must dispatch through call before any reply can be
 * delivered; while it is null, results are dropped.
 */
package com.qq.reader.common.web.js.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.pay.PayManager;
import app.pay.VipPayProxy;
import app.facade.BrandInfo;
import app.discount.util.NumberParser;

import com.qq.reader.common.utils.JsOpenVipHelper;
import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSCharge extends JsBridge.JsHandler {
    public final static String NAME = "JSCharge";
    public static final String TAG = "JSCharge";
    /**
     * Activity the payment screens are launched from.
     */
    public Activity mActivity;
    public JsBridge.JsBridgeListener jsListener;

    public JSCharge() {
    }

    public JSCharge(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void call(Context context, String languageType, List<String> list, JsBridge.JsBridgeListener listener) {
        // Stored before delegating so the pay callbacks, which fire after call returns, can still
        // reply to the page.
        this.jsListener = listener;
        super.call(context, languageType, list, listener);
    }


    public void charge(final String parameter, final String callback) {
        final JSONObject result = new JSONObject();
        Log.d(TAG, "call charge---CNY:" + parameter + " callback:" + callback);
        // Stays 0 when parameter is not an integer, so e.g. "abc" and "-5" both fail the check
        // below, while "30" proceeds to payment.
        int CNY = 0;
        try {
            CNY = Integer.parseInt(parameter);
        } catch (Exception e) {
            Log.e(TAG, "exception:" + e.getMessage());
        }
        if (CNY <= 0) {
            Log.d(TAG, "金额错误，充值书币数必须是正整数。");
            if (jsListener != null) {
                try {
                    result.put("code", "-1");
                    result.put("errMsg", "金额错误，充值书币数必须是正整数。");
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }

                jsListener.onCustomCallback(callback + "('" + result.toString() + "')");
            }
            return;
        } else {
            // The anonymous callback writes into the shared final result object; pay result code 0
            // maps to "0", -3 maps to "-2" with a cancel message, and anything else maps to "-1"
            // with both messages appended.
            VipPayProxy.payCharge(mActivity, CNY, null, new PayManager.PayCallback() {
                @Override
                public void call(Bundle bundle) {
                    int resultCode = bundle.getInt("resultCode");
                    String resultMsg = bundle.getString("resultMsg");
                    String errorMsg = bundle.getString("errorMsg");
                    if (resultCode == 0) {
                        Log.d(TAG, "充值成功");
                        if (jsListener != null) {
                            try {
                                result.put("code", "0");
                            } catch (JSONException e) {
                                Log.printErrStackTrace(e, null, null);
                            }

                            jsListener.onCustomCallback(callback + "('" + result.toString() + "')");
                        }
                    } else if (resultCode == -3) {
                        Log.d(TAG, "充值取消");
                        if (jsListener != null) {
                            try {
                                result.put("code", "-2");
                                result.put("errMsg", "充值取消");
                            } catch (JSONException e) {
                                Log.printErrStackTrace(e, null, null);
                            }

                            jsListener.onCustomCallback(callback + "('" + result.toString() + "')");
                        }
                    } else {
                        if (jsListener != null) {
                            try {
                                result.put("code", "-1");
                                result.put("errMsg", "充值失败。resultMsg：" + resultMsg + " errorMsg:" + errorMsg);
                            } catch (JSONException e) {
                                Log.printErrStackTrace(e, null, null);
                            }

                            jsListener.onCustomCallback(callback + "('" + result.toString() + "')");
                        }
                        Log.d(TAG, "充值失败：" + result.toString());
                    }
                }
            });
        }
    }

    /**
     * parameter is the gear id and param the discount, both parsed as integers; a non-integer in
     * either throws into the outer catch, which only logs, so the page gets no reply.
     */
    public void openMonthActivity(String parameter, String param, String callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            int gearId = Integer.parseInt(parameter);
            int discount = Integer.parseInt(param);
            // Only the gear id is range-checked here; the discount is passed on as parsed.
            if (gearId <= 0) {
                Log.d(TAG, "挡位id错误");
                if (jsListener != null) {
                    try {
                        jsonObject.put("code", "-1");
                        jsonObject.put("errMsg", "挡位ID错误。");
                    } catch (JSONException e) {
                        Log.printErrStackTrace(e, null, null);
                    }

                    jsListener.onCustomCallback(callback + "('" + jsonObject.toString() + "')");
                }
                return;
            }
            JsOpenVipHelper helper = new JsOpenVipHelper();
            // The helper receives the still-empty jsonObject, the callback name and the listener
            // so it can answer the page itself.
            helper.openVip(mActivity, gearId, discount, jsonObject, callback, jsListener);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Reads the package from a JSON string; missing numeric fields default to 0 through optInt, so
     * a bare {} still reaches payment with gear 0.
     */
    public void openVip(String parameter, final String callback) {
        try {
            final JSONObject result = new JSONObject();
            JSONObject jsonObject = new JSONObject(parameter);
            final int gearId = jsonObject.optInt("gearId");//挡位ID
            int payChannel = jsonObject.optInt("autoDeduct");
            int months = jsonObject.optInt("month");
            int days = jsonObject.optInt("days");
            int discount = jsonObject.optInt("discount");
            jsonObject.optInt("areaId");
            int showprice = jsonObject.optInt("showprice");
            String ywAmount = jsonObject.optString("ywAmount");
            Map<String, Integer> amtMap = new HashMap<>();
            // autoDeduct 1 selects pay channel 3; every other value, including a missing field,
            // selects channel 2.
            switch (payChannel) {
                case 1:
                    payChannel = 3;
                    break;
                default:
                    payChannel = 2;
            }
            amtMap.put("gearId", gearId);
            amtMap.put("months", months);
            amtMap.put("days", days);
            amtMap.put("discount", discount);
            // The area id sent to payment comes from BrandInfo.platformCode, not from the page
            // JSON.
            amtMap.put("areaId", BrandInfo.platformCode);
            // showprice is formatted with the default locale and read back as a double; e.g. 30
            // becomes "30" and then 30.0.
            NumberFormat formatter = NumberFormat.getNumberInstance();
            String factPayMoney = formatter.format(showprice);
            // Any exception from the parsing or conversions above is caught below and logged, and
            // no callback is sent.
            VipPayProxy.payWithCoupon(mActivity, NumberParser.parseInt(ywAmount), Double.valueOf(factPayMoney).doubleValue(), "", payChannel,
                    amtMap, null, new PayManager.PayCallback() {

                        @Override
                        public void call(Bundle payResult) {
                            int resultCode = payResult.getInt("resultCode");
                            String resultMsg = payResult.getString("resultMsg");
                            String errorMsg = payResult.getString("errorMsg");
                            String msg = "";
                            int code = 0;
                            // Same mapping as charge, except code is stored as a JSON number and
                            // errMsg is always present, empty on success; e.g. a cancel replies
                            // with code -2.
                            if (resultCode == 0) { //成功
                                code = 0;
                                msg = "";
                            } else if (resultCode == -3) { //取消
                                code = -2;
                                msg = "充值取消";
                            } else {
                                code = -1;
                                msg = "充值失败。resultMsg：" + resultMsg + " errorMsg:" + errorMsg;
                            }

                            if (jsListener != null) {
                                try {
                                    result.put("code", code);
                                    result.put("errMsg", msg);

                                } catch (JSONException e) {
                                    Log.printErrStackTrace(e, null, null);
                                }
                                jsListener.onCustomCallback(callback + "('" + result.toString() + "')");
                            }
                        }
                    });
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
