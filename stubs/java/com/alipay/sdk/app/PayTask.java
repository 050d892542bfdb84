// Stand-in for the Alipay app-pay SDK (PayTask). The SDK is not on the class path, so a payment is
// answered at once as not paid (resultStatus 4000, "order pay failed"), in the SDK's result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks in the real SDK until Alipay returns; here returns the failure result directly. */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={4000};memo={Alipay SDK not available};"
                + "result={{\"alipay_trade_app_pay_response\":{\"msg\":\"Alipay SDK not available\"}}}";
    }
}
